/*
 * Sends a request that changes a car's status, taking the type from the second bean: status 1
 * gives type 2 and any other status gives type 1. It shows the loading dialog and builds agent_id,
 * id and type parameters, using the first bean's id. It then launches a CarStatusRequestJob whose
 * result goes to a CarStatusCallback that holds the position and both beans.
 */
package com.garvarel.sj.adapter;

import com.garvarel.mylibrary.utils.LoadingUtils;
import com.garvarel.sj.bean.CarInfoBean;
import com.garvarel.sj.utils.UserSession;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CarAllocatedSwapAction implements Function0<kotlin.Unit> {
    public final CarManageAllocatedAdapter adapter;
    public final CarInfoBean bean;
    /**
     * Only its status is read here; its id is not sent.
     */
    public final CarInfoBean newBean;
    public final int position;

    /**
     * Position is the first parameter here, unlike the other car actions, which take it after the
     * beans.
     */
    public CarAllocatedSwapAction(int i, CarManageAllocatedAdapter allocatedAdapter, CarInfoBean carInfoBean, CarInfoBean carInfoBean2) {
        adapter = allocatedAdapter;
        bean = carInfoBean;
        newBean = carInfoBean2;
        position = i;
    }

    @Override
    public final kotlin.Unit invoke() {
        String id = bean.getId();
        CarInfoBean carInfoBean = newBean;
        Integer type = 1;
        // For example, status 1 sends type 2 and status 0 sends type 1.
        if (carInfoBean.getStatus() == 1) {
            type = 2;
        }
        CarStatusCallback onDone = new CarStatusCallback(position, adapter, bean, newBean);
        int i = CarManageAllocatedAdapter.initialType;
        adapter.getClass();
        LoadingUtils.Companion.getInstance().showDialog(adapter.getContext());
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("agent_id", UserSession.getUserId());
        hashMap.put("id", id);
        hashMap.put("type", type);
        CarStatusRequest request = new CarStatusRequest(hashMap, null);
        CarStatusRequestJob job = new CarStatusRequestJob(request, onDone, null);
        BuildersKt.launch(adapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return kotlin.Unit.INSTANCE;
    }
}
