/*
 * Handles two results for the profile-edit screen, chosen by kind: for 0 it previews the first
 * picked media item in the avatar view, then sends a remote URL straight to the view model or
 * uploads a local file first. Any other kind sends the entered nickname with the session uid. Both
 * paths go through the activity's viewModel, and the request outcomes are delivered to its
 * uploadEvent or nameEvent.
 */
package app.activity.callbacks

import coil.load
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.app.model.ChangeInformationImageUploadContinuation
import com.garvarel.app.model.ChangeInformationParamsContinuation
import com.garvarel.sj.ui.activity.ChangeInformationActivity
import com.garvarel.sj.utils.UserSession
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AvatarPickCallback(private val activity: ChangeInformationActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Avatar picked
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = arg as ArrayList<LocalMedia>
                val items = activity.items
                items.clear()
                items.addAll(result)
                val media = items.firstOrNull() ?: return
                // The order is a non-empty compressPath, then realPath, then path, but only null
                // falls through the elvis steps. So compressPath "" with realPath "/a.jpg" gives
                // "/a.jpg", while an empty realPath is kept and caught by the check below.
                val filePath = media.compressPath.takeIf { !it.isNullOrEmpty() }
                    ?: media.realPath
                    ?: media.path
                if (filePath.isNullOrEmpty()) {
                    ToastUtil.show(R.string.update_file_path_error)
                    return
                }
                activity.avatarUrl = filePath
                // Writing the chosen path back means the media object passed to the upload request
                // carries it in compressPath.
                media.compressPath = filePath
                val binding = activity.binding
                (binding.ivAvatar).apply {
                    load(if (filePath.startsWith("http")) filePath else File(filePath)) {
                        placeholder(R.mipmap.icon_user_avatar)
                    }
                }
                if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                    val vm = activity.viewModel
                    vm.updateHeadShot(filePath)
                } else {
                    // Local file: upload it first
                    val vm = activity.viewModel
                    vm.launchRequest(ChangeInformationImageUploadContinuation(listOf(media), vm, null), vm.uploadEvent)
                }
            }
            // Nickname entered
            else -> {
                val inputValue = arg as String
                val vm = activity.viewModel
                vm.pendingValue = inputValue
                val map = HashMap<String, String>()
                map["uid"] = UserSession.uid
                map["name"] = inputValue
                vm.launchRequest(ChangeInformationParamsContinuation(vm, map, null), vm.nameEvent)
            }
        }
    }
}
