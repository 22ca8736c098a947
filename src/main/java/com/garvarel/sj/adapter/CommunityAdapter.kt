/*
 * Shows community post rows filled with fixed text: a title, a like count and a message count,
 * plus an image loaded with Coil from a bundled mipmap resource. The item string only decides
 * whether the row is bound; its value is not displayed. Tapping a row navigates through ARouter to
 * the community detail route without passing any data about the row.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.AdapterCommunityBinding

class CommunityAdapter : BaseQuickAdapter<String, CommunityAdapter.VH>(){

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.run {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPxInt(context, if (layoutPosition == 0) 10f else 0f)
            // Because run is inline, this return leaves onBindViewHolder itself, skipping the
            // text, image and click setup.
            item ?: return
            binding.tvTitle.text = "遥控车是一种极具趣味性和娱乐性的玩具车辆"
            binding.tvZan.text = "321"
            binding.tvMsg.text = "123"
            // The like icon appears selected only for the row at position 1; all other rows are
            // unselected.
            binding.ivZan.isSelected = layoutPosition == 1
            val imageLoader = Coil.imageLoader(binding.ivPic.context)
            val request = ImageRequest.Builder(binding.ivPic.context)
                .data(R.mipmap.bg_login)
                .target(binding.ivPic)
                .build()
            imageLoader.enqueue(request)
            // The click listener is replaced on every bind; each row opens the same detail screen.
            itemView.clicks { ARouter.getInstance().build("/app/CommunityDetailActivity").navigation() }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterCommunityBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterCommunityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        const val defaultType = 0
    }

}
