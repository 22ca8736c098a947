/*
 * Lets Kotlin code that expects a one-argument function deliver data to the person-operated
 * excavator activity. Each instance fixes a route, casts the single argument to the type that
 * route's handler takes, and returns Unit as the function result.
 */
package com.garvarel.sj.ui.driving;

import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 按 routeId 将参数分派到对应的处理方法。 */
public final class DrivingPersonFunction implements Function1<Object, Object> {

    /**
     * Set once, so each function instance handles only one kind of data.
     */
    public final int routeId;
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingPersonFunction(DrivingExcavatorHydraulicPersonActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // Casts by route: 0 IpConfigDataBean, 1 CarInfoBean.InfoDTO, 2 String, 3 CarOnlookerData,
        // any other value Boolean. A wrong type throws ClassCastException, while null passes the
        // cast. Every route returns Unit.
        switch (routeId) {
            case 0:
                activity.onIpConfigData((IpConfigDataBean) p);
                return Unit.INSTANCE;
            case 1:
                activity.onCarInfo((CarInfoBean.InfoDTO) p);
                return Unit.INSTANCE;
            case 2:
                activity.onStartDrivingError((String) p);
                return Unit.INSTANCE;
            case 3:
                activity.onOnlookerData((CarOnlookerData) p);
                return Unit.INSTANCE;
            // Route 4 and the default both take a Boolean but call different handlers, the
            // screenshot policy and saving control parameters, so the two numbers must not be
            // swapped.
            case 4:
                activity.onScreenshotPolicy((Boolean) p);
                return Unit.INSTANCE;
            default:
                activity.onSaveControlParam((Boolean) p);
                return Unit.INSTANCE;
        }
    }
}
