/*
 * Binds area cards that show an image with rounded corners, a name, partition and vehicle counts
 * with a gray separator, and a bold main-color balance. Exactly one card can look selected: the
 * one whose current layout position equals selectedPosition. That card gets a main-color 2-width
 * border and a visible check icon, while every other card gets a plain white background with the
 * icon hidden. Changing selectedPosition does not redraw anything by itself, so the caller must
 * notify the affected rows.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.R
import com.garvarel.sj.bean.AreaBean
import com.garvarel.sj.databinding.AdapterSelectAreaBinding
import com.garvarel.sj.utils.DrawableUtils
import coil.transform.RoundedCornersTransformation

class SelectAreaAdapter : BaseQuickAdapter<AreaBean, SelectAreaAdapter.VH>(){

    /**
     * -1 matches no layout position, so no card is selected until a real position is stored.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: VH, position: Int, item: AreaBean?) {
        item?.let { data ->
            holder.binding.apply {
                // Load image with coil
                val radius = context.dpToPx(4f)
                ivPic.load(data.image) {
                    transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                }

                // Set text content
                tvName.text = data.agent_name
                
                // Set partitions number with color
                val partitionsText = "分区数｜${data.partitions_number}个"
                val partitionsSpannable = SpannableString(partitionsText).apply {
                    // In "分区数｜N个", indexes 0 to 2 are the label and index 3 is the full-width bar,
                    // so the span from 3 to 4 grays only that bar.
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.textColorGray)),
                        3, 4, // Start and end position of the color change
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvChildNum.text = partitionsSpannable

                // Set vehicles number with color
                val vehiclesText = "车辆数｜${data.vehicles_number}个"
                val vehiclesSpannable = SpannableString(vehiclesText).apply {
                    // The label has the same three-character length as the partitions line, so the
                    // same 3 to 4 span again covers only the bar.
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.textColorGray)),
                        3, 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvCarNum.text = vehiclesSpannable

                // Set user balance with color and style
                val balanceText = "剩余金额 ¥${data.balance}"
                val balanceSpannable = SpannableString(balanceText).apply {
                    // In "剩余金额 ¥N", indexes 0 to 3 are the label and index 4 is the space, so
                    // starting at 5 colors the "¥" and the amount through to the end.
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.mainColor)),
                        5, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The bold style covers the same 5-to-end range, so the currency sign and the
                    // number are both colored and bold.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        5, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvUserPrice.text = balanceSpannable

                // Handle selection state
                if (selectedPosition == holder.layoutPosition) {
                    // The selected look is compared with the holder's layout position at bind
                    // time, so it is correct only if the rows are rebound after selectedPosition
                    // changes.
                    holder.itemView.background = DrawableUtils.createBackground(
                        context,
                        R.color.white,
                        4f,
                        strokeColor = R.color.mainColor,
                        strokeWidth = 2f
                    )
                    ivSelect.visibility = View.VISIBLE
                } else {
                    // The unselected background has no stroke, and it is always reassigned so that
                    // a recycled row loses a previous selection border.
                    holder.itemView.background = DrawableUtils.createBackground(
                        context,
                        R.color.white,
                        4f
                    )
                    ivSelect.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(val binding: AdapterSelectAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterSelectAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
