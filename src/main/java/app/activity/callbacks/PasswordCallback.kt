/*
 * Handles a password entered on SettingActivity. In mode 2 it submits the password with the
 * session uid through a request whose result feeds logoutEvent; any other mode hands it to
 * updatePassword with 1.
 */
package app.activity.callbacks

import com.garvarel.app.model.SettingUpdateCoroutine2
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.utils.UserSession


class PasswordCallback(val mode: Int, val activity: SettingActivity) : (String) -> Unit {
    override fun invoke(pass: String) {
        if (mode == 2) {
            val viewModel = activity.viewModel
            // The password is also stored in viewModel.uid before the request is built.
            viewModel.uid = pass
            val map = LinkedHashMap<String, Any>()
            // Called for its side effect before the uid is read
            UserSession.getInstance()
            map["agent_id"] = UserSession.getUid()
            map["password"] = pass
            viewModel.launchRequest(
                SettingUpdateCoroutine2(viewModel, map, null),
                viewModel.logoutEvent
            )
        } else {
            activity.viewModel.updatePassword(1, pass)
        }
    }
}
