/*
 * Shows a vertical list of images, where each item is passed straight to Coil as the image source.
 * The adapter does nothing else: it sets a spacing margin and starts an asynchronous load into the
 * row's ImageView. VH inflates the image row layout without attaching it to the parent.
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
import com.garvarel.sj.databinding.AdapterCommunityImgBinding

class CommunityImgAdapter : BaseQuickAdapter<String, CommunityImgAdapter.VH>(){

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.run {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPxInt(context, if (layoutPosition != 0) 10f else 0f)
            // The margin is applied before this check, so a null item still gets spacing, but no
            // image request is made and ivPic is left as it was.
            item ?: return
            val imageLoader = Coil.imageLoader(binding.ivPic.context)
            val request = ImageRequest.Builder(binding.ivPic.context)
                .data(item)
                .target(binding.ivPic)
                .build()
            // The request is asynchronous, so the image appears in ivPic after binding has
            // finished.
            imageLoader.enqueue(request)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterCommunityImgBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterCommunityImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
