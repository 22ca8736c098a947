/*
 * Runs the home screen: an image banner, a horizontal tab list and a ViewPager2. initView builds
 * all three. initClick sends banner and tab clicks to HomeBannerListener and registers
 * HomePageChangeCallback, so page changes move the tab selection. initData requests banner data
 * and tab data. A home refresh message returns both the tab list and the pager to position 0
 * before reloading the tabs.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvarel.sj.R
import com.garvarel.sj.adapter.HomeTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentHomeBinding
import com.garvarel.app.model.HomeViewModel
import com.garvarel.app.model.HomeRequestCoroutine
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter
import com.youth.banner.indicator.RectangleIndicator
import app.ui.HomeBannerListener


class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    var bannerAdapter: HomeBannerAdapter? = null
    /**
     * Not private, because HomePageChangeCallback selects its tabs. It is assigned in
     * initView, which must run before initClick and the page callback use it.
     */
    lateinit var tabAdapter: HomeTabAdapter
    /**
     * It is created in initView, and no items are set here.
     */
    lateinit var pagerAdapter: PagerAdapter

    override fun initView() {
        binding.banner.addBannerLifecycleObserver(this).setIndicator(RectangleIndicator(context), true)
            .setIndicatorGravity(1)
        bannerAdapter = HomeBannerAdapter(this)
        binding.banner.adapter = bannerAdapter

        tabAdapter = HomeTabAdapter()
        binding.rcTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcTab.adapter = tabAdapter

        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        // Swipes are allowed, and each page change reaches HomePageChangeCallback once initClick
        // has registered it.
        binding.viewpager.isUserInputEnabled = true
        binding.viewpager.adapter = pagerAdapter


    }

    override fun initClick() {
        bannerAdapter?.setOnBannerListener(HomeBannerListener(this))
        // The banner and the tab list each get their own HomeBannerListener instance, both bound
        // to this fragment.
        tabAdapter.setOnItemClickListener(HomeBannerListener(this@HomeFragment))

        binding.viewpager.registerOnPageChangeCallback(HomePageChangeCallback(this))
    }

    override fun initData() {
        val model = viewModel
        // The LinkedHashMap keeps its params in insertion order. Here it holds only the uid.
        val params = LinkedHashMap<String, Any?>()
        UserSession.getInstance()
        params["uid"] = UserSession.getUid()
        // The result of HomeRequestCoroutine lands in model.bannerData. Tab data is loaded by the
        // separate call below.
        model.request(HomeRequestCoroutine(model, params, null), model.bannerData)

        viewModel.loadTabData()
    }


    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            R.id.msg_home_refresh -> {
                // Selecting tab 0 directly covers the case where the pager is already on page 0,
                // because setCurrentItem then fires no page change.
                tabAdapter.updateSelectedIndex(0)
                binding.viewpager.setCurrentItem(0, false)
                viewModel.loadTabData()
            }
        }
    }


}
