/*
 * Shows a grid of picked images capped at maxCount, with an extra "add" tile after the images
 * while there is room. getItemCount and getItemViewType together decide where that tile sits.
 * onCreateViewHolder inflates the delete layout for type 1 and the add layout otherwise.
 * onBindViewHolder loads each image with Coil and wires the delete button to RemovePictureAction,
 * and the add tile to a gallery picker. The picker appends its results to items and refreshes the
 * whole list, so the count and the add tile are worked out again.
 */
package com.garvarel.sj.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import media.MediaPaths
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.noober.background.view.BLTextView
import java.io.File

class AddPictureAdapter @JvmOverloads constructor(
    val maxCount: Int,
    @ColorRes
    private val colorRes: Int = R.color.floating_dialog_bg
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<LocalMedia>()

    /**
     * One slot is reserved for the add tile only while below the cap: with maxCount 3, two items
     * give 3 rows and three items give 3 rows with no add tile.
     */
    override fun getItemCount(): Int {
        return if (items.size < maxCount) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Both branches equal items.size, so the add tile is the row just after the last image.
        // With 2 items, position 2 is type 2. When the list is full, no position reaches size, so
        // every row is type 1.
        val targetPosition = if (items.isEmpty()) 0 else items.size
        return if (position == targetPosition) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuickViewHolder
        when (holder.itemViewType) {
            1 -> {
                val iv = holder.getView<ShapeableImageView>(R.id.iv)
                val path = MediaPaths.pathOf(items[position])
                if (path != null) {
                    // Remote URLs load as they are; local paths become a content Uri or a File
                    val data: Any = if (!path.startsWith("http://") && !path.startsWith("https://")) {
                        if (path.startsWith("content://")) Uri.parse(path) else File(path)
                    } else {
                        path
                    }
                    val imageLoader = Coil.imageLoader(iv.context)
                    val builder = ImageRequest.Builder(iv.context)
                        .data(data)
                        .target(iv)
                    // A failed load shows the launcher icon in place of the image.
                    builder.error(R.mipmap.ic_launcher)
                    imageLoader.enqueue(builder.build())
                } else {
                    // Clearing the drawable stops a recycled holder from still showing the
                    // previous row's image.
                    iv.setImageDrawable(null)
                }
                // The action captures the position at bind time as the index it will remove.
                holder.getView<BLTextView>(R.id.tvDel)
                    .clicks(com.garvarel.sj.adapter.RemovePictureAction(this, position))
            }
            2 -> {
                holder.getView<ShapeableImageView>(R.id.iv).run {
                    // Only the add tile gets colorRes as its background; image rows keep their
                    // layout's look.
                    setBackgroundColor(ContextCompat.getColor(holder.itemView.context, colorRes))
                }
                holder.itemView.clicks(com.garvarel.sj.adapter.ActionLambda(holder, this, 0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_oper_picture_del, parent, false)
                QuickViewHolder(inflate)
            }
            else -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_oper_picture_add, parent, false)
                QuickViewHolder(inflate)
            }
        }
    }

    /**
     * Removes the captured index from items and notifies only that one removal, so the row count
     * drops by one and the add tile can return.
     */
    class RemovePictureAction(private val adapter: AddPictureAdapter, val index: Int) : () -> Unit {
        override fun invoke() {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    class ActionLambda(private val holder: QuickViewHolder, private val adapter: AddPictureAdapter) :
        () -> Unit {
        override fun invoke() {
            // Opens an image-only gallery in single-select mode with no camera entry.
            PictureSelector.create(holder.itemView.context)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null) {
                            adapter.items.addAll(result)
                        }
                        // A full refresh is needed because adding can change both the row count
                        // and whether the add tile exists; this runs even when result is null.
                        adapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

}
