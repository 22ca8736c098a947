/*
 * Lists selectable areas for the current user in a three-column grid and saves the choice through
 * SelectAreaAction. initView creates the lateinit adapter, so it must run before initClick, which
 * attaches listeners to that adapter. The chosen item's id is kept in areaName, and both item taps
 * and the confirm button check it.
 */
package com.garvarel.sj.ui.activity

import app.activity.callbacks.SelectAreaAction
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.adapter.SelectAreaAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivitySelectAreaBinding
import com.garvarel.app.model.SelectAreaQueryContinuation
import com.garvarel.app.model.SelectAreaViewModel
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.noober.background.view.BLTextView
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 选择经营区域
 */
@Route(path = "/app/SelectAreaActivity")
class SelectAreaActivity : BaseActivity<SelectAreaViewModel, ActivitySelectAreaBinding>() {

    companion object {
        const val defaultValue = 0
    }


    /**
     * Filled from the "data" extra by the generated injector; stays null when the extra is absent,
     * and 0 selects the permission title.
     */
    @JvmField
    var type: Int? = null

    /**
     * Also injected; "from_register" makes both back paths open MainActivity before finishing.
     */
    @JvmField
    var from: String? = null

    //业务区编号
    @JvmField
    var areaName: String = ""

    lateinit var adapter: SelectAreaAdapter
    var pageNum = 1
    override fun initClick() {
        //刷新
        binding.refresh.s()
        binding.refresh.u(OnRefreshListener {
            // The refresh listener resets pageNum and reloads with isShowLoading set to false.
            pageNum = 1
            loadData( false)
        })
        // 点击 Item 选择区域
        adapter.setOnItemClickListener { _, _, position ->
            if (areaName.isEmpty()) {
                // Stores the item's id, not a name; once it is set, later taps only show an error
                // toast, and nothing on this screen clears it.
                areaName = adapter.items[position].id
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            } else {
                viewModel.errorToast("区域已经选择，请点击保存")
            }
        }
        //右上角保存跳转
        val root = viewModel.binding.root
        // The confirm button lives in the view model's title layout, and the !! throws if that
        // layout has no tv_right_shape.
        val rightView = root.findViewById<BLTextView>(R.id.tv_right_shape)!!
        rightView.visibility = View.VISIBLE
        rightView.text = root.context.getString(R.string.confirm_selection)
        rightView.clicks {
            if (areaName.isEmpty()) {
                viewModel.errorToast("请选择区域")
            } else {
                SelectAreaAction(this, 0).invoke()
            }
        }
    }

    override fun initData() {
        loadData(true)

    }

    override fun initView() {
        viewModel.setTitle(if (type == 0) R.string.select_permission else R.string.select_area)
        //点击返回按钮
        viewModel.binding.root.findViewById<View>(R.id.iv_back)!!.clicks {
            // With no type extra the back icon only finishes; the system back callback below
            // checks only from.
            if (type == null) {
                finish()
            } else {
                if (from == "from_register") {
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                    finish()
                } else {
                    finish()
                }
            }
        }
        //设置返回键拦截
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (from == "from_register") {
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                    finish()
                } else {
                    finish()
                }
            }
        })
        adapter = SelectAreaAdapter()
        adapter.isStateViewEnable = true
        // Three columns match the decoration's span count of 3, with 10dp of spacing converted to
        // pixels.
        binding.rc.layoutManager = GridLayoutManager(this, 3)
        binding.rc.addItemDecoration(GridSpacingItemDecoration(3, dpToPxInt(this, 10f), true))
        binding.rc.adapter = adapter
    }

    fun loadData( isShowLoading: Boolean){
        // Every load sends the user's uid with type 2, and the result is posted to areaEvent.
        val params = mutableMapOf<String, Any>()
        params["uid"] = UserSession.uid
        params["type"] = 2
        viewModel.launchRequest(
            SelectAreaQueryContinuation(viewModel, params, null),
            viewModel.areaEvent,
            isShowLoading
        )
    }
}
