/*
 * Fills a finished-driving record row with avatar, user, order, venue and vehicle text, a
 * billing-mode label, and the formatted order, start and end times. It also shows a driving
 * duration and a consumption line whose caption depends on payment type. Timestamps go through
 * TimeFormatter.formatTimestamp for display and, separately, through parseTimestampMillis for the
 * duration arithmetic.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.bean.DrivingRecordBean
import com.garvarel.sj.databinding.AdapterDrivingRecordBinding
import com.garvarel.sj.utils.TimeFormatter

class DrivingRecordAdapter : BaseQuickAdapter<DrivingRecordBean, DrivingRecordAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: DrivingRecordBean?) {
        item?.let {
            val binding = holder.binding

            //头像
            val radius = dpToPx(context, 4f)
            binding.ivAvatar.load(it.head_shot) {
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
            binding.tvName.text = it.user_name
            binding.tvReservationNumber.text = it.order_no
            binding.tvDrivingPlace.text = it.venue_name
            binding.tvDrivingCar.text = it.vehicle_name
            // Here only billing_method "0" reads as time-based billing; every other value, null
            // included, shows per-use billing.
            if ("0" == it.billing_method) {
                binding.tvReservationType.text = "按时间计费"
            } else {
                binding.tvReservationType.text = "按次计费"
            }

            //开始时间
            var startTimeFormat = TimeFormatter.formatTimestamp(it.start_time)
            //结束时间
            var endTimeFormat = TimeFormatter.formatTimestamp(it.end_time)

            //预约时间
            val reservationDate = TimeFormatter.formatTimestamp(it.order_time)
            binding.tvReservationDate.text = reservationDate

            //驾驶时长，格式 时:分:秒，结束时间不晚于开始时间时为空
            var drivingDuration = ""
            // If either time fails to parse, or the end is not after the start, the duration text
            // stays empty. For example, start 0 and end 3,724,000 ms give 3724 s, which is 1 h, 2
            // min and 4 s, shown as 01:02:04.
            val startMillis = TimeFormatter.parseTimestampMillis(it.start_time)
            if (startMillis != null) {
                val endMillis = TimeFormatter.parseTimestampMillis(it.end_time)
                if (endMillis != null && endMillis > startMillis) {
                    val seconds = (endMillis - startMillis) / 1000
                    // Hours are not wrapped at 24, so a 90,000 s drive shows as 25:00:00; %02d
                    // only sets a minimum width of two digits.
                    drivingDuration = String.format(
                        "%02d:%02d:%02d",
                        seconds / 3600,
                        seconds % 3600 / 60,
                        seconds % 60
                    )
                }
            }
            binding.tvDrivingTime.text = drivingDuration

            // A payment_type of "1" labels the amount as battery spent and any other value labels
            // it as energy spent; the amount text is identical in both branches.
            if ("1" == it.payment_type) {
                binding.tvConsumptionHint.text = "消费电池："
                binding.tvConsumption.text = it.payment_amount
            } else {
                binding.tvConsumptionHint.text = "消费能量："
                binding.tvConsumption.text = it.payment_amount
            }
            binding.tvStartTime.text = startTimeFormat
            binding.tvEndTime.text =  endTimeFormat
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterDrivingRecordBinding): RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(AdapterDrivingRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
