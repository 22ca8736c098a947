/*
 * Reacts to a LiveData emission by reading the new value from the view model and ignoring the
 * emitted argument. Both branches update the screen, write the changed field into UserSession's
 * last user, save it under the current user type, post msg_user_info_refresh and show a success
 * toast. Only the avatar branch also sets RESULT_OK and closes the activity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.ui.activity.ChangeInformationActivity
import com.garvarel.sj.utils.UserSession

// Shows the changed avatar (mode 0) or nickname (other modes) and stores it in the saved user.
class ChangeInfoObserver(
    val viewModel: ChangeInformationViewModel,
    val activity: Activity,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val avatarUrl = viewModel.headShotUrl
                // A null or empty URL skips everything, so that emission causes no save, refresh
                // or toast.
                if (!avatarUrl.isNullOrEmpty()) {
                    val hostActivity = activity as ChangeInformationActivity
                    hostActivity.avatarUrl = avatarUrl
                    val ivAvatar = hostActivity.binding.ivAvatar
                    // Coil loads the URL into ivAvatar asynchronously and falls back to
                    // default_avatar on failure; the save below does not wait for the image.
                    val imageLoader = coil.Coil.imageLoader(ivAvatar.context)
                    val request = coil.request.ImageRequest.Builder(ivAvatar.context)
                    request.data(avatarUrl)
                    request.target(ivAvatar)
                    request.error(R.mipmap.default_avatar)
                    imageLoader.enqueue(request.build())
                    val lastUser = UserSession.getInstance().lastUser
                    lastUser.avatar = avatarUrl
                    // saveUser is given the userType read back from the same session, so only the
                    // user fields change.
                    UserSession.getInstance().saveUser(lastUser, UserSession.getInstance().userType)
                    EventUtils.postMessage(R.id.msg_user_info_refresh)
                    ToastUtil.show(R.string.usual_actions_success)
                    hostActivity.setResult(Activity.RESULT_OK)
                    hostActivity.finish()
                }
            }
            else -> {
                val pending = viewModel.pendingValue
                if (!pending.isNullOrEmpty()) {
                    val hostActivity = activity as ChangeInformationActivity
                    // Unlike the avatar branch, the activity stays open after the nickname
                    // changes.
                    hostActivity.binding.tvNicknameValue.text = pending
                    val lastUser = UserSession.getInstance().lastUser
                    lastUser.username = pending
                    UserSession.getInstance().saveUser(lastUser, UserSession.getInstance().userType)
                    EventUtils.postMessage(R.id.msg_user_info_refresh)
                    ToastUtil.show(R.string.usual_actions_success)
                }
            }
        }
    }
}
