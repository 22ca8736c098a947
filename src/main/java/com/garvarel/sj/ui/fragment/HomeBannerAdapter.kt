/*
 * Shows home banners as images: each bound HomeBannerBean has its image loaded by Coil through the
 * same rounded-corner transformation as the discovery banner, but the radius comes from 0 dp.
 */
package com.garvarel.sj.ui.fragment

import coil.load
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.bean.HomeBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import coil.transform.RoundedCornersTransformation

class HomeBannerAdapter(private val fragment: HomeFragment) :
    BannerImageAdapter<HomeBannerBean>(null) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: HomeBannerBean,
        position: Int,
        size: Int
    ) {
        holder.imageView.load(data.image) {
            val dpToPx = dpToPx(fragment.mContext, 0f)
            transformations(RoundedCornersTransformation(dpToPx, dpToPx, dpToPx, dpToPx))
        }
    }
}
