/*
 * Handles a successful result for a car in the unassigned list. It removes the car from the
 * adapter and shows the empty layout once the list becomes empty. Action 0 then posts only the car
 * manage refresh message, while any other action also shows a binding-success toast and posts the
 * allocated car refresh message. The result object itself is never read.
 */
package com.garvarel.sj.adapter;

import com.garvarel.mylibrary.net.utils.RequestCallBack;
import com.garvarel.mylibrary.utils.EventUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.CarInfoBean;

public final class UnassignedResultCallback implements RequestCallBack<Object> {
    public final int action;
    public final CarManageUnassignedAdapter adapter;
    public final CarInfoBean bean;

    public UnassignedResultCallback(CarManageUnassignedAdapter carManageUnassignedAdapter, CarInfoBean carInfoBean, int i) {
        action = i;
        adapter = carManageUnassignedAdapter;
        bean = carInfoBean;
    }

    @Override
    public final void onResult(Object obj) {
        switch (action) {
            case 0: {
                int i = CarManageUnassignedAdapter.defaultType;
                // Removal comes before the empty check, so removing the last car switches the list
                // to the empty state view.
                adapter.remove(bean);
                if (adapter.getItems().isEmpty()) {
                    adapter.setStateViewEnable(true);
                    adapter.setStateViewLayout(adapter.getContext(), R.layout.adapter_empty);
                }
                EventUtils.postMessage(R.id.msg_car_manage_refresh);
                break;
            }
            default: {
                int i = CarManageUnassignedAdapter.defaultType;
                ToastUtil.INSTANCE.show(R.string.binding_successful);
                adapter.remove(bean);
                if (adapter.getItems().isEmpty()) {
                    adapter.setStateViewEnable(true);
                    adapter.setStateViewLayout(adapter.getContext(), R.layout.adapter_empty);
                }
                EventUtils.postMessage(R.id.msg_car_manage_refresh);
                // After a binding, both the car manage list and the allocated list are told to
                // refresh.
                EventUtils.postMessage(R.id.msg_allocated_car_refresh);
            }
        }
    }
}
