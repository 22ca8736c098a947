/*
 * Maps a mode number to one click behaviour. Mode 0 shows a waiting toast, and modes 1 to 6 pass
 * the view to a static method on one of three driving activities. Any other mode passes the view
 * to ShareReportFaultDialog. The mode is the only state, and it is final.
 */
package com.garvarel.sj.adapter;

import android.view.View;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.ui.driving.DrivingExcavatorHydraulicActivity;
import com.garvarel.sj.ui.driving.DrivingPageActivity;
import com.garvarel.sj.ui.driving.ShareDrivingActivity;
import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog;

public final class DrivingClickListener implements View.OnClickListener {
    /**
     * Out-of-range values, negatives included, fall through to the fault dialog branch.
     */
    public final int mode;

    public DrivingClickListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 only shows a message; the tap does nothing else.
                ToastUtil.INSTANCE.show("排队等待中，请稍后");
                break;
            case 1:
                DrivingExcavatorHydraulicActivity.ignoreViewClick(view);
                break;
            case 2:
                DrivingExcavatorHydraulicActivity.ignoreViewClickAlt(view);
                break;
            case 3:
                DrivingPageActivity.ignoreViewClickAlt(view);
                break;
            case 4:
                DrivingPageActivity.ignoreViewClick(view);
                break;
            case 5:
                ShareDrivingActivity.ignoreViewClick(view);
                break;
            case 6:
                ShareDrivingActivity.ignoreViewClickAlt(view);
                break;
            default:
                ShareReportFaultDialog.ignoreClick(view);
        }
    }
}
