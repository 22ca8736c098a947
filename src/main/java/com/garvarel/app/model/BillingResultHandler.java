/*
 * Handles two results on the billing confirmation screen, chosen by type. Type 0 takes a
 * ReservationBean; when it is non-null, it shows a BookingSuccessDialog built from the bean, the
 * activity and the view model, and a null bean does nothing. Any other type takes an
 * UnusualReservationBean and uses its status to choose one path: warn about an existing order,
 * look up a pending order first, or go straight to submitPayment on the shared
 * BillingConfirmViewModel. Returns Unit.INSTANCE in every case.
 */
package com.garvarel.app.model;

import android.app.Activity;

import com.garvarel.sj.R;
import com.garvarel.sj.adapter.ActionLambda;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.bean.ReservationBean;
import com.garvarel.sj.bean.UnusualReservationBean;
import com.garvarel.sj.dialog.BookingSuccessDialog;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.LinkedHashMap;

import coil.decode.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;



public final class BillingResultHandler implements Function1<Object, Unit> {
    public final int type;
    public final Activity activity;
    public final BillingConfirmViewModel viewModel;

    public BillingResultHandler(Activity activity, BillingConfirmViewModel billingConfirmViewModel, int i) {
        this.type = i;
        this.activity = activity;
        this.viewModel = billingConfirmViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit obj2;
        switch (this.type) {
            case 0:
                ReservationBean reservationBean = (ReservationBean) obj;
                if (reservationBean != null) {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.FALSE;
                    popupInfo.a = bool;
                    popupInfo.b = bool;
                    BookingSuccessDialog bookingSuccessDialog = new BookingSuccessDialog(this.activity, reservationBean, new TaskRunnable(14, this.activity), new ActionLambda(this.viewModel, reservationBean, 7));
                    bookingSuccessDialog.popupInfo = popupInfo;
                    bookingSuccessDialog.show();
                }
                obj2 = Unit.INSTANCE;
                return obj2;
            default:
                UnusualReservationBean unusualReservationBean = (UnusualReservationBean) obj;
                Integer status;
                // A null bean or null status falls back to 3, which matches neither 1 nor 2 and so
                // ends in submitPayment.
                int intValue = (unusualReservationBean != null && (status = unusualReservationBean.getStatus()) != null) ? status : 3;
                BillingConfirmViewModel billingConfirmViewModel = this.viewModel;
                if (intValue == 1) {
                    PopupInfo popupInfo2 = new PopupInfo();
                    // For status 1, the dialog's cancel action finishes this screen and opens the
                    // appointments route. The confirm action is an ActionLambda holding the bean
                    // and the view model.
                    BasePopupView customDialog = new CustomDialog(this.activity, Integer.valueOf(R.string.existing_reserved_order_title), Integer.valueOf(R.string.existing_reserved_order_info), R.string.drive_existing, R.string.continue_pay, null, false, new AppointmentCancelAction(this.activity), new ActionLambda(unusualReservationBean, billingConfirmViewModel, 8));
                    customDialog.popupInfo = popupInfo2;
                    customDialog.show();
                } else if (intValue == 2) {
                    String order_no = unusualReservationBean != null ? unusualReservationBean.getOrder_no() : null;
                    if (order_no == null) {
                        order_no = "";
                    }
                    // For status 2, an order_no that is null, empty or only whitespace, such as "
                    // ", skips the lookup and pays directly.
                    if (StringsKt.isBlank(order_no)) {
                        billingConfirmViewModel.submitPayment();
                    } else {
                        // The request map holds uid, order_no and type "3" in insertion order, and
                        // getCouponEvent() is passed to launchRequest alongside the coroutine.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        UserSession.getInstance().getClass();
                        linkedHashMap.put("uid", UserSession.getUid());
                        linkedHashMap.put("order_no", order_no);
                        linkedHashMap.put("type", "3");
                        BaseViewModel.launchRequest(billingConfirmViewModel, new BillingConfirmRequestCoroutine(billingConfirmViewModel, linkedHashMap, null), billingConfirmViewModel.getCouponEvent(), false, true, true, null);
                    }
                } else {
                    billingConfirmViewModel.submitPayment();
                }
                obj2 = Unit.INSTANCE;
                return obj2;
        }
    }
}
