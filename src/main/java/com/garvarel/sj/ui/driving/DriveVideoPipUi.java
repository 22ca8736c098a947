/*
 * Switches a video view between pip styling and plain styling. Pip styling means a frame
 * background and clipping to a rounded outline whose radius comes from a dimension resource; plain
 * styling clears all three. syncPipStylesFromState applies this to the main and back video views
 * so that at most one of them is styled as pip. Both views must be non-null there, because their
 * contexts are read before applyPipStyle's null check.
 */
package com.garvarel.sj.ui.driving;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garvarel.sj.R;

/** 画中画样式：圆角从 dimen 统一配置 */
public final class DriveVideoPipUi {

    private DriveVideoPipUi() {}

    public static void applyPipStyle(Context context, View view, boolean isPip) {
        // A null view or context is ignored silently.
        if (view == null || context == null) {
            return;
        }
        if (isPip) {
            view.setBackgroundResource(R.drawable.shape_drive_map_frame);
            // The radius is read once and captured by the provider, so later resource changes need
            // another applyPipStyle call.
            final float radius = context.getResources().getDimension(R.dimen.drive_pip_corner_radius);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    int w = v.getWidth();
                    int h = v.getHeight();
                    // Before layout the size is zero, so no outline is set until the provider is
                    // asked again.
                    if (w <= 0 || h <= 0) {
                        return;
                    }
                    outline.setRoundRect(0, 0, w, h, radius);
                }
            });
            // Without clipping, the outline alone would not round the corners of the drawn video
            // content.
            view.setClipToOutline(true);
        } else {
            // The background is cleared, not restored to any earlier drawable.
            view.setBackground(null);
            view.setClipToOutline(false);
            view.setOutlineProvider(null);
        }
    }

    public static void syncPipStylesFromState(
            boolean primaryIsPip,
            View driveVideoView,
            View driveBackVideoView,
            int backViewVisibility
    ) {
        if (!primaryIsPip) {
            applyPipStyle(driveVideoView.getContext(), driveVideoView, false);
            // With the main video primary, the back view is styled as pip only while it is shown.
            boolean backIsPip = backViewVisibility == View.VISIBLE;
            applyPipStyle(driveBackVideoView.getContext(), driveBackVideoView, backIsPip);
        } else {
            applyPipStyle(driveBackVideoView.getContext(), driveBackVideoView, false);
            applyPipStyle(driveVideoView.getContext(), driveVideoView, true);
        }
    }
}
