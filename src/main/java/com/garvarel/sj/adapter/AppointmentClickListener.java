package com.garvarel.sj.adapter;

import android.view.View;

import com.garvarel.mylibrary.utils.LoadingUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.bean.MyAppointmentBean;

/**
 * Action 0 passes the order number to cancelListener. Action 1 launches StartDrivingFlow. Any
 * other action passes the order number to startListener. Each first checks that its id is
 * non-empty.
 */
public final class AppointmentClickListener implements View.OnClickListener {
    public final int action;
    public final MyAppointmentBean bean;
    public final MyAppointmentAdapter adapter;

    public AppointmentClickListener(MyAppointmentBean myAppointmentBean, MyAppointmentAdapter myAppointmentAdapter, int actionType) {
        action = actionType;
        bean = myAppointmentBean;
        adapter = myAppointmentAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        MyAppointmentBean bean = this.bean;
        MyAppointmentAdapter adapter = this.adapter;
        switch (i) {
            case 0: {
                int i2 = MyAppointmentAdapter.ITEM_TYPE;
                String order_no = bean.getOrder_no();
                if (order_no == null || order_no.length() == 0) {
                    ToastUtil.INSTANCE.show("订单号异常");
                } else {
                    r2.a0_2 cancelListener = adapter.cancelListener;
                    // If no listener is set, the click does nothing after the check.
                    if (cancelListener != null) {
                        cancelListener.invoke(bean.getOrder_no());
                    }
                }
                break;
            }
            case 1: {
                int i3 = MyAppointmentAdapter.ITEM_TYPE;
                String vehicle_id = bean.getVehicle_id();
                if (vehicle_id == null || vehicle_id.length() == 0) {
                    ToastUtil.INSTANCE.show("车辆ID异常");
                } else {
                    String vid = bean.getVehicle_id();
                    String order_no = bean.getOrder_no();
                    // Any billing method other than "1", including null, maps to 2. "1".equals is
                    // null-safe.
                    int billingMethod = "1".equals(bean.getBilling_method()) ? 1 : 2;
                    // parseInt throws NumberFormatException on a null or non-numeric time or
                    // battery. getBilling_rules() must not be null.
                    int time = Integer.parseInt(bean.getBilling_rules().getTime());
                    int battery = Integer.parseInt(bean.getBilling_rules().getBattery());
                    // Payment type "1" maps to 101, and anything else, including null, maps to
                    // 201.
                    int payMethod = "1".equals(bean.getPayment_type()) ? 101 : 201;
                    MyAppointmentAdapter myAppointmentAdapter = adapter;
                    myAppointmentAdapter.getClass();
                    LoadingUtils.Companion.getInstance().showDialog(myAppointmentAdapter.getContext());
                    StartDrivingFlow startDrivingFlow = new StartDrivingFlow(vid, myAppointmentAdapter, order_no, billingMethod, time, battery, payMethod, null);
                    kotlinx.coroutines.BuildersKt.launch(myAppointmentAdapter.getLifecycleScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, startDrivingFlow);
                }
                break;
            }
            default: {
                int i4 = MyAppointmentAdapter.ITEM_TYPE;
                String order_no2 = bean.getOrder_no();
                if (order_no2 == null || order_no2.length() == 0) {
                    ToastUtil.INSTANCE.show("订单号异常");
                } else {
                    r2.a0_2 startListener = adapter.startListener;
                    if (startListener != null) {
                        startListener.invoke(bean.getOrder_no());
                    }
                }
            }
        }
    }
}
