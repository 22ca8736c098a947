/*
 * Opens the car detail screen through ARouter, passing the bean's id as the "id" string extra.
 * Both branches of the action switch do the same navigation, so the action value does not change
 * the result.
 */
package com.garvarel.sj.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garvarel.sj.bean.CarInfoBean;
import com.garvarel.sj.ui.activity.CarDetailActivity;

import kotlin.jvm.functions.Function0;

public final class CarDetailNavigator implements Function0<kotlin.Unit> {
    public final int action;
    public final CarInfoBean bean;

    public CarDetailNavigator(CarInfoBean carInfoBean, int actionType) {
        action = actionType;
        bean = carInfoBean;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (action) {
            case 0: {
                int i = CarDetailActivity.INITIAL_STATE;
                // String.valueOf turns a null id into the text "null" instead of throwing.
                String valueOf = String.valueOf(bean.getId());
                ARouter.getInstance().getClass();
                ARouter.getInstance().build("/app/CarDetailActivity").withString("id", valueOf).navigation();
                break;
            }
            default: {
                int i = CarManageUnassignedAdapter.defaultType;
                int i2 = CarDetailActivity.INITIAL_STATE;
                String valueOf = String.valueOf(bean.getId());
                ARouter.getInstance().getClass();
                ARouter.getInstance().build("/app/CarDetailActivity").withString("id", valueOf).navigation();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
