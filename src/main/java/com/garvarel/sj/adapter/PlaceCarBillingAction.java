/*
 * Drives the billing steps for placing a car. Action 0 shows the loading dialog and requests user
 * data with only uid, handing the result to a DrivingProtocolAction that carries the adapter, pay
 * type and bean. Any other action opens a BillingSelectDialog built from the adapter's billing
 * item and vehicle list. The user's choice there goes to a BillingConfirmNavigator for the same
 * bean and adapter.
 */
package com.garvarel.sj.adapter;

import android.content.Context;

import com.garvarel.mylibrary.utils.LoadingUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.BillingItem;
import com.garvarel.sj.bean.CarInfoBean;
import com.garvarel.sj.dialog.BillingSelectDialog;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.PopupInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaceCarBillingAction implements Function0<Unit> {
    public final int action;
    public final PlaceCarAdapter adapter;
    /**
     * Payment type given by the caller; it is passed to both the protocol step and the billing
     * dialog.
     */
    public final int payType;
    public final CarInfoBean bean;

    public PlaceCarBillingAction(PlaceCarAdapter placeCarAdapter, int i, CarInfoBean carInfoBean, int actionType) {
        action = actionType;
        adapter = placeCarAdapter;
        payType = i;
        bean = carInfoBean;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                int i = PlaceCarAdapter.ITEM_TYPE;
                PlaceCarAdapter placeCarAdapter = adapter;
                DrivingProtocolAction drivingProtocolAction = new DrivingProtocolAction(placeCarAdapter, payType, bean);
                placeCarAdapter.getClass();
                LoadingUtils.Companion.getInstance().showDialog(placeCarAdapter.getContext());
                HashMap baseSubscribe = new HashMap();
                baseSubscribe.put("uid", UserSession.getUserId());
                PlaceCarUserRequest request = new PlaceCarUserRequest(baseSubscribe, null);
                PlaceCarUserRequestJob job = new PlaceCarUserRequestJob(request, drivingProtocolAction, null);
                BuildersKt.launch(placeCarAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return unit;
            }
            default: {
                PlaceCarAdapter placeCarAdapter = adapter;
                // The toast replaces the dialog only when there is no billing item and the vehicle
                // list is null or empty; either one being present is enough to open the dialog.
                if (placeCarAdapter.billingItem == null) {
                    List list = placeCarAdapter.vehicleList;
                    if (list == null || list.isEmpty()) {
                        ToastUtil.INSTANCE.show(R.string.billing_time_empty);
                        return unit;
                    }
                }
                placeCarAdapter.getContext();
                PopupInfo popupInfo = new PopupInfo();
                Context context = placeCarAdapter.getContext();
                // Billing item and list are read at tap time, so the dialog shows the adapter's
                // current values.
                BillingItem billingItem = placeCarAdapter.billingItem;
                List list2 = placeCarAdapter.vehicleList;
                BillingConfirmNavigator billingConfirmNavigator = new BillingConfirmNavigator(bean, placeCarAdapter);
                // The chosen items and pay type come back through BillingConfirmNavigator.invoke.
                BillingSelectDialog billingSelectDialog = new BillingSelectDialog(context, billingItem, list2, payType, billingConfirmNavigator);
                billingSelectDialog.popupInfo = popupInfo;
                billingSelectDialog.show();
                return unit;
            }
        }
    }
}
