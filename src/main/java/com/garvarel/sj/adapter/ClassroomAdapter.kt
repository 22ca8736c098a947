/*
 * Shows video rows, each holding a GSY video player. The item string is never read: every row gets
 * the same fixed title, category and video address. Each bind prepares the player lazily, hides
 * its title and back button, sets up fullscreen switching, and attaches a centre-cropped cover
 * image. The player is tagged with the adapter name and row position, which the library uses to
 * tell which list row owns playback.
 */
package com.garvarel.sj.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.AdapterClassroomBinding
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class ClassroomAdapter : BaseQuickAdapter<String, ClassroomAdapter.VH>(){

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.run {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPxInt(context, if (layoutPosition == 0) 10f else 0f)
            binding.tvTitle.text = "如何实现驾驶技术提高？"
            binding.tvClassification.text = "分类：驾驶教程"
            // setUpLazy only stores the source with caching enabled; loading waits until playback
            // starts.
            binding.detailPlayer.setUpLazy("https://media.example/classroom/10月20日(1)_1729438635765.mp4", true, null, null, "")
            binding.detailPlayer.titleTextView.visibility = View.GONE
            binding.detailPlayer.backButton.visibility = View.GONE
            binding.detailPlayer.setNeedShowWifiTip(false)
            binding.detailPlayer.setNeedLockFull(true)
            binding.detailPlayer.fullscreenButton.clicks {
                // The adapter's context is cast to Activity, so this adapter must be used with an
                // Activity context, or the click throws ClassCastException.
                val orientationUtils = OrientationUtils(context as Activity, binding.detailPlayer)
                orientationUtils.resolveByClick()
                // The orientation listener is released right after the click has switched the
                // orientation, so it does not stay registered for this row.
                orientationUtils.releaseListener()
                binding.detailPlayer.startWindowFullscreen(context, true, true)
            }
            binding.detailPlayer.playTag = "ClassroomAdapter"
            binding.detailPlayer.playPosition = position
            binding.detailPlayer.setShowFullAnimation(true)
            binding.detailPlayer.setIsTouchWiget(false)
            // A new cover ImageView is created on every bind, using the bg_video_cover drawable
            // with centre crop.
            binding.detailPlayer.thumbImageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.bg_video_cover)
            }
            binding.detailPlayer.thumbImageView.clicks { }
            binding.detailPlayer.initUIState()
            // setShowType sets a static, player-wide option, so each bind changes it for every
            // player rather than only this row.
            GSYVideoType.setShowType(1)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterClassroomBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterClassroomBinding.inflate(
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
