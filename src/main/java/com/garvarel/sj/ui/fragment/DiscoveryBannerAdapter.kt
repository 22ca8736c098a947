/*
 * Shows discovery banners as images: for each bound BannerBean, Coil loads discoveryImg and rounds
 * all four corners by one radius, which dpToPx derives from 4 dp using the owning fragment's
 * context.
 */
package com.garvarel.sj.ui.fragment

import coil.load
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import coil.transform.RoundedCornersTransformation

class DiscoveryBannerAdapter(private val fragment: DiscoveryFragment) :
    BannerImageAdapter<BannerBean>(null) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        holder.imageView.load(data.discoveryImg) {
            // The radius is recomputed inside the request block each time a page is bound.
            val dpToPx = dpToPx(fragment.mContext, 4f)
            transformations(RoundedCornersTransformation(dpToPx, dpToPx, dpToPx, dpToPx))
        }
    }
}
