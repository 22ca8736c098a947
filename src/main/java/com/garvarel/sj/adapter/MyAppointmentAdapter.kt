/*
 * Binds each reservation to a row showing vehicle, order number, venue, time and billing type,
 * then picks the status icon and buttons from reservation_status. onBindViewHolder first hides the
 * appeal row and cancel button and clears their listeners, and each status branch then re-enables
 * only what it needs. That keeps recycled holders from showing controls left over from an earlier
 * item. Button taps go to AppointmentClickListener or ActionClickListener objects built from the
 * row's item and this adapter. The copy icon puts the order number on the clipboard.
 */
package com.garvarel.sj.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.sj.R
import com.garvarel.sj.bean.MyAppointmentBean
import com.garvarel.sj.databinding.AdapterMyAppointmentBinding

class MyAppointmentAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
) :
    BaseQuickAdapter<MyAppointmentBean, MyAppointmentAdapter.VH>() {


    /**
     * Both stay null until assigned, and taps then do nothing. Each gets the row's order number:
     * startListener to end driving, cancelListener to cancel the reservation.
     */
    @JvmField
    var startListener: ((String) -> Unit)? = null
    @JvmField
    var cancelListener: ((String) -> Unit)? = null


    companion object {
        const val ITEM_TYPE = 0
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterMyAppointmentBinding =
            AdapterMyAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: MyAppointmentBean?) {

        /**
         * A null item leaves the row unchanged.
         */
        val b = item ?: return
        /**
         * The order time uses the same seconds check: 1700000000 is below 1000000000000, so it is
         * multiplied by 1000, and null or non-numeric text shows as empty.
         */
        with(holder.binding) {
            // 预约车辆名称
            tvVehicleName.text = b.vehicle_name

            // 预约编号
            tvReservationNumber.text = b.order_no


            // 场地名称
            tvReservationAddr.text = b.venue_name

            // 预约时间（秒级时间戳转为毫秒）
            tvReservationTime.text =
                b.order_time?.toLongOrNull()
                    ?.let { if (it < 1000000000000L) it * 1000 else it }
                    ?.let { Kits.Date.getYmdhms(it) } ?: ""

            // Only "0" picks the time-based billing text; any other value, null included, shows
            // the per-use text.
            if ("0" == b.billing_method) {
                tvReservationType.text = "按时间计费"
            } else {
                tvReservationType.text = "按次计费"
            }



            // These resets must run before the status branches, because only the completed and
            // reserved branches turn the controls back on.
            llAppealRow.isGone = true
            btnAppeal.setOnClickListener(null)

            btnCancelReservation.isGone = true
            btnCancelReservation.setOnClickListener(null)

            // 按预约状态显示图标和按钮
            if ("2" == b.reservation_status || "1" == b.reservation_status) {
                // Status "1" and "2" share this branch: a reserved icon, a cancel button, and a
                // status button whose action depends on vehicle_state.
                ivStatus.setBackgroundResource(R.drawable.status_reserved)
                ivStatus.isVisible = true
                btnStatus.isVisible = true
                //可以取消预约
                btnCancelReservation.isVisible = true
                // The last argument tells the listener which action this is: 0 here, 1 for
                // starting and 2 for ending a drive.
                btnCancelReservation.setOnClickListener(AppointmentClickListener(b, this@MyAppointmentAdapter, 0))

                btnStatus.isSelected = false
                // Only vehicle_state "1" makes the status button actionable; any other value shows
                // the waiting text.
                if ("1" == b.vehicle_state) {
                    btnStatus.text = "开始驾驶"
                    //开始驾驶
                    btnStatus.setOnClickListener(AppointmentClickListener(b, this@MyAppointmentAdapter, 1))
                } else {
                    btnStatus.text = "等待中"
                    // An empty listener replaces any action left from a recycled row, so a tap
                    // while waiting does nothing.
                    btnStatus.setOnClickListener { }
                }

            } else if ("3" == b.reservation_status) {
                // Status "3" shows the driving icon and a button that ends the drive.
                ivStatus.setBackgroundResource(R.drawable.ic_status_driving)
                ivStatus.isVisible = true
                btnStatus.isVisible = true
                btnStatus.text = "结束驾驶"
                btnStatus.isSelected = false
                //结束驾驶
                btnStatus.setOnClickListener(AppointmentClickListener(b, this@MyAppointmentAdapter, 2))
            } else if ("4" == b.reservation_status) {
                ivStatus.setBackgroundResource(R.drawable.status_completed)
                ivStatus.isVisible = true
                // A completed reservation shows the appeal row only when is_reservation is "1".
                // The status button is hidden either way.
                if ("1" == b.is_reservation) {
                    btnStatus.isGone = true
                    //显示申诉按钮
                    llAppealRow.isVisible = true
                    btnAppeal.setOnClickListener(ActionClickListener(0, b))
                } else {
                    btnStatus.isGone = true
                }
            } else if ("5" == b.reservation_status) {
                ivStatus.setBackgroundResource(R.drawable.status_cancelled)
                ivStatus.isVisible = true
                btnStatus.isGone = true
            } else {
                // Any unlisted status, null included, hides both the icon and the status button.
                ivStatus.isGone = true
                btnStatus.isGone = true
            }

            ivCopy.setOnClickListener {
                // 复制预约编号
                val clipboard = holder.itemView.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The captured item makes the copied number match the row as bound now.
                clipboard.setPrimaryClip(ClipData.newPlainText("order_no", b.order_no))
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


}
