package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.AdapterMyPlaceItemBinding

/**
 * mode 0 (venues not open) makes the button open the venue for business and mode 1 (open venues)
 * close it, each after a confirm; any other mode sets no button text.
 */
class MyPlaceItemAdapter(
    @JvmField val mode: Int,//模式：0 或 1，决定按钮样式
    @JvmField val lifecycleScope: LifecycleCoroutineScope,
) :
    BaseQuickAdapter<PlaceBean, MyPlaceItemAdapter.VH>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterMyPlaceItemBinding =
            AdapterMyPlaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: PlaceBean?) {
        val b = item ?: return
        with(holder.binding) {
            when (mode) {
                0 -> {
                    btnChange.isSelected = false
                    btnChange.text = context.getString(R.string.begin_business)
                }

                1 -> {
                    btnChange.isSelected = true
                    btnChange.text = context.getString(R.string.close_business)
                }
            }

            // Only the first image is loaded; a null or empty list clears the image.
            b.venue_image?.let {
                if (it.size > 0) {
                    ivPic.load(it[0])
                } else {
                    ivPic.load(null as String?)
                }
            } ?: ivPic.load(null as String?)
            tvTitle.text = b.venue_name
            tvTips.text = b.labels

            // Invisible rather than gone, so the label keeps its space and the row layout does not
            // shift when there are no labels.
            tvTips.isInvisible = b.labels.isNullOrEmpty()

            tvQueue.text = context.getString(R.string.queue_2, b.people_number)
            tvOnline.text = context.getString(R.string.online_vehicles_1, b.online)
            tvDriving.text = context.getString(R.string.driving_1, b.drive)


            // The confirm dialog and the business request take the mode from the adapter; it is
            // fixed for the adapter, so it matches the text set above.
            btnChange.clicks(PlaceItemAction(this@MyPlaceItemAdapter, b, 0, b))


            // Tapping anywhere on the row opens this row's venue.
            holder.itemView.clicks(PlaceNavigator(b, 1))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


}
