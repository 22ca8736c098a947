/*
 * Runs one fixed app-wide reaction, chosen by the constructor's type, whenever the observed value
 * changes. Types 0 and 1 both post msg_car_alarm_refresh, 2 and 5 both log out, 3 shows a saved
 * toast, and 4 routes to ProxyMoneyActivity.
 */
package com.garvarel.app.model;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.lifecycle.Observer;

import com.garvarel.mylibrary.utils.EventUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.ui.activity.ProxyMoneyActivity;
import com.garvarel.sj.ui.driving.ChannelResetResult;
import com.garvarel.sj.ui.driving.DrivingPageActivity;
import com.garvarel.sj.utils.UserSession;



public final class GlobalEventObserver implements Observer {
    public final int type;

    public GlobalEventObserver(int i) {
        this.type = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                EventUtils.postMessage(R.id.msg_car_alarm_refresh);
                return;
            case 1:
                EventUtils.postMessage(R.id.msg_car_alarm_refresh);
                return;
            case 2: {
                UserSession.getInstance().logout();
                return;
            }
            case 3:
                ToastUtil.INSTANCE.show(R.string.saved_successfully);
                return;
            case 4: {
                ARouter.getInstance().build("/app/ProxyMoneyActivity").navigation();
                return;
            }
            case 5: {
                UserSession.getInstance().logout();
                return;
            }
            default:
                // Only this branch uses the observed value, which must be a ChannelResetResult;
                // every type below 0 or above 5 lands here.
                DrivingPageActivity.applyChannelReset((ChannelResetResult) obj);
                return;
        }
    }
}
