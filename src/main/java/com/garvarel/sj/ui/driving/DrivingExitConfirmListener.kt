/*
 * Lets an XPopup confirm dialog leave the driving page by calling exitDrivingPage on confirmation.
 */
package com.garvarel.sj.ui.driving

import com.lxj.xpopup.interfaces.OnConfirmListener

internal class DrivingExitConfirmListener(private val activity: DrivingExcavatorHydraulicActivity) : OnConfirmListener {
    override fun onConfirm() {
        activity.exitDrivingPage()
    }
}
