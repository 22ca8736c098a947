/*
 * Routes a view click to one of two dialogs' static handlers, chosen by the kind fixed at
 * construction. The target must be an instance of the dialog that kind selects, or the cast in
 * onClick throws.
 */
package com.garvarel.sj.ui.driving.view;

import android.view.View;

/**
 * 按 kind 将点击事件转发给对应的弹窗。
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 goes to DriveControlSettingDialog, and every other value, including negative
        // ones, goes to OutScopeDialog.
        switch (kind) {
            case 0:
                DriveControlSettingDialog.onCloseClicked((DriveControlSettingDialog) target, v);
                break;
            default:
                OutScopeDialog.onButtonClicked((OutScopeDialog) target, v);
                break;
        }
    }
}
