/*
 * Binds a list of strings as announcement rows. Each row shows a fixed title, a fixed date and the
 * launcher icon loaded through Coil. A non-null item is needed only for that binding to happen. A
 * debounced click handler that does nothing is attached to each row.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.AdapterAnnouncementBinding

class AnnouncementItemAdapter : BaseQuickAdapter<String, AnnouncementItemAdapter.VH>() {

    companion object {
        const val defaultType = 0
    }

    class VH(val binding: AdapterAnnouncementBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterAnnouncementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            context.dpToPxInt(if (holder.layoutPosition == 0) 10f else 0f)

        if (item == null) return

        holder.binding.run {
           tvTitle.text ="遥控车是一种极具趣味性和娱乐性的玩具车辆"
           tvTime.text ="2023-11-21"
            val imageLoader = Coil.imageLoader(ivPic.context)
            val request = ImageRequest.Builder(ivPic.context)
                .data(R.mipmap.ic_launcher)
                .target(ivPic)
                .build()
            imageLoader.enqueue(request)
        }

        // clicks replaces any earlier listener, so a recycled view gets no stacked handlers.
        holder.itemView.clicks { }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
