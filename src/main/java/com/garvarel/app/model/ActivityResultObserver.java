/*
 * Reacts to a LiveData change by running the success handling of one screen, chosen by the
 * constructor's type. The branches ignore the observed value and instead read fields of
 * targetActivity, show toasts and post EventUtils messages. Six of the nine branches finish the
 * activity. The type must match the activity class: 0 needs AddCarActivity, 1 and 2
 * AddPlaceActivity, 4 CarDetailActivity, 6 MyAppointmentActivity, 7 SelectAreaActivity, and any
 * value outside 0 to 7 SettingActivity; 3 and 5 accept any Activity.
 */
package com.garvarel.app.model;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.garvarel.mylibrary.utils.EventUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.PlaceBean;
import com.garvarel.sj.bean.UserBean;
import com.garvarel.sj.ui.MainActivity;
import com.garvarel.sj.ui.activity.AddCarActivity;
import com.garvarel.sj.ui.activity.AddPlaceActivity;
import com.garvarel.sj.ui.activity.CarDetailActivity;
import com.garvarel.sj.ui.activity.MyAppointmentActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.utils.UserSession;



public final class ActivityResultObserver implements Observer {
    public final int type;
    public final Activity targetActivity;

    public ActivityResultObserver(Activity activity, int i) {
        this.type = i;
        this.targetActivity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String id = null;
        switch (this.type) {
            case 0:
                ToastUtil.INSTANCE.show(R.string.saved_successfully);
                AddCarActivity addCarActivity = (AddCarActivity) this.targetActivity;
                // Listeners on both message ids receive the same carInfo before the screen closes.
                EventUtils.post(R.id.msg_car_manage_refresh, addCarActivity.carInfo);
                EventUtils.post(R.id.msg_unassigned_car_refresh, addCarActivity.carInfo);
                this.targetActivity.finish();
                return;
            case 1:
                ToastUtil.INSTANCE.show(R.string.saved_successfully);
                EventUtils.postMessage(R.id.msg_my_place_refresh);
                AddPlaceActivity addPlaceActivity = (AddPlaceActivity) this.targetActivity;
                PlaceBean placeBean = addPlaceActivity.place;
                if (placeBean != null) {
                    id = placeBean.getId();
                }
                // A null place or an empty id posts msg_place_list_refresh with 1, while a place
                // whose id is "7" is posted itself on msg_place_updated.
                if (id == null || id.length() == 0) {
                    EventUtils.post(R.id.msg_place_list_refresh, 1);
                } else {
                    EventUtils.post(R.id.msg_place_updated, addPlaceActivity.place);
                }
                this.targetActivity.finish();
                return;
            case 2:
                PlaceBean placeBean2 = ((AddPlaceActivity) this.targetActivity).place;
                if (placeBean2 != null) {
                    id = placeBean2.getId();
                }
                // When place is null, the id stays null and that null is still posted on
                // msg_place_deleted.
                EventUtils.post(R.id.msg_place_deleted, id);
                EventUtils.postMessage(R.id.msg_my_place_refresh);
                this.targetActivity.finish();
                return;
            case 3:
                ToastUtil.INSTANCE.show(R.string.saved_successfully);
                EventUtils.postMessage(R.id.refresh_data);
                this.targetActivity.finish();
                return;
            case 4:
                ToastUtil.INSTANCE.show("通道已恢复默认值");
                CarDetailActivity carDetailActivity = (CarDetailActivity) this.targetActivity;
                CarDetailViewModel viewModel = carDetailActivity.getViewModel();
                String str = carDetailActivity.carId;
                // A null carId is reloaded as the empty string, and this branch leaves the
                // activity open.
                if (str == null) {
                    str = "";
                }
                viewModel.loadCarDetail(str);
                return;
            case 5:
                ToastUtil.INSTANCE.show(R.string.saved_successfully);
                this.targetActivity.finish();
                return;
            case 6:
                ToastUtil.INSTANCE.show("取消成功");
                ((MyAppointmentActivity) this.targetActivity).page = 1;
                EventUtils.postMessage(R.id.refresh_data);
                return;
            case 7:
                // The activity is finished and MainActivity is routed to before areaName is read
                // from it and saved on the last user with "1"; the object's fields stay readable
                // after finish().
                EventUtils.postMessage(R.id.msg_home_refresh);
                this.targetActivity.finish();
                int initialTab = MainActivity.INITIAL_TAB;
                ARouter.getInstance().build("/app/MainActivity").navigation();
                UserBean lastUser = UserSession.getInstance().getLastUser();
                lastUser.setSpecial_area(((SelectAreaActivity) this.targetActivity).areaName);
                UserSession.getInstance().saveUser(lastUser, "1");
                return;
            default:
                ((SettingActivity) this.targetActivity).getClass();
                UserSession.getInstance().logout();
                return;
        }
    }
}
