/*
 * Binds venue cards for a two-column feed. Each card is sized to half the screen width, and its
 * image gets one of two fixed heights chosen from position and item count. The card root receives
 * a click handler built from PlaceNavigator(item, 0).
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.AdapterHomeItemBinding

class HomeItemAdapter : BaseQuickAdapter<PlaceBean, HomeItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: PlaceBean?) {
        item?.let {
            val screenW = context.resources.displayMetrics.widthPixels
            // Half of the screen width after a 10dp gap; on a 1080px screen at density 3 that is
            // (1080 - 30) / 2 = 525px.
            val widthPix = (screenW - dpToPxInt(context, 10f)) / 2
            val defaultHeightPix = dpToPxInt(context, 222f)
            val randomHeightPix = dpToPxInt(context, 272f)

            val pos = position
            val itemCount = itemCount
            // Position 0 is always 222dp. The other short slot is the last item when the count is
            // even, and the second-to-last when it is odd. So with 5 items, positions 0 and 3 are
            // 222dp and positions 1, 2 and 4 are 272dp.
            val heightPix =
                if (pos == DEFAULT_POSITION) defaultHeightPix
                else if (itemCount % 2 == 0) {
                    if (pos == itemCount - 1) defaultHeightPix else randomHeightPix
                } else {
                    if (pos == itemCount - 2) defaultHeightPix else randomHeightPix
                }
            with(holder.binding) {
                //设置宽度
                root.layoutParams = root.layoutParams.apply { width = widthPix }
                //固定图片高度
                ivPic.layoutParams = ivPic.layoutParams.apply { height = heightPix }
                //加载图片
                if (item.venue_image != null && item.venue_image!!.size > 0) {
                    ivPic.load(item.venue_image!![0])
                }
                tvTitle.text = item.venue_name
                tvLab.text = item.labels
                tvQueue.text = context.getString(com.garvarel.sj.R.string.text_queue, item.queue)
                // The " | " suffix separates the driving text from the online text that follows
                // it.
                tvDriving.text = context.getString(com.garvarel.sj.R.string.driving_surplus, item.driving) + " | "
                tvOnline.text = context.getString(com.garvarel.sj.R.string.text_online, item.online)

                //navigator
                root.clicks(PlaceNavigator(item, 0))
            }
        }
    }

    class VH(val binding: AdapterHomeItemBinding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterHomeItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
