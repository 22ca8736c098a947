package ui

import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.app.model.UploadLocalMediaCoroutine
import com.garvarel.sj.dialog.EditPassDialog
import com.garvarel.sj.ui.fragment.ProxyMyFragment
import com.garvarel.sj.utils.ImagePickerUtils
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.core.PopupInfo

/**
 * The agent's "Me" page: kind 0 changes the avatar, any other kind opens the wallet.
 */
class ProfileClickListener(val fragment: ProxyMyFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        if (kind == 0) {
            // One picture is picked and uploaded; the upload reply reaches ProxyMyResultCallback
            // type 1, which saves it as the new head shot.
            ImagePickerUtils.checkPermissionsAndPick(fragment.requireContext(), 1, arrayListOf()) { list ->
                viewModel.launchRequest(UploadLocalMediaCoroutine(list, viewModel, null), viewModel.headShotEvent)
            }
        } else if (viewModel.balanceInfo?.is_password == 1) {
            // A wallet with a password asks for it first; a correct password reaches clearEvent,
            // whose observer opens the wallet.
            EditPassDialog(fragment.requireActivity()) { password ->
                val params = LinkedHashMap<String, Any>()
                params["agent_id"] = UserSession.getAgentId()
                params["password"] = password
                viewModel.launchRequest({ viewModel.api.checkAgentWalletPassword(params) }, viewModel.clearEvent)
            }.apply { popupInfo = PopupInfo() }.show()
        } else {
            ARouter.getInstance().build("/app/ProxyMoneyActivity").navigation()
        }
    }
}
