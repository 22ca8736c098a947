/*
 * Edits a list of PlayBillingBean price tiers, where each row has a minutes field and a price
 * field. Text watchers write every edit back into the row's item. On each bind the holder's old
 * watchers are removed before setText, so the programmatic text does not trigger them and a
 * recycled row stops writing into its previous item. New watchers are then attached for the
 * current item.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.bean.PlayBillingBean
import com.garvarel.sj.databinding.AdapterCarPriceBinding

class CarPriceAdapter(
    val type : Int // 类型：101 时第一项可显示添加按钮
) : BaseQuickAdapter<PlayBillingBean, CarPriceAdapter.VH>(){

    override fun onBindViewHolder(holder: VH, position: Int, item: PlayBillingBean?) {
        item ?: return
        holder.run {
            // Removing the watchers must happen before setText below; otherwise the new text would
            // be written into the old item that a recycled holder still points to.
            minuteWatcher?.let { binding.edtMinute.removeTextChangedListener(it) }
            priceWatcher?.let { binding.edtPrice.removeTextChangedListener(it) }
            binding.edtMinute.setText(item.unitTime)
            binding.edtPrice.setText(item.unitPrice)
            minuteWatcher = UnitTimeWatcher(item).also { binding.edtMinute.addTextChangedListener(it) }
            priceWatcher = UnitPriceWatcher(item).also { binding.edtPrice.addTextChangedListener(it) }
            // The add button shows only on the first row, only when type is 101, and only while
            // there are fewer than six rows (for example, 5 rows shows it and 6 hides it).
            binding.btnAdd.isVisible = layoutPosition == 0 && type == 101 && itemCount < 6
            binding.btnAdd.clicks { coil.decode.TaskRunnable(1, this@CarPriceAdapter)() }
            binding.btnDelete.isVisible = itemCount > 1 && layoutPosition > 0
            binding.btnDelete.clicks {
                // The condition is checked again at click time, and layoutPosition is read then,
                // so the row's current position is removed even after earlier rows have shifted.
                if (itemCount > 1 && layoutPosition > 0) removeAt(layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterCarPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The watchers are kept on the holder so that the next bind can detach exactly the
         * listeners it added.
         */
        var minuteWatcher : UnitTimeWatcher? = null
        var priceWatcher : UnitPriceWatcher? = null
        constructor(parent: ViewGroup) : this(
            AdapterCarPriceBinding.inflate(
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
