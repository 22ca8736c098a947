package app.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garvarel.sj.ui.activity.AddPlaceActivity;
import com.garvarel.sj.ui.activity.DrivingOnlineActivity;
import com.garvarel.sj.ui.activity.DrivingRecordActivity;
import com.garvarel.sj.ui.activity.MyAppealActivity;
import com.garvarel.sj.ui.activity.MyAppointmentActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.ui.activity.UserMoneyActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * 通用导航 Lambda
 */
public final class NavigationAction implements Function0 {
    /**
     * Kinds 4 and 7 both open DrivingRecordActivity, and kind 5 matches the default; any kind
     * outside 0 to 8 opens SettingActivity.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Route strings follow "/app/<ActivityName>", naming the activity whose field is
                // read just above.
                ARouter.getInstance().build("/app/UserMoneyActivity").navigation();
                return unit;
            }
            case 1: {
                // Kind 1 is the only branch that passes no route string; it calls with 1 and null
                // instead.
                ARouter.getInstance().build("/app/SelectAreaActivity").withInt("data", 1).navigation();
                return unit;
            }
            case 2: {
                ARouter.getInstance().build("/app/MyAppointmentActivity").navigation();
                return unit;
            }
            case 3: {
                ARouter.getInstance().build("/app/MyAppealActivity").navigation();
                return unit;
            }
            case 4: {
                ARouter.getInstance().build("/app/DrivingRecordActivity").navigation();
                return unit;
            }
            case 5: {
                ARouter.getInstance().build("/app/SettingActivity").navigation();
                return unit;
            }
            case 6: {
                ARouter.getInstance().build("/app/AddPlaceActivity").navigation();
                return unit;
            }
            case 7: {
                ARouter.getInstance().build("/app/DrivingRecordActivity").navigation();
                return unit;
            }
            case 8: {
                ARouter.getInstance().build("/app/DrivingOnlineActivity").navigation();
                return unit;
            }
            default: {
                ARouter.getInstance().build("/app/SettingActivity").navigation();
                return unit;
            }
        }
    }

    public NavigationAction(int kind) {
        this.kind = kind;
    }

}
