/*
 * Runs a two-step flow that binds a car to a venue, with kind choosing the step. With kind 0 the
 * result is a list of places, shown in a bottom dialog whose callback is a new instance of this
 * class with kind 1. Any other kind treats the result as the chosen place. It then launches a
 * bindVenue request in the adapter's lifecycle scope with the car's id and the place's id, and
 * UnassignedResultCallback receives the reply.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.dialog.BottomCustomDialog
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.core.j_2
import kotlinx.coroutines.launch


class CarSelectCallback(val adapter: CarManageUnassignedAdapter, val car: CarInfoBean, val targetCar: CarInfoBean, val kind: Int) : RequestCallBack<Any?> {
    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val places = result as List<PlaceBean>
                //地点选择
                val popupInfo = j_2()
                popupInfo.e = false
                popupInfo.c = false
                val placeSelectDialog = BottomCustomDialog(adapter.context, adapter.context.getString(R.string.confirm_place), places, callBack = CarSelectCallback(adapter, car, targetCar, 1)).apply {
                    this.popupInfo = popupInfo
                }
                placeSelectDialog.show()
            }
            else -> {
                val placeBean = result as PlaceBean
                val id = car.id
                val venueId = placeBean.id
                val callBack = UnassignedResultCallback(adapter, targetCar, 1)
                // The loading dialog shown here is dismissed in the finally block of
                // resultCallCoroutine, whatever the outcome.
                LoadingUtils.getInstance().showDialog(adapter.context)
                UserSession.getInstance()
                val paramsQuery = linkedMapOf<String, Any?>(
                    "agent_id" to UserSession.getUid(),
                    "id" to id,
                    "venue_id" to venueId,
                    "type" to 1,
                )
                adapter.lifecycleScope.launch {
                    resultCallCoroutine({ mapRequestInvoker(paramsQuery) }, callBack)
                }
            }
        }
    }
}
