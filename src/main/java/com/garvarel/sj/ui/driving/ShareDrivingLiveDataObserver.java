/*
 * Feeds LiveData updates on the share driving screen to static handlers on the activity. Each
 * observer is built with a route number, and onChanged casts the raw value to the type that
 * route's handler takes before calling the handler with the activity. Because Observer is used
 * raw, the compiler checks none of these casts. A LiveData of the wrong type throws
 * ClassCastException on its first update, while a null value passes through to the handler.
 */
package com.garvarel.sj.ui.driving;

import androidx.lifecycle.Observer;

import com.garvarel.sj.bean.MineInfoBean;
import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean;

import java.util.List;

/** 按 routeId 分派 LiveData 变化到对应的处理方法。 */
public final class ShareDrivingLiveDataObserver implements Observer {

    public final int routeId;
    public final ShareDrivingActivity activity;

    public ShareDrivingLiveDataObserver(ShareDrivingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // Routes 0 to 2, 7, 8, 11 and the default take a Boolean. Routes 3, 4, 5, 9 and 10 take
        // single beans or text, and route 6 takes a List whose elements are not checked here.
        switch (routeId) {
            case 0:
                ShareDrivingActivity.onRatioLeftChanged(activity, (Boolean) data);
                break;
            case 1:
                ShareDrivingActivity.onRatioRightChanged(activity, (Boolean) data);
                break;
            case 2:
                ShareDrivingActivity.onDrivingNoticeChanged(activity, (Boolean) data);
                break;
            case 3:
                ShareDrivingActivity.onMineInfoChanged(activity, (MineInfoBean) data);
                break;
            case 4:
                ShareDrivingActivity.onIpConfigChanged(activity, (IpConfigDataBean) data);
                break;
            case 5:
                ShareDrivingActivity.onCarOnlookerChanged(activity, (CarOnlookerData) data);
                break;
            case 6:
                ShareDrivingActivity.onCarOnlookerListChanged(activity, (List) data);
                break;
            case 7:
                ShareDrivingActivity.onPipBatteryChanged(activity, (Boolean) data);
                break;
            case 8:
                ShareDrivingActivity.onNetworkAvailableChanged(activity, (Boolean) data);
                break;
            case 9:
                ShareDrivingActivity.onLocationChanged(activity, (String) data);
                break;
            case 10:
                ShareDrivingActivity.onCarInfoChanged(activity, (CarInfoBean.InfoDTO) data);
                break;
            case 11:
                ShareDrivingActivity.onTelemetryChanged(activity, (Boolean) data);
                break;
            // Route 12 and any other unlisted number handle the remote low battery flag.
            default:
                ShareDrivingActivity.onRemoteLowBatteryChanged(activity, (Boolean) data);
                break;
        }
    }
}
