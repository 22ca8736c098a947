/*
 * Binds each CarInfoBean to a row in a list of unassigned cars. Coil loads the car image, and a
 * lock icon appears for password cars. The name, top speed, style and battery text are filled in,
 * and a coloured dot marks the car online or offline. The row's three buttons pass the item to
 * click handlers: two CarUnassignedAction instances that differ only in the final 0 or 1, and one
 * CarDetailNavigator. VH inflates the row layout without attaching it to the parent, because
 * RecyclerView attaches item views itself.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterCarManageUnassignedBinding

class CarManageUnassignedAdapter(@JvmField val lifecycleScope: LifecycleCoroutineScope) : BaseQuickAdapter<CarInfoBean, CarManageUnassignedAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: CarInfoBean?) {
        // A null item returns before anything is bound, so the row's views and click handlers are
        // left as they were.
        item ?: return
        holder.binding.apply {
            val imageLoader = Coil.imageLoader(ivCar.context)
            val request = ImageRequest.Builder(ivCar.context)
                .data(item.vehicle_image)
                .target(ivCar)
                .build()
            // enqueue is asynchronous: the image arrives in ivCar later, after this method has
            // returned.
            imageLoader.enqueue(request)
            // The lock shows only when is_password is exactly 1; any other value hides it, which
            // also resets a recycled row.
            ivLock.isVisible = item.is_password == 1
            tvName.text = item.vehicle_name
            val topSpeed = item.top_speed
            // A null or empty top speed is replaced by "--" before formatting into car_max_speed,
            // so "" shows as "--" rather than a blank value.
            tvSpeed.text = context.getString(R.string.car_max_speed, if (topSpeed.isNullOrEmpty()) "--" else topSpeed)
            val vehicleIntroduction = item.vehicle_introduction
            tvStyle.text = context.getString(R.string.car_style, if (vehicleIntroduction.isNullOrEmpty()) "--" else vehicleIntroduction)
            tvElectricity.text = "电力：${item.vehicle_battery}"
            // Only vehicle_state 0 counts as offline with a red dot; every other value, including
            // unexpected ones, takes the online branch with a green dot.
            if (item.vehicle_state == 0) {
                tvOffline.text = "离线"
                val color = context.getColor(R.color.red_FFE3101D)
                // A new oval drawable is built on every bind, so a recycled row never keeps the
                // previous car's dot colour.
                viewRedDot.background = GradientDrawable().apply {
                    setShape(GradientDrawable.OVAL)
                    setColor(color)
                }
            } else {
                tvOffline.text = "在线"
                val color = context.getColor(R.color.green_FF09FF00)
                viewRedDot.background = GradientDrawable().apply {
                    setShape(GradientDrawable.OVAL)
                    setColor(color)
                }
            }
            // Handlers are set again on each bind so they refer to the current item; the last
            // argument, 0 here and 1 on the next line, tells the delete and bind actions apart.
            btnDelete.clicks(CarUnassignedAction(this@CarManageUnassignedAdapter, item, item, 0))
            btnBind.clicks(CarUnassignedAction(this@CarManageUnassignedAdapter, item, item, 1))
            btnDel.clicks(CarDetailNavigator(item, 1))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterCarManageUnassignedBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterCarManageUnassignedBinding.inflate(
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
