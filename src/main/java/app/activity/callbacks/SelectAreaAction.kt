/*
 * Runs one of three actions for SelectAreaActivity, chosen by mode: 0 asks the user to confirm the
 * chosen area, 1 leaves the screen, and any other mode submits the chosen area. The confirm
 * dialog's send action is a new instance in mode 2, so confirming leads straight to the submit
 * branch.
 */
package app.activity.callbacks

import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.dialog.CustomDialog
import com.garvarel.app.model.SelectAreaParamsContinuation
import com.garvarel.sj.ui.activity.SelectAreaActivity
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.alibaba.android.arouter.launcher.ARouter


class SelectAreaAction(val activity: SelectAreaActivity, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (this.mode) {
            0 -> {
                // Mode 0 does nothing unless the activity's type is 1.
                if (activity.type == 1) {
                    if (activity.areaName != "") {
                        // areaName holds an item id, so the display name is looked up here; if no
                        // item matches, the message quotes an empty name.
                        val areaBean = activity.adapter.items.firstOrNull { it.id == activity.areaName }
                        val name = areaBean?.agent_name ?: ""
                        val popupInfo = PopupInfo()
                        val customDialog: BasePopupView = CustomDialog(
                            activity,
                            R.string.deselect_area,
                            activity.getString(
                                R.string.deselect_area_dialog_message,
                                "\"" + name + "\""
                            ),
                            send = SelectAreaAction(activity, 2)
                        )
                        customDialog.popupInfo = popupInfo
                        customDialog.show()
                    } else {
                        // An empty areaName means nothing is selected, so a toast is shown instead
                        // of the dialog.
                        ToastUtil.show("\u8bf7\u9009\u62e9\u4e13\u533a")
                    }
                }
            }
            // When coming from registration, MainActivity's route is opened before this screen
            // finishes; otherwise the screen just finishes.
            1 -> if (activity.from == "from_register") {
                ARouter.getInstance()
                ARouter.getInstance().build("/app/MainActivity").navigation()
                activity.finish()
            } else activity.finish()
            else -> {
                val viewModel = activity.viewModel
                val specialId = activity.areaName
                val map = LinkedHashMap<String, Any>()
                // Called for its side effect before the uid is read
                UserSession.getInstance()
                // The result goes to resultEvent; special_id is the id of the selected item.
                map["uid"] = UserSession.getUid()
                map["special_id"] = specialId
                viewModel.launchRequest(
                    SelectAreaParamsContinuation(viewModel, map, null),
                    viewModel.resultEvent
                )
            }
        }

    }
}
