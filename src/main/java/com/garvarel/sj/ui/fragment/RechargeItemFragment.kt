/*
 * Recharge page for one tab, chosen by the "tabId" argument. Tab "0" is custom recharge with an
 * amount input and sends RechargeItemRequest, and any other tab sends RechargeItemQuery; both
 * deliver their results to resultEvent. Items are shown in a three-column grid, and below them the
 * user picks Alipay or WeChat. wechatSelected holds that choice, and updatePaymentSelection
 * repaints both option backgrounds.
 */
package com.garvarel.sj.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garvarel.sj.R
import com.garvarel.sj.adapter.RechargeItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentRechargeItemBinding
import com.garvarel.app.model.RechargeItemQuery
import com.garvarel.app.model.RechargeItemRequest
import com.garvarel.app.model.RechargeItemViewModel
import com.garvarel.sj.utils.DrawableUtils
import com.garvarel.sj.utils.UserSession
import ui.CustomAmountWatcher

class RechargeItemFragment : BaseFragment<RechargeItemViewModel, FragmentRechargeItemBinding>() {
    var tabId: String? = null
    lateinit var adapter: RechargeItemAdapter

    // 是否选中微信支付
    var wechatSelected = false

    private var pendingFlag: Boolean = false

    override fun initView() {
        arguments?.let {
            // A missing argument leaves tabId null, which is handled like any non-custom tab.
            tabId = it.getString("tabId")
        }

        adapter = RechargeItemAdapter()
        binding.rc.layoutManager = GridLayoutManager(context, 3)
        binding.rc.adapter = adapter

        // 只在自定义充值时显示输入框
        binding.llCustomAmount.visibility = if (tabId == "0") View.VISIBLE else View.GONE
        updatePaymentSelection(true, false) // 默认选中支付宝
    }

    override fun initData() {
        val param = mutableMapOf<String, Any>()
        param["uid"] = UserSession.getUid()
        //自定义充值(tabId=="0")
        if (tabId == "0") {
            viewModel.launchRequest(RechargeItemRequest(viewModel, param, null), viewModel.resultEvent, false)
        } else {
            viewModel.launchRequest(RechargeItemQuery(viewModel, param, null), viewModel.resultEvent, false)
        }
    }

    override fun initClick() {
        binding.llAlipay.setOnClickListener { updatePaymentSelection(true, false) }
        binding.llWechat.setOnClickListener { updatePaymentSelection(false, true) }
        // Clicking an item re-applies the current payment method rather than changing it. For
        // example, with wechatSelected false it calls (true, false), so Alipay stays highlighted.
        adapter.itemClickListener = { _, _ -> updatePaymentSelection(!wechatSelected, wechatSelected) }
        binding.edtCustomAmount.addTextChangedListener(CustomAmountWatcher(this))
    }

    /**
     * The two flags are independent, but every caller here passes exactly one true, so one option
     * is highlighted at a time. Only the WeChat flag is stored, and Alipay is taken as its
     * opposite.
     */
    private fun updatePaymentSelection(alipaySelected: Boolean, wechatChecked: Boolean) {
        wechatSelected = wechatChecked
        // Selected options get a light app-colored fill, and unselected ones get a white fill with
        // a grey stroke. Both use an 8f corner radius.
        binding.llAlipay.background = if (alipaySelected) {
            DrawableUtils.createBackground(
                requireContext(),
                color = R.color.color_app_light,
                radius = 8.0f
            )
        } else {
            DrawableUtils.createBackground(
                requireContext(),
                color = R.color.white,
                radius = 8.0f,
                strokeColor = R.color.color_stroke_grey,
                strokeWidth = 1.0f
            )
        }
        binding.llWechat.background = if (wechatChecked) {
            DrawableUtils.createBackground(
                requireContext(),
                color = R.color.color_app_light,
                radius = 8.0f
            )
        } else {
            DrawableUtils.createBackground(
                requireContext(),
                color = R.color.white,
                radius = 8.0f,
                strokeColor = R.color.color_stroke_grey,
                strokeWidth = 1.0f
            )
        }
    }
}
