package com.garvarel.sj.ui.driving;

import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean;

/** 按 routeId 将参数分派到对应的处理方法。 */
public final class DrivingPersonFunction implements q8.l_2 {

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
        // cast. The handler's result is returned unchanged.
        switch (routeId) {
            case 0:
                return DrivingExcavatorHydraulicPersonActivity.onIpConfigLoaded(activity, (IpConfigDataBean) p);
            case 1:
                return DrivingExcavatorHydraulicPersonActivity.onCarInfoLoaded(activity, (CarInfoBean.InfoDTO) p);
            case 2:
                return DrivingExcavatorHydraulicPersonActivity.onModelStringChanged(activity, (String) p);
            case 3:
                return DrivingExcavatorHydraulicPersonActivity.runInitModelCallback(activity, (CarOnlookerData) p);
            case 4:
                return DrivingExcavatorHydraulicPersonActivity.onModelToggle(activity, (Boolean) p);
            default:
                return DrivingExcavatorHydraulicPersonActivity.onModelChanged(activity, (Boolean) p);
        }
    }
}
