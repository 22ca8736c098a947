package com.garvarel.sj.dialog;

import com.garvarel.mylibrary.utils.ToastUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import y8.s_2;

/**
 * Mode 0 copies the WeChat ID, mode 1 the email, any other mode closes the dialog.
 */
public final class BusinessCooperationClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final BusinessCooperationDialog dialog;

    public BusinessCooperationClickListener(BusinessCooperationDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        BusinessCooperationDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // When this check holds, a not-configured toast replaces the copy; the copy paths
                // leave the dialog open.
                if (s_2.v(dialog.wechat)) {
                    ToastUtil.INSTANCE.show("微信号暂未配置");
                } else {
                    dialog.copyToClipboard(dialog.wechat);
                }
                return unit;
            case 1:
                if (s_2.v(dialog.email)) {
                    ToastUtil.INSTANCE.show("邮箱暂未配置");
                } else {
                    dialog.copyToClipboard(dialog.email);
                }
                return unit;
            default:
                int i = BusinessCooperationDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return unit;
        }
    }
}
