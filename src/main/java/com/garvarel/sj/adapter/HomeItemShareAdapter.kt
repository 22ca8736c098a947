/*
 * Renders share cards that do not read the bound string item. Each row shows the same remote image
 * with its top two corners rounded, fixed title and price text, and a button that opens the
 * DRIVING1 path through Navigator.navigateNormal.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.AdapterHomeItemShareBinding

class HomeItemShareAdapter : BaseQuickAdapter<String, HomeItemShareAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // 仅上方两个角为圆角
        val topLeftRadius = dpToPx(context, 5f)
        // Both radii are 5dp converted to pixels for the current display density.
        val topRightRadius = dpToPx(context, 5f)
        holder.binding.ivPic.load("https://img.iplaysoft.com/wp-content/uploads/2019/free-images/free_stock_photo.jpg") {
            // The two-argument RoundedCornersTransformation sets the top-left and top-right radii
            // and leaves both bottom corners square.
            transformations(RoundedCornersTransformation(topLeftRadius, topRightRadius))
        }
        holder.binding.tvTitle.text = "真是个大冤种"
        holder.binding.tvPrice.text = "10分钟8电池"
        holder.binding.btnDriving.clicks{
            Navigator.navigateNormal(context, SJPaths.DRIVING1)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterHomeItemShareBinding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterHomeItemShareBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
