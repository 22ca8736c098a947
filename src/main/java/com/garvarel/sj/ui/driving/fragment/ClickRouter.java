/*
 * Forwards a click to one of four handlers on DriveControlSettingCustomFragment, chosen by the
 * kind fixed at construction.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;
    public final DriveControlSettingCustomFragment fragment;

    public ClickRouter(DriveControlSettingCustomFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onCancelClick(view);
                break;
            case 1:
                fragment.onApplyClick(view);
                break;
            case 2:
                fragment.onSwapOpenCloseClick(view);
                break;
            // Kinds 0 to 2 are matched explicitly, so 3 and any other value fall through to the
            // close-open swap.
            default:
                fragment.onSwapCloseOpenClick(view);
                break;
        }
    }
}
