package app.activity.callbacks;

import com.garvarel.sj.dialog.EditNameDialog;
import com.garvarel.sj.ui.activity.ChangeInformationActivity;
import com.garvarel.sj.utils.ImagePickerUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * {@link ChangeInformationActivity} 的点击回调：
 * 模式 0 选择头像图片，其它模式弹出修改昵称对话框。
 */
public final class ChangeInformationAction implements Function0<kotlin.Unit> {

    public final int mode;

    public final ChangeInformationActivity activity;

    public ChangeInformationAction(ChangeInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0:
                // 选择头像
                ImagePickerUtils.checkPermissionsAndPick(activity, 1, activity.items, new AvatarPickCallback(activity, 0));
                return unit;
            default:
                // 修改昵称：以当前昵称为初始值弹出编辑对话框
                PopupInfo popupInfo = new PopupInfo();
                CharSequence nickname = activity.getBinding().tvNicknameValue.getText();
                // A null nickname text is passed on as null, not as an empty string.
                BasePopupView editNameDialog = new EditNameDialog(activity,
                        nickname != null ? nickname.toString() : null, new AvatarPickCallback(activity, 1));
                editNameDialog.popupInfo = popupInfo;
                editNameDialog.show();
                return unit;
        }
    }


}
