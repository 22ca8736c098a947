/*
 * Runs actions on an unassigned car in the car management list, chosen by the action code. Action
 * 0 asks the user to confirm deleting the car and, on confirm, comes back into this class with
 * action 2. Action 1 sends a request carrying only agent_id and passes its result to a
 * CarSelectCallback. Any other action sends the delete request with the car's id and the agent id,
 * and passes the result to an UnassignedResultCallback with action 0. Each network branch shows
 * the loading dialog first and launches its job in the adapter's lifecycle scope.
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

public final class CarUnassignedAction implements Function0<kotlin.Unit> {
    public final int action;
    public final CarManageUnassignedAdapter adapter;
    public final CarInfoBean bean;
    /**
     * Passed through to the callbacks, while bean is the car whose id goes into the delete
     * request.
     */
    public final CarInfoBean otherBean;

    public CarUnassignedAction(CarManageUnassignedAdapter carManageUnassignedAdapter, CarInfoBean carInfoBean, CarInfoBean carInfoBean2, int i) {
        action = i;
        adapter = carManageUnassignedAdapter;
        bean = carInfoBean;
        otherBean = carInfoBean2;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = action;
        CarManageUnassignedAdapter carManageUnassignedAdapter = adapter;
        CarInfoBean carInfoBean = otherBean;
        CarInfoBean carInfoBean2 = bean;
        switch (i) {
            case 0: {
                int i2 = CarManageUnassignedAdapter.defaultType;
                carManageUnassignedAdapter.getContext();
                PopupInfo popupInfo = new PopupInfo();
                // The constructor takes (adapter, bean, otherBean, action) and the local names are
                // swapped: carInfoBean2 holds bean and carInfoBean holds otherBean. So this order
                // keeps each bean in its own field.
                CustomDialog customDialog = new CustomDialog(carManageUnassignedAdapter.getContext(), R.string.prompt, R.string.is_it_confirmed_that_the_vehicle_is_deleted, com.garvarel.sj.R.string.alert_cancel, com.garvarel.sj.R.string.alert_confirm, null, false, null, new CarUnassignedAction(carManageUnassignedAdapter, carInfoBean2, carInfoBean, 2));
                customDialog.popupInfo = popupInfo;
                customDialog.show();
                break;
            }
            case 1: {
                int i2 = CarManageUnassignedAdapter.defaultType;
                // The select callback gets both beans and its own action 0; that callback decides
                // what is done with the result.
                CarSelectCallback carSelectCallback = new CarSelectCallback(carManageUnassignedAdapter, carInfoBean2, carInfoBean, 0);
                carManageUnassignedAdapter.getClass();
                LoadingUtils.Companion.getInstance().showDialog(carManageUnassignedAdapter.getContext());
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Only agent_id is sent; no field of either car goes into this request.
                linkedHashMap.put("agent_id", UserSession.getUserId());
                AgentCarRequest request = new AgentCarRequest(linkedHashMap, null);
                AgentCarRequestJob job = new AgentCarRequestJob(request, carSelectCallback, null);
                BuildersKt.launch(carManageUnassignedAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                break;
            }
            default: {
                int i2 = CarManageUnassignedAdapter.defaultType;
                String id = carInfoBean2.getId();
                // With action 0, the result callback removes otherBean from the list, not bean,
                // and posts the car manage refresh.
                UnassignedResultCallback unassignedResultCallback = new UnassignedResultCallback(carManageUnassignedAdapter, carInfoBean, 0);
                carManageUnassignedAdapter.getClass();
                LoadingUtils.Companion.getInstance().showDialog(carManageUnassignedAdapter.getContext());
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The car to delete is identified by bean's id.
                linkedHashMap.put("id", id);
                linkedHashMap.put("agent_id", UserSession.getUserId());
                UnassignedCarRequest request = new UnassignedCarRequest(linkedHashMap, null);
                UnassignedCarRequestJob job = new UnassignedCarRequestJob(request, unassignedResultCallback, null);
                BuildersKt.launch(carManageUnassignedAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                break;
            }
        }
        return unit;
    }
}
