/*
 * Handles clicks on the car-detail screen, with the action fixed by an integer kind at
 * construction. Kind 0 sends a request for the selected channel, 1 swaps that channel's open and
 * close ranges, and 2 and 3 save the car info, with 3 first copying in the trimmed password field.
 * Kinds 4–7 pick a video definition, and 8, 9 and any other value set the rear camera type. Every
 * branch works on state held by the activity, such as selectedChannelKey, carInfo and
 * carChannelValues. Saving always goes through buildSaveParams and the view model's updateCarInfo.
 */
package app.activity.callbacks;

import android.text.Editable;
import android.view.View;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityCarDetailBinding;
import com.garvarel.app.model.CarDetailParamsCall;
import com.garvarel.app.model.CarDetailViewModel;
import com.garvarel.sj.ui.activity.CarDetailActivity;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.utils.UserSession;



import java.util.EnumMap;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class CarDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch onClick runs; each listener instance is bound to one kind for its whole
     * life.
     */
    public final int kind;
    public final CarDetailActivity activity;

    public CarDetailClickListener(CarDetailActivity carDetailActivity, int i) {
        this.kind = i;
        this.activity = carDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String obj;
        CarDetailActivity carDetailActivity = this.activity;
        // Cases 0, 1 and 2 need a selected channel or car info; if that state is null the click is
        // ignored and nothing is sent.
        switch (this.kind) {
            case 0:
                String selectedChannelKey = carDetailActivity.selectedChannelKey;
                if (selectedChannelKey != null) {
                    // Channel keys look like "ch<number>"; the number is the request type.
                    Integer type = StringsKt.toIntOrNull(StringsKt.removePrefix(selectedChannelKey, (CharSequence) "ch"));
                    // toIntOrNull gives null when the rest of the key is not an integer, so a key
                    // such as "chA" sends nothing, while "ch3" sends type 3.
                    if (type == null) {
                        return;
                    }
                    CarInfoBean.InfoDTO infoDTO = carDetailActivity.carInfo;
                    if (infoDTO != null) {
                        String id = infoDTO.getId();
                        // Without a car id the request has nothing to address, so it is skipped.
                        if (id == null) {
                            return;
                        }
                        CarDetailViewModel viewModel = carDetailActivity.getViewModel();
                        viewModel.getClass();
                        // The request body holds the car id, the type parsed from the key, and the
                        // session uid under agent_id.
                        HashMap hashMap = new HashMap();
                        hashMap.put("id", id);
                        hashMap.put("type", type);
                        UserSession.getInstance().getClass();
                        hashMap.put("agent_id", UserSession.getUid());
                        // The request goes through the shared launchRequest helper, and its result
                        // is delivered on the view model's bindEvent.
                        BaseViewModel.launchRequest(viewModel, new CarDetailParamsCall(viewModel, hashMap, null), viewModel.bindEvent, false, true, true, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String selectedChannelKey2 = carDetailActivity.selectedChannelKey;
                if (selectedChannelKey2 != null) {
                    // carChannelValues maps a channel key to an EnumMap from ChannelState to
                    // RangeSnapshot. A missing channel, or a missing OPEN or CLOSE entry, leaves
                    // everything untouched.
                    EnumMap enumMap = (EnumMap) carDetailActivity.carChannelValues.get(selectedChannelKey2);
                    if (enumMap != null) {
                        RangeSnapshot rangeSnapshot = (RangeSnapshot) enumMap.get(ChannelState.OPEN);
                        if (rangeSnapshot != null) {
                            RangeSnapshot rangeSnapshot2 = (RangeSnapshot) enumMap.get(ChannelState.CLOSE);
                            if (rangeSnapshot2 != null) {
                                // Swap the open and close ranges.
                                RangeSnapshot rangeSnapshot3 = RangeSnapshot.copy(rangeSnapshot);
                                // The copy keeps the old open values, because the open snapshot is
                                // overwritten first. Both snapshots change in place, so the map
                                // needs no put. For example, open 0..10 at 5 and close 20..30 at
                                // 25 become open 20..30 at 25 and close 0..10 at 5.
                                rangeSnapshot.min = rangeSnapshot2.min;
                                rangeSnapshot.max = rangeSnapshot2.max;
                                rangeSnapshot.current = rangeSnapshot2.current;
                                rangeSnapshot2.min = rangeSnapshot3.min;
                                rangeSnapshot2.max = rangeSnapshot3.max;
                                rangeSnapshot2.current = rangeSnapshot3.current;
                                // Redraws this channel's bars so they show the swapped ranges.
                                carDetailActivity.refreshChannelBars(selectedChannelKey2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CarInfoBean.InfoDTO infoDTO2 = carDetailActivity.carInfo;
                if (infoDTO2 != null) {
                    // Records in pendingKey which channel was selected when the save was sent,
                    // before the update goes out.
                    carDetailActivity.pendingKey = carDetailActivity.selectedChannelKey;
                    carDetailActivity.getViewModel().updateCarInfo(carDetailActivity.buildSaveParams(infoDTO2));
                    return;
                }
                return;
            case 3:
                CarInfoBean.InfoDTO infoDTO3 = carDetailActivity.carInfo;
                if (infoDTO3 != null) {
                    // The field text is trimmed, and a null Editable or string ends up as "". An
                    // empty field therefore saves an empty password rather than keeping the old
                    // one.
                    Editable values = ((ActivityCarDetailBinding) carDetailActivity.getBinding()).edtPassword.getText();
                    String str = null;
                    if (values != null && (obj = values.toString()) != null) {
                        str = StringsKt.trim((CharSequence) obj).toString();
                    }
                    if (str == null) {
                        str = "";
                    }
                    // The password is written into carInfo before buildSaveParams reads it, so the
                    // saved params carry the new value.
                    infoDTO3.setPassword(str);
                    carDetailActivity.getViewModel().updateCarInfo(carDetailActivity.buildSaveParams(infoDTO3));
                    return;
                }
                return;
            case 4:
                int i = CarDetailActivity.INITIAL_STATE;
                // Cases 4, 5, 6 and 7 pass definition values 1, 2, 3 and 4 to
                // toggleVideoDefinition.
                carDetailActivity.toggleVideoDefinition(1);
                return;
            case 5:
                int i2 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.toggleVideoDefinition(2);
                return;
            case 6:
                int i3 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.toggleVideoDefinition(3);
                return;
            case 7:
                int i4 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.toggleVideoDefinition(4);
                return;
            case 8:
                int i5 = CarDetailActivity.INITIAL_STATE;
                // Cases 8 and 9 set rear camera type 1 and 2.
                carDetailActivity.setRearCameraType(1);
                return;
            case 9:
                int i6 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.setRearCameraType(2);
                return;
            default:
                int i7 = CarDetailActivity.INITIAL_STATE;
                // Any other kind, such as 10, lands here and sets rear camera type 0.
                carDetailActivity.setRearCameraType(0);
                return;
        }
    }
}
