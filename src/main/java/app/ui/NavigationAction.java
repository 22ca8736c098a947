/*
 * A Function0 that opens one ARouter route picked by kind and always returns Unit. Every case
 * builds a route path and calls navigation() with no extras, except kind 1, which adds the int
 * extra "data" set to 1.
 */
package app.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * 通用导航 Lambda
 */
public final class NavigationAction implements Function0<Unit> {
    /**
     * Kinds 4 and 7 both open DrivingRecordActivity, and kind 5 matches the default; any kind
     * outside 0 to 9 opens SettingActivity.
     */
    public final int kind;

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Example: new NavigationAction(6).invoke() navigates to /app/AddPlaceActivity, while new
        // NavigationAction(12) reaches the default branch.
        switch (this.kind) {
            case 0: {
                ARouter.getInstance().build("/app/UserMoneyActivity").navigation();
                return unit;
            }
            case 1: {
                // Area selection: "data" 1 selects the user's area, with no "from".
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
            case 9: {
                ARouter.getInstance().build("/app/LiveStreamingActivity").navigation();
                return unit;
            }
            default: {
                ARouter.getInstance().build("/app/SettingActivity").navigation();
                return unit;
            }
        }
    }

    /**
     * Stores kind without validation, since the switch maps every int to some route.
     */
    public NavigationAction(int kind) {
        this.kind = kind;
    }

}
