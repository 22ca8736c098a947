/*
 * Stand-in for ARouter (com.alibaba.android.arouter): a generated injector that fills a target's
 * fields from its intent extras.
 */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
