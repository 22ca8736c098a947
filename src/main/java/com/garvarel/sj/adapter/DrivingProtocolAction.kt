/*
 * Receives a loaded DrivingProtocolBean and shows its name and content in a
 * UserDrivingProtocolDialog. Confirming runs PlaceCarBillingAction with the stored adapter,
 * position and car, plus a final argument of 1.
 */
package com.garvarel.sj.adapter

import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.DrivingProtocolBean
import com.garvarel.sj.dialog.UserDrivingProtocolDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class DrivingProtocolAction(private val adapter: PlaceCarAdapter, private val position: Int, private val carInfo: CarInfoBean?): (DrivingProtocolBean) -> Unit {
    override fun invoke(protocol: DrivingProtocolBean) {
        val dto = protocol
        PlaceCarAdapter.ITEM_TYPE
        adapter.context
        val xPopupUtils = PopupInfo()
        val dialog: BasePopupView = UserDrivingProtocolDialog(
            adapter.context, dto.name, dto.content,
            onConfirm = PlaceCarBillingAction(adapter, position, carInfo, 1)
        )
        dialog.popupInfo = xPopupUtils
        dialog.show()
    }
}
