/*
 * Runs one of two steps that unbind an allocated car from its venue. Action 0 shows a confirm
 * dialog whose confirm callback is a new CarAllocatedAction with action 1 for the same adapter,
 * bean and position. Any other action shows the loading dialog and launches a CarVenueRequestJob,
 * with a CarUnbindCallback set up to receive the result. The position passes unchanged from the
 * first step to that callback.
 */
package com.garvarel.sj.adapter;

import com.garvarel.mylibrary.utils.LoadingUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.CarInfoBean;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.PopupInfo;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CarAllocatedAction implements Function0<kotlin.Unit> {
    /**
     * 0 asks for confirmation; any other value sends the unbind request.
     */
    public final int action;
    public final CarManageAllocatedAdapter adapter;
    public final CarInfoBean bean;
    public final int position;

    public CarAllocatedAction(CarManageAllocatedAdapter allocatedAdapter, CarInfoBean carInfoBean, int i, int actionType) {
        action = actionType;
        adapter = allocatedAdapter;
        bean = carInfoBean;
        position = i;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = action;
        CarManageAllocatedAdapter allocatedAdapter = adapter;
        CarInfoBean carInfoBean = bean;
        int i2 = position;
        switch (i) {
            case 0: {
                allocatedAdapter.getContext();
                PopupInfo popupInfo = new PopupInfo();
                // The confirm action carries action 1, so pressing confirm comes back into invoke
                // through the default branch.
                CustomDialog customDialog = new CustomDialog(allocatedAdapter.getContext(), R.string.prompt, R.string.is_it_confirmed_that_the_unbinding_is, com.garvarel.sj.R.string.alert_cancel, com.garvarel.sj.R.string.alert_confirm, null, false, null, new CarAllocatedAction(allocatedAdapter, carInfoBean, i2, 1));
                customDialog.popupInfo = popupInfo;
                customDialog.show();
                return unit;
            }
            default: {
                String id = carInfoBean.getId();
                String string = String.valueOf(carInfoBean.getVenue_id());
                CarUnbindCallback onDone = new CarUnbindCallback(allocatedAdapter, i2, carInfoBean);
                int i3 = CarManageAllocatedAdapter.initialType;
                allocatedAdapter.getClass();
                LoadingUtils.Companion.getInstance().showDialog(allocatedAdapter.getContext());
                // A LinkedHashMap keeps the parameters in the order they are put: agent_id, id,
                // venue_id, then type.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("agent_id", UserSession.getUserId());
                linkedHashMap.put("id", id);
                linkedHashMap.put("venue_id", string);
                // Type is fixed at 2 for this request, whatever the car's status.
                linkedHashMap.put("type", 2);
                CarVenueRequest request = new CarVenueRequest(linkedHashMap, null);
                CarVenueRequestJob job = new CarVenueRequestJob(request, onDone, null);
                // The request and the callback go together into the job, which is launched in the
                // adapter's lifecycle scope.
                BuildersKt.launch(allocatedAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return unit;
            }
        }

    }
}
