/*
 * Handles three kinds of action through untyped fields whose meaning depends on the action code.
 * Action 0 treats owner as a MyPlaceItemAdapter and asks the user to confirm opening or closing a
 * venue, with action 1 as the confirm step. Action 1 sends the venue business request and reports
 * to a PlaceBusinessCallback. Any other action treats owner as the car bean and item as a
 * PlaceCarAdapter. In mode 0 it starts billing, first asking for a password when the car needs
 * one, and in mode 1 it loads car details unless the vehicle state is 2.
 */
package com.garvarel.sj.adapter;

import com.garvarel.mylibrary.net.utils.BoundCallback;
import com.garvarel.mylibrary.utils.LoadingUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.CarInfoBean;
import com.garvarel.sj.bean.PlaceBean;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.dialog.InputPasswordDialog;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.PopupInfo;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaceItemAction implements Function0<kotlin.Unit> {
    /**
     * Owner, item and secondItem are cast differently in each branch; passing the wrong types for
     * an action code throws ClassCastException.
     */
    public final int action;
    public final Object owner;
    public final Object item;
    public final Object secondItem;

    public PlaceItemAction(Object ownerObj, Object itemObj, int actionType, Object secondItemObj) {
        action = actionType;
        owner = ownerObj;
        item = itemObj;
        secondItem = secondItemObj;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (action) {
            case 0: {
                int i = MyPlaceItemAdapter.ITEM_TYPE;
                MyPlaceItemAdapter myPlaceItemAdapter = (MyPlaceItemAdapter) owner;
                myPlaceItemAdapter.getContext();
                PopupInfo popupInfo = new PopupInfo();
                // Adapter mode 0 picks the start-business prompt, and any other mode picks the
                // close-business prompt.
                CustomDialog customDialog = new CustomDialog(myPlaceItemAdapter.getContext(), R.string.prompt, myPlaceItemAdapter.mode == 0 ? R.string.is_it_confirmed_that_it_will_start_business : R.string.is_it_confirmed_that_the_business_is_closed,
                        com.garvarel.sj.R.string.alert_cancel, com.garvarel.sj.R.string.alert_confirm, null, false, null,
                        new PlaceItemAction(myPlaceItemAdapter, (PlaceBean) item, 1,
                                (PlaceBean) secondItem));
                customDialog.popupInfo = popupInfo;
                customDialog.show();
                break;
            }
            case 1: {
                int i = MyPlaceItemAdapter.ITEM_TYPE;
                String id = ((PlaceBean) item).getId();
                MyPlaceItemAdapter myPlaceItemAdapter = (MyPlaceItemAdapter) owner;
                // Type follows the prompt: mode 0 sends 1, and any other mode sends 2.
                Integer type = 2;
                int i2 = myPlaceItemAdapter.mode;
                if (i2 == 0) {
                    type = 1;
                }
                // The venue id comes from item, while the callback gets secondItem; action 0
                // passes both beans through unchanged.
                PlaceBusinessCallback onDone = new PlaceBusinessCallback(myPlaceItemAdapter, (PlaceBean) secondItem);
                LoadingUtils.Companion.getInstance().showDialog(myPlaceItemAdapter.getContext());
                LinkedHashMap paramsMap = new LinkedHashMap();
                paramsMap.put("venue_id", id);
                paramsMap.put("type", type);
                paramsMap.put("agent_id", UserSession.getUserId());
                PlaceItemRequest request = new PlaceItemRequest(paramsMap, null);
                PlaceItemRequestJob job = new PlaceItemRequestJob(request, onDone, null);
                BuildersKt.launch(myPlaceItemAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                break;
            }
            default:
                int i = PlaceCarAdapter.ITEM_TYPE;
                Object itemObj = item;
                PlaceCarAdapter placeCarAdapter = (PlaceCarAdapter) itemObj;
                int i2 = placeCarAdapter.mode;
                // Read before the mode check, this int becomes the pay type handed to billing.
                int i3 = ((CarInfoBean) owner).getPayment_type();
                PlaceCarBillingAction placeCarBillingAction = null;
                CarInfoBean carInfoBean = null;
                // Modes other than 0 and 1 do nothing, and so does mode 1 when the vehicle state
                // is 2.
                if (i2 != 0) {
                    if (i2 == 1 && ((CarInfoBean) secondItem).getVehicle_state() != 2) {
                        CarInfoBean carInfoBean2 = (CarInfoBean) secondItem;
                        String vid = carInfoBean2.getId();
                        // A null id becomes an empty string before it reaches the coroutine.
                        if (vid == null) {
                            vid = "";
                        }
                        int state = carInfoBean2.getVehicle_state();
                        LoadingUtils.Companion.getInstance().showDialog(placeCarAdapter.getContext());
                        LoadCarDetailCoroutine loadCarDetailCoroutine = new LoadCarDetailCoroutine(state, vid, placeCarAdapter, null);
                        BuildersKt.launch(placeCarAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCarDetailCoroutine);
                    }
                } else if (((CarInfoBean) owner).getId() != null) {
                    // Billing only starts when the owner bean has an id; a null id skips this
                    // whole branch.
                    placeCarBillingAction = new PlaceCarBillingAction(placeCarAdapter, i3, (CarInfoBean) owner, 0);
                    Integer isPwd = ((CarInfoBean) owner).is_password();
                    // Only is_password equal to 1 asks for a password; null or any other value
                    // goes straight to billing.
                    if (isPwd != null && isPwd.intValue() == 1) {
                        carInfoBean = (CarInfoBean) owner;
                    }
                    if (carInfoBean != null) {
                        String pwd = carInfoBean.getPassword();
                        // A required password that is null or blank also falls through to billing
                        // without the dialog.
                        if (!(pwd == null || StringsKt.isBlank(pwd))) {
                            placeCarAdapter.getContext();
                            PopupInfo popupInfo = new PopupInfo();
                            // Returning here means billing is not run directly; the billing action
                            // is handed to the dialog inside a BoundCallback together with the
                            // bean.
                            InputPasswordDialog inputPasswordDialog = new InputPasswordDialog(placeCarAdapter.getContext(), new BoundCallback(carInfoBean, placeCarBillingAction, 1));
                            inputPasswordDialog.popupInfo = popupInfo;
                            inputPasswordDialog.show();
                            return unit;
                        }
                    }
                    // Reached when no password is required or none is set, and starts billing
                    // action 0 at once.
                    placeCarBillingAction.invoke();
                }
                break;
        }
        return unit;
    }
}
