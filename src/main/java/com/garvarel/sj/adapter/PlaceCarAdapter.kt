/*
 * Binds each vehicle to a card showing image, lock, name, speed, introduction, battery, queue and
 * online state, with a drive button styled by the adapter's fixed mode. Mode 1 uses the orange
 * start-driving style, dimmed while the vehicle is driving, and always shows the offline layout.
 * Any other mode uses the light drive style and hides the button for offline vehicles.
 * onBindViewHolder first restores defaults that later branches may change, so recycled holders
 * start clean. Taps on the button go to a PlaceItemAction built from the item and this adapter.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.bean.BillingItem
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterPlaceCarBinding
import com.garvarel.sj.utils.DrawableUtils.createBackground

class PlaceCarAdapter(
    @JvmField val mode: Int,
    @JvmField val lifecycleScope: LifecycleCoroutineScope,
) :
    BaseQuickAdapter<CarInfoBean, PlaceCarAdapter.VH>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterPlaceCarBinding =
            AdapterPlaceCarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)


    @JvmField
    var vehicleList: List<BillingItem>? = null

    @JvmField
    var billingItem: BillingItem? = null

    var stateText: String = ""
    var labelText: String = ""


    override fun onBindViewHolder(holder: VH, position: Int, item: CarInfoBean?) {
        val b = item ?: return
        with(holder.binding) {

            // Mode is compared only with 1, so every other value gets the light style. In mode 1,
            // vehicle_state 2 picks the disabled orange colour.
            if (mode == 1) {
                if (b.vehicle_state == 2) {
                    btnCar.background = createBackground(context, R.color.mine_orange_disabled, 6f)
                } else {
                    btnCar.background =
                        createBackground(context, R.color.mine_orange, 6f)
                }
                btnCar.setTextColor(context.getColor(R.color.white))
                btnCar.text = "开始驾驶"
                layoutOffline.isVisible = true
            } else {
                btnCar.background = createBackground(context, R.color.color_app_light, 6f)
                btnCar.setTextColor(context.getColor(R.color.app))
                btnCar.text = "我要驾驶"
                layoutOffline.isGone = true
            }

            ivCar.load(b.vehicle_image)

            // The lock icon shows only when is_password equals exactly 1.
            ivLock.isVisible = b.is_password == 1

            tvName.text = b.vehicle_name
            tvStyle.text =
                context.getString(R.string.max_km_h, b.top_speed)
            tvSpeed.text =
                context.getString(R.string.car_character, b.vehicle_introduction)

            // A null driveNum is treated as zero; above zero
            // selects it and picks the first text.
            val hasDrives = b.driveNum?.let { it.toInt() > 0 } ?: false
            // For example, a driveNum of 2 selects the text and shows the queue string, while 0 or
            // null shows the idle string.
            tvState.isSelected = hasDrives
            tvState.text =
                if (hasDrives)
                    context.getString(R.string.need_to_queue)
                else
                    context.getString(R.string.idle)


            // A null or empty battery value shows "--" instead of a number.
            if (b.vehicle_battery.isNullOrEmpty())
                tvElectricity.text = "车辆电量：--"
            else
                tvElectricity.text =
                    "车辆电量：${b.vehicle_battery.toString()}"

            // The idle background and visible button are defaults that the branches below may
            // override, so they must be reset on every bind.
            tvIdle.background = createBackground(context, R.color.color_status_idle, 0f, 8f, 8f)
            btnCar.isVisible = true
            // vehicle_state 0 means an offline dot. In mode 1 the tag still reads idle and the
            // button stays. Other modes show offline on the tag and hide the button.
            if (b.vehicle_state == 0) {
                tvOffline.text = "离线"
                // 状态圆点
                val dotColor = context.getColor(R.color.color_status_offline)
                viewRedDot.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(dotColor)
                }
                if (mode == 1) {
                    tvIdle.text = "空闲中"
                } else {
                    tvIdle.text = "离线"
                    tvIdle.background = createBackground(context, R.color.color_status_offline, 0f, 8f, 8f)
                    btnCar.isGone = true
                }

            } else {
                tvOffline.text = "在线"
                // 状态圆点
                val dotColor = context.getColor(R.color.color_online)
                viewRedDot.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(dotColor)
                }
                // When online and vehicle_state is 2, mode 1 shows driving. Other modes show the
                // queue when vehicle_queue is above 0: a value of 3 gives "排队3人" on the queue
                // colour. With no queue they show idle on the default background.
                if (b.vehicle_state == 2) {
                    if (mode == 1) {
                        tvIdle.background = createBackground(context, R.color.color_status_driving, 0f, 8f, 8f)
                        tvIdle.text = "驾驶中"
                    } else if (b.vehicle_queue > 0) {
                        tvIdle.background = createBackground(context, R.color.color_status_queue, 0f, 8f, 8f)
                        tvIdle.text = "排队${b.vehicle_queue}人"
                    } else {
                        tvIdle.text = "空闲中"
                    }
                } else {
                    tvIdle.text = "空闲中"
                }
            }

            btnCar.clicks(PlaceItemAction(b, this@PlaceCarAdapter, 2, b))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


}
