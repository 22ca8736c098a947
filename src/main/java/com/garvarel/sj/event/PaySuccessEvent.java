package com.garvarel.sj.event;

/**
 * 用户支付成功后的类
 */
public class PaySuccessEvent {

}
