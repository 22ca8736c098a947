/*
 * Creates and binds the car rows of CarManageAllocatedAdapter as a multi-item listener. onCreate
 * inflates AdapterCarManageUnassignedBinding into a CarManageAllocatedAdapter.ItemVH. onBind fills
 * that holder from a CarInfoBean and wires its three buttons to action objects that receive the
 * adapter, the bean and the section index. The top margin is set on every bind, so a recycled
 * holder does not keep the margin of its previous row.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import coil.load
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterCarManageUnassignedBinding

class CarManageViewDelegate(private val adapter: CarManageAllocatedAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<CarInfoBean, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarManageAllocatedAdapter.ItemVH(
            AdapterCarManageUnassignedBinding.inflate(
                LayoutInflater.from(
                    context
                ), container, false
            )
        )
    }

    /**
     * Returns a constant true with no per-item condition.
     */
    fun hasStickyHeader(): Boolean {
        return true
    }

    override fun onBind(holder: RecyclerView.ViewHolder, sectionIndex: Int, item: CarInfoBean?) {
        val adapterHolder = holder as CarManageAllocatedAdapter.ItemVH
        val carInfo = item as CarInfoBean?
        val params = adapterHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the row at layout position 0 gets a 10dp top margin; every other row is set back to
        // 0.
        params.topMargin =
            adapter.context.dpToPxInt(if (adapterHolder.layoutPosition == 0) 10f else 0f)
        // With a null item only the margin changes, and the views keep whatever they showed
        // before.
        if (carInfo != null) {
            val binding = adapterHolder.binding
            binding.ivCar.load(carInfo.vehicle_image)
            binding.ivLock.visibility =
                if (carInfo.is_password == 1) View.VISIBLE else View.GONE
            binding.tvName.text = carInfo.vehicle_name
            // A null or empty top speed or introduction shows "--" inside its format string.
            binding.tvSpeed.text =
                adapter.context.getString(
                    R.string.speed_info,
                    if (carInfo.top_speed.isNullOrEmpty()) "--" else carInfo.top_speed
                )
            binding.tvStyle.text =
                adapter.context.getString(
                    R.string.car_style,
                    if (carInfo.vehicle_introduction.isNullOrEmpty()) "--" else carInfo.vehicle_introduction
                )
            binding.tvElectricity.text =
                "车辆电量：" + carInfo.vehicle_battery
            // vehicle_state 0 shows offline with a red oval dot; any other value shows online with
            // a green one.
            if (carInfo.vehicle_state == 0) {
                binding.tvOffline.text = "离线"
                binding.viewRedDot.setBackground(
                    GradientDrawable().apply {
                        this.shape = GradientDrawable.OVAL
                        this.setColor(
                            adapter.context.getColor(R.color.red)
                        )
                    })
            } else {
                binding.tvOffline.text = "在线"
                binding.viewRedDot.setBackground(
                    GradientDrawable().apply {
                        this.shape = GradientDrawable.OVAL
                        this.setColor(
                            adapter.context.getColor(R.color.green)
                        )
                    })
            }
            // status 1 labels the button for taking the car down, and any other status labels it
            // for putting the car up.
            binding.btnBind.text = if (carInfo.status == 1) "下架车辆" else "上架车辆"
            binding.btnDelete.text = "解绑车辆"
            binding.btnDelete.clicks(
                CarAllocatedAction(adapter, carInfo, sectionIndex, 0)
            )
            // carInfo fills both bean slots of BindCarClickAction, so the swap action it builds
            // gets the same bean twice.
            binding.btnBind.clicks(
                BindCarClickAction(
                    adapter, binding,
                    carInfo, carInfo, sectionIndex
                )
            )
            binding.btnDel.clicks(
                CarDetailNavigator(carInfo, 0)
            )
        }
    }
}
