package com.garvarel.sj.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.HomeTabAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.ActivityUserRechargeBinding
import com.garvarel.sj.event.PaySuccessEvent
import com.garvarel.app.model.UserRechargeHashParamsCoroutine
import com.garvarel.app.model.UserRechargeViewModel
import com.garvarel.sj.ui.fragment.RechargeItemFragment
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.utils.WxUtil
import com.garvarel.sj.widget.PagerAdapter
import event.MainThreadSubscriber
import org.greenrobot.eventbus.ThreadMode


/*
充值中心
 */
@Route(path = "/app/UserRechargeActivity")
class UserRechargeActivity : BaseActivity<UserRechargeViewModel, ActivityUserRechargeBinding>() {

    lateinit var tabAdapter: HomeTabAdapter
    lateinit var pagerAdapter: PagerAdapter
    val handler: Handler =
        Handler(Looper.getMainLooper()) { true }

    override fun initView() {
        getViewModel().setTitleAndColor(R.string.string_user_title_recharge, R.color.white)
        WxUtil.initWxUtils(this)
        tabAdapter = HomeTabAdapter()
        binding.rcTab.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcTab.adapter = tabAdapter
        pagerAdapter = PagerAdapter(supportFragmentManager, lifecycle)
        binding.viewpager.isUserInputEnabled = true
        binding.viewpager.setAdapter(pagerAdapter)
    }

    override fun initData() {
        val viewModel = getViewModel()
        val map = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        map["uid"] = UserSession.getUid()
        viewModel.launchRequest(UserRechargeHashParamsCoroutine(viewModel, map, null), viewModel.hashData)

        val mList: MutableList<TabBean> = ArrayList()

        mList.add(TabBean("0", "普通充值"))
        mList.add(TabBean("1", "首充优惠"))

        tabAdapter.submitList(mList)

        //加载Fragment
        val fm: MutableList<Fragment> = java.util.ArrayList()
        for (item in mList) {
            val fragment = RechargeItemFragment()
            val bundle = Bundle()
            // Each page gets its tab's itemValue ("0" or "1") under "tabId".
            bundle.putString("tabId", item.itemValue)
            fragment.arguments = bundle
            fm.add(fragment)
        }
        // Pages are added in the same order as mList, so one position indexes both the tab and the
        // page.
        pagerAdapter.setItems(fm)
        //设置预加载数量
        binding.viewpager.offscreenPageLimit = fm.size - 1
    }

    override fun initClick() {

        clicks(binding.btnRecharge) {
            getViewModel().postRecharge("1", "1")
        }

        // Jumps straight to the page; onPageSelected then updates the tab highlight.
        tabAdapter.onTabClickListener =
            { rv, view, position, data ->
                binding.viewpager.setCurrentItem(position, false)
            }

        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for swipes as well as tab clicks, so the tab strip follows the page either way.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.setSelectedIndex(position)
            }
        })
    }

    /**
     * 微信支付成功
     */
    @MainThreadSubscriber(threadMode = ThreadMode.MAIN)
    fun WXPaySuccess(event: PaySuccessEvent) {
        // Leaves the recharge page once a pay-success event arrives.
        ToastUtil.show("支付成功")
        finish()
    }
}
