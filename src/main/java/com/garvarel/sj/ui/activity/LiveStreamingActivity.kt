package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.LiveRoomBean
import com.garvarel.sj.databinding.ActivityLiveStreamingBinding
import com.garvarel.app.model.LiveStreamingCoroutine
import com.garvarel.app.model.LiveStreamingViewModel

@Route(path = "/app/LiveStreamingActivity")
class LiveStreamingActivity : BaseActivity<LiveStreamingViewModel, ActivityLiveStreamingBinding>() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var streamUrl: String
    var autoPlay = true
    var liveRoom: LiveRoomBean = LiveRoomBean()
    override fun initView() {
        viewModel.setTitle(2131886405)
    }

    override fun initData() {
        // Runs once per creation with no request map, and the result is delivered through
        // viewModel.resultData.
        viewModel.launchRequest(LiveStreamingCoroutine(viewModel, null), viewModel.resultData)
    }

    override fun initClick() {
        binding.btnSite.clicks {
        }
        binding.btnSave.clicks {
        }
    }
}
