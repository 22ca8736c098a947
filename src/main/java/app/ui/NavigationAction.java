package app.ui;

import com.garvarel.sj.ui.activity.AddPlaceActivity;
import com.garvarel.sj.ui.activity.DrivingOnlineActivity;
import com.garvarel.sj.ui.activity.DrivingRecordActivity;
import com.garvarel.sj.ui.activity.MyAppealActivity;
import com.garvarel.sj.ui.activity.MyAppointmentActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.ui.activity.UserMoneyActivity;

import lang.Unit;

import function.ActionCallback;

/**
 * 通用导航 Lambda
 */
public final class NavigationAction implements ActionCallback {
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
                int ignored = UserMoneyActivity.placeholder;
                // Route strings follow "/app/<ActivityName>", naming the activity whose field is
                // read just above.
                androidx.constraintlayout.motion.widget.a_2.q("/app/UserMoneyActivity");
                return unit;
            }
            case 1: {
                int ignored = SelectAreaActivity.placeholder;
                // Kind 1 is the only branch that passes no route string; it calls with 1 and null
                // instead.
                com.bumptech.glide.c.m(1, null);
                return unit;
            }
            case 2: {
                int ignored = MyAppointmentActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/MyAppointmentActivity");
                return unit;
            }
            case 3: {
                int ignored = MyAppealActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/MyAppealActivity");
                return unit;
            }
            case 4: {
                int ignored = DrivingRecordActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/DrivingRecordActivity");
                return unit;
            }
            case 5: {
                int ignored = SettingActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/SettingActivity");
                return unit;
            }
            case 6: {
                int ignored = AddPlaceActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/AddPlaceActivity");
                return unit;
            }
            case 7: {
                int ignored = DrivingRecordActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/DrivingRecordActivity");
                return unit;
            }
            case 8: {
                int ignored = DrivingOnlineActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/DrivingOnlineActivity");
                return unit;
            }
            default: {
                int ignored = SettingActivity.placeholder;
                androidx.constraintlayout.motion.widget.a_2.q("/app/SettingActivity");
                return unit;
            }
        }
    }

    public NavigationAction(int kind) {
        this.kind = kind;
    }

}
