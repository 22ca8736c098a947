/*
 * Builds a recharge screen: a horizontal tab strip over a ViewPager2 with one RechargeItemFragment
 * per tab, kept in step through the page-change callback. initView must run before initData and
 * initClick, which use the lateinit adapters it creates. Tabs and pages come from the same list,
 * so a tab's position equals its page's position. Payment results arrive either as a
 * PaySuccessEvent on the main thread or through payV2 posting the SDK result to handler.
 */
package com.garvarel.sj.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.decode.TaskRunnable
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
import com.alipay.sdk.app.PayTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


/*
充值中心
 */
@Route(path = "/app/UserRechargeActivity")
class UserRechargeActivity : BaseActivity<UserRechargeViewModel, ActivityUserRechargeBinding>() {

    lateinit var tabAdapter: HomeTabAdapter
    lateinit var pagerAdapter: PagerAdapter
    /**
     * Bound to the main looper so payV2 can post from a worker thread; the callback returns true,
     * marking each message as handled.
     */
    val handler: Handler =
        Handler(Looper.getMainLooper()) { true }

    override fun initView() {
        viewModel.setTitleAndColor(R.string.string_user_title_recharge, R.color.white)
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
        val map = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        map["uid"] = UserSession.getUid()
        // The response is delivered through viewModel.rechargeEvent rather than returned here.
        viewModel.launchRequest(UserRechargeHashParamsCoroutine(viewModel, map, null), viewModel.rechargeEvent)

        val mList: MutableList<TabBean> = ArrayList()

        mList.add(TabBean("0", "普通充值"))
        mList.add(TabBean("1", "首充优惠"))

        tabAdapter.submitList(mList)

        //加载Fragment
        val fm: MutableList<Fragment> = java.util.ArrayList()
        for (item in mList) {
            val fragment = RechargeItemFragment()
            val bundle = Bundle()
            // Each page learns which tab it serves only from this tabId argument, here "0" or "1".
            bundle.putString("tabId", item.itemValue)
            fragment.arguments = bundle
            fm.add(fragment)
        }
        // With two tabs the limit below becomes 1, which keeps both pages alive; ViewPager2
        // rejects 0, so this needs at least two tabs.
        pagerAdapter.setItems(fm)
        //设置预加载数量
        binding.viewpager.offscreenPageLimit = fm.size - 1
    }

    override fun initClick() {

        binding.btnRecharge.clicks {
            TaskRunnable(23, this)()
        }

        // Jumping without animation still fires onPageSelected, which then scrolls the strip and
        // moves the highlight, so both paths share one selection update.
        tabAdapter.setOnItemClickListener { _, _, position ->
            binding.viewpager.setCurrentItem(position, false)
        }

        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.updateSelectedIndex(position)
            }
        })
    }

    /**
     * 微信支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WXPaySuccess(event: PaySuccessEvent) {
        // The screen closes on any PaySuccessEvent; no field of the event is checked.
        ToastUtil.show("支付成功")
        finish()
    }

    /**
     * 支付宝支付: the SDK call blocks, so callers run this off the main thread; its answer goes to
     * handler.
     */
    fun payV2(orderInfo: String) {
        val result = PayTask(this).payV2(orderInfo, true)
        // what = 1 tags the message, and the raw SDK result travels as obj.
        handler.sendMessage(handler.obtainMessage(1, result))
    }
}
