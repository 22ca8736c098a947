/*
 * Lists the user's appointments and lets each row be ended or cancelled. onResume resets page to 1
 * and reloads with the loader, so the list starts over every time the screen comes back. Load-more
 * pages forward from there. Ending a drive goes through a DrivingPageViewModel owned by this
 * activity. Its stopCoop signal, and the refresh_data event, both restart the list at page 1
 * without the loader.
 */
package com.garvarel.sj.ui.activity

import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.garvarel.mylibrary.R
import com.garvarel.sj.adapter.MyAppointmentAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityMyAppointmentBinding
import com.garvarel.app.model.MyAppointmentRequestContinuation
import com.garvarel.app.model.MyAppointmentParamsContinuation
import com.garvarel.app.model.MyAppointmentViewModel
import com.garvarel.sj.ui.driving.DrivingPageViewModel
import com.garvarel.sj.utils.UserSession


@Route(path = "/app/MyAppointmentActivity")
class MyAppointmentActivity : BaseActivity<MyAppointmentViewModel, ActivityMyAppointmentBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var adapter: MyAppointmentAdapter
    @JvmField
    var page: Int = 1

    /**
     * Created on first use with this activity as its owner. The adapter's start listener and the
     * stopCoop observer in initData therefore share one instance.
     */
    private val drivingPageViewModel: DrivingPageViewModel by lazy {
        ViewModelProvider(this)[DrivingPageViewModel::class.java]
    }

    override fun initView() {
        viewModel.setTitleText("\u6211\u7684\u9884\u7ea6")

        adapter = MyAppointmentAdapter(lifecycleScope)
        // End driving (status 3) sends type "3" for the order; its success posts stopCoop, which
        // reloads the list below.
        adapter.startListener = { drivingPageViewModel.startDriveing("", it, "3", "") }
        // Sends the user id and the row's order number. The outcome goes to viewModel.cancelEvent,
        // not dataEvent, so it does not replace the list data.
        adapter.cancelListener = {
            val map = LinkedHashMap<String, Any>()
            map["uid"] = UserSession.getUserId()
            map["order_no"] = it
            viewModel.launchRequest(MyAppointmentParamsContinuation(viewModel, map, null), viewModel.cancelEvent)
        }
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        // Observed with this activity as lifecycle owner, so updates arrive only while the
        // activity is at least started.
        drivingPageViewModel.stopCoop.observe(this) {
            page = 1
            loadData(false)
            binding.refresh.k()
        }
    }

    /**
     * page is reset before loading, so a resumed screen shows page 1 again rather than continuing
     * from the last page loaded.
     */
    override fun onResume() {
        page = 1
        loadData(true)
        super.onResume()
    }

    override fun initClick() {
        // Raised before loading, so after a reset to 1 the next load-more asks for page 2.
        binding.refresh.u(OnLoadMoreListener {
            page++
            loadData(false)
        })
    }

    fun loadData(showLoader: Boolean) {
        val map = LinkedHashMap<String, Any>()
        // Touch the session holder before the user id is read
        UserSession.instance
        UserSession.getInstance()
        map["uid"] = UserSession.getUserId()
        map["page"] = page
        map["size"] = 10
        viewModel.launchRequest(MyAppointmentRequestContinuation(viewModel, map, null), viewModel.dataEvent, showLoader)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            // Same reset as the stopCoop observer: back to page 1, reloaded without the loader.
            R.id.refresh_data -> {
                page = 1
                loadData(false)
                binding.refresh.k()
            }
        }
    }
}
