/*
 * Backs the live-room settings screen: kind 0 loads the settings, and any other kind copies the
 * form fields into activity.liveRoom and saves it. Saving stops with a toast when streamUrl is
 * null or when a group has a link but no title. Otherwise the whole liveRoom object is sent to the
 * view model, and the result arrives on statusEvent.
 */
package app.activity.callbacks

import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.app.model.LiveStreamingCoroutine
import com.garvarel.app.model.LiveStreamingRoomRequest
import com.garvarel.sj.ui.activity.LiveStreamingActivity

class LiveStreamingCallback(private val activity: LiveStreamingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Load the live room settings
            0 -> {
                val vm = activity.viewModel
                vm.launchRequest(LiveStreamingCoroutine(vm, null), vm.dataEvent)
            }
            // Save the live room settings
            else -> {
                // The return inside run leaves invoke itself, so nothing is saved without a room
                // id.
                val roomId = activity.streamUrl ?: run {
                    ToastUtil.show(R.string.banner_header_error)
                    return
                }
                val binding = activity.binding
                activity.liveRoom.siteId = roomId
                activity.liveRoom.titleTiktok = binding.edtDyName.text.toString()
                activity.liveRoom.linkUrlTiktok = binding.edtDyId.text.toString()
                // Checkbox states are stored as 1 for checked and 0 for unchecked.
                activity.liveRoom.statusTiktok = if (binding.cbDyEnable.isChecked) 1 else 0
                activity.liveRoom.isLiveBroadcastTiktok = if (binding.cbDyLive.isChecked) 1 else 0
                // A link without a title aborts the save: link "abc" with an empty name field
                // shows the toast and sends no request. A title with no link is allowed.
                if (!activity.liveRoom.linkUrlTiktok.isNullOrEmpty() && activity.liveRoom.titleTiktok.isNullOrEmpty()) {
                    ToastUtil.show(R.string.title_input_null)
                    return
                }
                activity.liveRoom.titleKwai = binding.edtKsName.text.toString()
                activity.liveRoom.linkUrlKwai = binding.edtKsId.text.toString()
                if (!activity.liveRoom.linkUrlKwai.isNullOrEmpty() && activity.liveRoom.titleKwai.isNullOrEmpty()) {
                    ToastUtil.show(R.string.mine_enter_nickname)
                    return
                }
                activity.liveRoom.statusKwai = if (binding.cbKsEnable.isChecked) 1 else 0
                activity.liveRoom.isLiveBroadcastKwai = if (binding.cbKsLive.isChecked) 1 else 0

                val vm = activity.viewModel
                val config = activity.liveRoom
                vm.launchRequest(LiveStreamingRoomRequest(vm, config, null), vm.statusEvent)
            }
        }
    }
}
