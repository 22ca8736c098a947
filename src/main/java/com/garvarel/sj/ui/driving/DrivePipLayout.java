/*
 * Static rules for the rear camera picture-in-picture window on the driving screen. They decide
 * from the car info and the pip position whether the rear stream should load, and size and anchor
 * the window from resources. Position 1 means the left edge and 2 the right, both for loading and
 * for margins. Any other position loads no stream and leaves the layout params unchanged.
 */
package com.garvarel.sj.ui.driving;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.StatusBarUtil;

/** 后摄画中画布局与是否拉流的共用规则。 */
public final class DrivePipLayout {

    private DrivePipLayout() {}

    /** 后摄地址非空 */
    public static boolean hasRearCameraAddress(@Nullable CarInfoBean.InfoDTO info) {
        return info != null && !TextUtils.isEmpty(info.getRearCamera());
    }

    /** 后摄有地址且左/右画中画位才拉后摄流 */
    public static boolean shouldLoadRearCamera(@Nullable CarInfoBean.InfoDTO info, int pipPosition) {
        // With an address present, any position other than 1 or 2 still gives false.
        return hasRearCameraAddress(info)
                && (pipPosition == 1
                || pipPosition == 2);
    }

    public static int pipWidthPx(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.drive_pip_window_width);
    }

    public static int pipHeightPx(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.drive_pip_window_height);
    }

    /**
     * 写入画中画相对主画面横向边缘的 margin（dp→px）。
     *
     * @param edge 1 为左侧，2 为右侧
     */
    public static void applyPipWindowEdgeMargins(Context context, RelativeLayout.LayoutParams params, int edge) {
        // Each branch removes the opposite alignment rule and zeroes the opposite margin, so
        // switching sides leaves no stale rule or margin behind.
        if (edge == 1) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.setMarginEnd(0);
            // dp to px with rounding: at density 3.0, 70 dp gives (int)(210 + 0.5) = 210 px, to
            // which the status bar height is added.
            int px = (int) (70.000f * context.getResources().getDisplayMetrics().density + 0.5f);
            params.setMarginStart(px + StatusBarUtil.getStatusBarHeight(context));
        } else if (edge == 2) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.setMarginStart(0);
            // At density 2.0, 110 dp gives (int)(220 + 0.5) = 220 px, plus the navigation bar
            // height.
            int px = (int) (110.000f * context.getResources().getDisplayMetrics().density + 0.5f);
            params.setMarginEnd(px + getNavigationBarHeightPx(context));
        }
    }

    public static int getNavigationBarHeightPx(Context ctx) {
        Resources res = ctx.getResources();
        // The system dimension is looked up by name; getIdentifier returns 0 when it is not found,
        // and the height is then taken as 0 px.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
