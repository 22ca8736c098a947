/*
 * Runs one of four MyFragment actions chosen by kind, most of them reading contact data from the
 * view model's mineInfo. Kind 0 opens the customer-service link, trying one fixed app package
 * first and then any app that can handle the link. Kind 1 navigates to the
 * /app/ChangeInformationActivity route with mineInfo as a parcelable, and kind 2 shows a
 * CustomDialog that is given a kind 0 instance. Any other kind shows the business-cooperation
 * dialog. When the link or the contact details are missing, the action shows a toast and asks the
 * view model to reload mineInfo instead.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.MineInfoBean;
import com.garvarel.sj.dialog.BusinessCooperationDialog;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.app.model.MyViewModel;
import com.garvarel.sj.ui.fragment.MyFragment;
import com.lxj.xpopup.core.PopupInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

public final class MyFragmentAction implements Function0<Unit> {

    public final MyFragment fragment;
    public final int kind;

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                MyFragment host = this.fragment;
                MyViewModel model = host.getViewModel();
                // Starts as an empty string, so a missing mineInfo or link reaches the isEmpty
                // check below rather than a null.
                String url = "";

                MineInfoBean mine = model.mineInfo;
                if (mine != null) {
                    String link = mine.getWechat_service_url();
                    if (link != null) {
                        CharSequence trimmed = StringsKt.trim(link);
                        url = trimmed.toString();
                    }
                }

                if (TextUtils.isEmpty(url)) {
                    ToastUtil.INSTANCE.show("客服链接未获取，请稍后重试");
                    // Requests a fresh mineInfo; this call still returns without opening anything.
                    host.getViewModel().loadMineInfo();
                    return unit;
                }

                // With no context attached, nothing is opened and no toast appears.
                Context context = host.getContext();
                if (context != null) {
                    PackageManager pm = context.getPackageManager();

                    // 优先用微信打开, 否则交给任意可处理的应用
                    Intent schemeIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // Limiting the intent to one package makes resolveActivity return null when
                    // that app is absent, so control falls through to the unrestricted intent.
                    schemeIntent.setPackage("com.tencent.mm");
                    if (schemeIntent.resolveActivity(pm) != null) {
                        host.startActivity(schemeIntent);
                        return unit;
                    }

                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    if (browserIntent.resolveActivity(pm) != null) {
                        host.startActivity(browserIntent);
                    } else {
                        ToastUtil.INSTANCE.show("未安装微信或无法打开客服链接");
                    }
                }
                return unit;
            }


            case 1: {
                MyFragment host = this.fragment;

                MyViewModel model = host.getViewModel();
                MineInfoBean mine = model.mineInfo;

                String route = "/app/ChangeInformationActivity";

                ARouter.getInstance().getClass();
                // Passes mineInfo under the "data" extra as it is, null included.
                ARouter.getInstance().build(route).withParcelable("data", mine).navigation();
                return unit;
            }


            case 2: {
                MyFragment host = this.fragment;
                host.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                // The last argument is a kind 0 action, so the dialog can run the link-opening
                // branch above.
                CustomDialog dialog = new CustomDialog(host.getMContext(), R.string.online_customer_service, R.string.online_customer_service_tip, R.string.reject, R.string.allow, null, false, null, new MyFragmentAction(host, 0));
                dialog.popupInfo = popupInfo;
                dialog.show();

                return unit;
            }


            default: {
                MyFragment host = this.fragment;

                MyViewModel model = host.getViewModel();
                MineInfoBean mine = model.mineInfo;
                String wechat = "";
                if (mine != null) {
                    String value = mine.getBusiness_wechat();
                    if (value != null) {
                        CharSequence trimmed = StringsKt.trim(value);
                        wechat = trimmed.toString();
                    }
                }

                MyViewModel model2 = host.getViewModel();
                MineInfoBean mine2 = model2.mineInfo;
                String email = "";
                if (mine2 != null) {
                    String value2 = mine2.getBusiness_email();
                    if (value2 != null) {
                        CharSequence trimmed2 = StringsKt.trim(value2);
                        email = trimmed2.toString();
                    }
                }

                // The dialog opens when at least one of the two values is present. For example, an
                // empty wechat with a non-empty email still shows it, with "" passed for wechat.
                if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(email)) {
                    ToastUtil.INSTANCE.show("商务合作信息未获取，请稍后重试");
                    host.getViewModel().loadMineInfo();
                } else {
                    host.getMContext();
                    PopupInfo popupInfo = new PopupInfo();
                    BusinessCooperationDialog dialog = new BusinessCooperationDialog(host.getMContext(), wechat, email);
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
                return unit;
            }
        }
    }

    public MyFragmentAction(MyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
