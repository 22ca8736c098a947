/*
 * Builds the discovery screen: a tab indicator tied to a ViewPager2 of three child fragments, with
 * an image banner above them. initView sets up the navigator, the pager and then the banner.
 * initClick attaches the banner's click listener and relies on bannerAdapter already existing.
 */
package com.garvarel.sj.ui.fragment

import androidx.fragment.app.Fragment
import androidx.media3.extractor.metadata.id3.ModeDispatcher
import com.garvarel.sj.bean.BannerBean
import com.youth.banner.listener.OnBannerListener
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentDiscoveryBinding
import com.garvarel.app.model.DiscoveryViewModel
import com.garvarel.sj.utils.ViewPager2Helper
import com.garvarel.sj.widget.PagerAdapter
import com.youth.banner.indicator.RectangleIndicator
import app.ui.DiscoveryNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DiscoveryFragment : BaseFragment<DiscoveryViewModel, FragmentDiscoveryBinding>() {
    /**
     * Three titles sit beside the three pages in fragments, listed in the same order.
     */
    val tabTitles = mutableListOf<String>("社区", "华制课堂", "活动公告")
    /**
     * The pages are built once per fragment instance and handed to PagerAdapter with
     * childFragmentManager.
     */
    private val fragments =
        arrayListOf<Fragment>(CommunityFragment(), ClassroomFragment(), AnnouncementFragment())
    var bannerAdapter: DiscoveryBannerAdapter? = null

    override fun initView() {
        val delegate = CommonNavigator(context).apply {
            isAdjustMode = false
            adapter = DiscoveryNavigatorAdapter(
                this@DiscoveryFragment
            )
        }
        binding.tab.navigator = delegate

        vp2Fragm()

        binding.banner.addBannerLifecycleObserver(this).setIndicator(RectangleIndicator(context), true)
            .setIndicatorGravity(2)

        bannerAdapter = DiscoveryBannerAdapter(this)
        binding.banner.adapter = bannerAdapter

    }

    override fun initClick() {
        // While bannerAdapter is still null, the ?. call attaches nothing, so initView must run
        // first.
        @Suppress("UNCHECKED_CAST")
        bannerAdapter?.setOnBannerListener(ModeDispatcher(25) as OnBannerListener<BannerBean>)
    }

    override fun initData() {
        viewModel
    }

    private fun vp2Fragm() {
        binding.vp.apply {
            val pagerAdapter =
                PagerAdapter(childFragmentManager, lifecycle)
            pagerAdapter.setItems(fragments)
            // One page on each side of the current page stays alive, so moving to a neighbouring
            // tab does not recreate it.
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }
        // This is called once both the pager's adapter and the tab bar's navigator are in place.
        ViewPager2Helper.bind(binding.tab, binding.vp)
    }
}
