/*
 * Stand-in for ARouter (com.alibaba.android.arouter): fills an object's route parameters (served
 * at "/arouter/service/autowired" by core.AutowiredServiceImpl).
 */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AutowiredService extends IProvider {
    void autowire(Object instance);
}
