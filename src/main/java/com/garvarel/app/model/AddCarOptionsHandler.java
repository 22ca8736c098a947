/*
 * Handles a list loaded for the add-car screen. A null or empty list shows a no_data toast, and
 * any other list opens a BottomCustomDialog titled please_choose that offers its entries. The two
 * branches are identical except for the first argument of the AddCarTypeSelectCallBack that
 * receives the choice: 0 when type is 0 and 1 for any other type. So type selects only that
 * argument. Always returns Unit.INSTANCE.
 */
package com.garvarel.app.model;

import android.app.Activity;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.dialog.BottomCustomDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddCarOptionsHandler implements Function1<Object, Unit> {
    public final int type;
    public final Activity activity;
    public final AddCarViewModel viewModel;

    public AddCarOptionsHandler(int i, Activity activity, AddCarViewModel addCarViewModel) {
        this.type = i;
        this.activity = activity;
        this.viewModel = addCarViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                // The double negation reduces to isEmpty(), so the dialog opens only for a list
                // with at least one entry.
                if (arrayList == null || !(!arrayList.isEmpty())) {
                    ToastUtil.INSTANCE.show(R.string.no_data);
                } else {
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.e = false;
                    popupInfo.c = Boolean.FALSE;
                    // The activity and the view model are handed to the callback together with the
                    // selector.
                    BasePopupView bottomCustomDialog = new BottomCustomDialog(this.activity, this.activity.getString(R.string.please_choose), arrayList, 2, null, false, new AddCarTypeSelectCallBack(0, this.activity, this.viewModel));
                    bottomCustomDialog.popupInfo = popupInfo;
                    bottomCustomDialog.show();
                }
                return Unit.INSTANCE;
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                if (arrayList2 == null || !(!arrayList2.isEmpty())) {
                    ToastUtil.INSTANCE.show(R.string.no_data);
                } else {
                    PopupInfo popupInfo2 = new PopupInfo();
                    popupInfo2.e = false;
                    popupInfo2.c = Boolean.FALSE;
                    BasePopupView bottomCustomDialog2 = new BottomCustomDialog(this.activity, this.activity.getString(R.string.please_choose), arrayList2, 2, null, false, new AddCarTypeSelectCallBack(1, this.activity, this.viewModel));
                    bottomCustomDialog2.popupInfo = popupInfo2;
                    bottomCustomDialog2.show();
                }
                return Unit.INSTANCE;
        }
    }
}
