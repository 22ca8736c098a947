/*
 * Actions for the settings screen, run as Kotlin no-argument functions and chosen by kind. Kinds 0
 * and 8 and the default each open a dialog that receives another SettingAction of kind 2, 1 and 3.
 * Kinds 1 and 2 call saveSettings and loadSettings with the session uid in the first or second
 * argument, depending on user type. Kind 3 clears the cache and refreshes the shown size, kind 4
 * raises a flag and posts an update event, and kinds 5–7 open agreement dialogs 1–3.
 */
package app.activity.callbacks;

import com.garvarel.mylibrary.utils.CleanCacheUtil;
import com.garvarel.mylibrary.utils.EventUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.databinding.ActivitySettingBinding;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.app.model.SettingViewModel;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class SettingAction implements Function0<Unit> {
    /**
     * Chooses the branch in invoke; kinds 1, 2 and 3 are created inside invoke as dialog
     * callbacks.
     */
    public final int kind;
    public final SettingActivity activity;

    public SettingAction(int i, SettingActivity settingActivity) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SettingActivity settingActivity = this.activity;
        switch (i) {
            case 0: {
                int i2 = SettingActivity.defaultValue;
                settingActivity.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                // Dialog built from R.string.content, with a kind-2 SettingAction as its callback,
                // which leads to loadSettings.
                BasePopupView view = new CustomDialog(settingActivity.getMContext(), R.string.tips, R.string.content, R.string.alert_cancel, R.string.alert_confirm, null,
                        false, null, new SettingAction(2, settingActivity));
                view.popupInfo = popupInfo;
                view.show();
                return unit;
            }
            case 1: {
                int i2 = SettingActivity.defaultValue;
                // User type "1" passes the uid as the first argument with "" as the second; any
                // other type swaps them, so exactly one argument carries the uid.
                if (UserSession.isSuUserType("1")) {
                    SettingViewModel viewModel = settingActivity.getViewModel();
                    UserSession.getInstance().getClass();
                    viewModel.saveSettings(UserSession.getUid(), "");
                } else {
                    SettingViewModel viewModel = settingActivity.getViewModel();
                    UserSession.getInstance().getClass();
                    viewModel.saveSettings("", UserSession.getUid());
                }
                return unit;
            }
            case 2: {
                int i2 = SettingActivity.defaultValue;
                // Same uid placement rule as kind 1, applied to loadSettings.
                if (UserSession.isSuUserType("1")) {
                    SettingViewModel viewModel = settingActivity.getViewModel();
                    UserSession.getInstance().getClass();
                    viewModel.loadSettings(UserSession.getUid(), "");
                } else {
                    SettingViewModel viewModel = settingActivity.getViewModel();
                    UserSession.getInstance().getClass();
                    viewModel.loadSettings("", UserSession.getUid());
                }
                return unit;
            }
            case 3: {
                int i2 = SettingActivity.defaultValue;
                CleanCacheUtil cleanCacheUtil = CleanCacheUtil.INSTANCE;
                // The cache is cleared first and the size is read afterwards, so the label shows
                // what is left after clearing.
                cleanCacheUtil.clearAllCache(settingActivity.getMContext());
                ((ActivitySettingBinding) settingActivity.getBinding()).tvCache
                        .setText(cleanCacheUtil.getTotalCacheSize(settingActivity.getMContext()));
                return unit;
            }
            case 4:
                // The flag is raised before the app_update event goes out, so it is already true
                // for whatever reacts to that event.
                settingActivity.checkingUpdate = true;
                EventUtils.post(R.id.app_update, Boolean.TRUE);
                return unit;
            case 5: {
                int i2 = SettingActivity.defaultValue;
                // Kinds 5, 6 and 7 map to agreement dialog types 1, 2 and 3.
                settingActivity.showAgreementDialog(1);
                return unit;
            }
            case 6: {
                int i2 = SettingActivity.defaultValue;
                settingActivity.showAgreementDialog(2);
                return unit;
            }
            case 7: {
                int i2 = SettingActivity.defaultValue;
                settingActivity.showAgreementDialog(3);
                return unit;
            }
            case 8: {
                int i2 = SettingActivity.defaultValue;
                settingActivity.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                // Dialog built from R.string.delete_content, with a kind-1 callback, which leads
                // to saveSettings.
                BasePopupView view = new CustomDialog(settingActivity.getMContext(), R.string.tips, R.string.delete_content, R.string.alert_cancel, R.string.alert_confirm, null,
                        false, null, new SettingAction(1, settingActivity));
                view.popupInfo = popupInfo;
                view.show();
                return unit;
            }
            default: {
                int i2 = SettingActivity.defaultValue;
                settingActivity.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                // Kind 9 or any unlisted kind opens the clean-cache dialog, with a kind-3 callback
                // that clears the cache.
                BasePopupView view = new CustomDialog(settingActivity.getMContext(), R.string.tips, R.string.clean_cache_content, R.string.alert_cancel, R.string.alert_confirm, null,
                        false, null, new SettingAction(3, settingActivity));
                view.popupInfo = popupInfo;
                view.show();
                return unit;
            }
        }
    }
}
