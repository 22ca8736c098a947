package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.R
import com.garvarel.sj.bean.LiveRoomBean
import com.garvarel.sj.bean.PlaceBean
import androidx.appcompat.app.AlertDialog
import app.activity.callbacks.LiveStreamingCallback
import com.garvarel.sj.databinding.ActivityLiveStreamingBinding
import com.garvarel.app.model.LiveStreamingCoroutine
import com.garvarel.app.model.LiveStreamingViewModel

@Route(path = "/app/LiveStreamingActivity")
class LiveStreamingActivity : BaseActivity<LiveStreamingViewModel, ActivityLiveStreamingBinding>() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * The chosen site's id; null until a site is picked, and saving asks for one until then.
     */
    var streamUrl: String? = null
    var autoPlay = true
    var liveRoom: LiveRoomBean = LiveRoomBean()
    override fun initView() {
        viewModel.setTitle(R.string.live_broadcast_management)
    }

    override fun initData() {
        // Runs once per creation with no request map, and the result is delivered through
        // viewModel.dataEvent.
        viewModel.launchRequest(LiveStreamingCoroutine(viewModel, null), viewModel.dataEvent)
    }

    override fun initClick() {
        binding.btnSite.clicks(LiveStreamingCallback(this, 0))
        binding.btnSave.clicks(LiveStreamingCallback(this, 1))
    }

    /**
     * The agent's sites: the picked one becomes the site to save, and its live room settings
     * fill the form.
     */
    fun onData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val sites = data as List<PlaceBean>? ?: return
        if (sites.isEmpty()) return
        AlertDialog.Builder(this)
            .setItems(sites.map { it.venue_name ?: "" }.toTypedArray()) { _, which ->
                val site = sites[which]
                streamUrl = site.id
                binding.btnSite.text = site.venue_name
                liveRoom = site.liveRoomInfoVO?.copy() ?: LiveRoomBean()
                binding.edtDyName.setText(liveRoom.titleTiktok)
                binding.edtDyId.setText(liveRoom.linkUrlTiktok)
                binding.cbDyEnable.isChecked = liveRoom.statusTiktok == 1
                binding.cbDyLive.isChecked = liveRoom.isLiveBroadcastTiktok == 1
                binding.edtKsName.setText(liveRoom.titleKwai)
                binding.edtKsId.setText(liveRoom.linkUrlKwai)
                binding.cbKsEnable.isChecked = liveRoom.statusKwai == 1
                binding.cbKsLive.isChecked = liveRoom.isLiveBroadcastKwai == 1
            }
            .show()
    }
}
