/*
 * Shows one row per ongoing driving record. Each row has a rounded avatar, user name, order number
 * and vehicle, a billing-mode label, and the order and start times formatted by TimeFormatter.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.bean.DrivingRecordBean
import com.garvarel.sj.databinding.AdapterDrivingOnlineBinding
import com.garvarel.sj.utils.TimeFormatter

class DrivingOnlineAdapter : BaseQuickAdapter<DrivingRecordBean, DrivingOnlineAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: DrivingRecordBean?) {
        item?.let {
            val binding = holder.binding
            //头像
            val radius = dpToPx(context, 4f)
            // The 4dp radius is converted to pixels and applied to all four corners when the image
            // loads.
            binding.ivAvatar.load(it.head_shot) {
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
            binding.tvName.text = it.user_name
            binding.tvReservationNumber.text = it.order_no
            binding.tvDrivingCar.text = it.vehicle_name
            // Only a billing_method of exactly "1" shows per-use billing; any other value, null
            // included, shows time-based billing.
            if ("1" != it.billing_method) {
                binding.tvReservationType.text = "按时间计费"
            } else {
                binding.tvReservationType.text = "按次计费"
            }

            //预约时间
            val reservationDate = TimeFormatter.formatTimestamp(it.order_time)
            // Only the order time and start time are shown in this row; both go through the same
            // formatter.
            binding.tvReservationDate.text = reservationDate

            //开始时间
            val startTime = TimeFormatter.formatTimestamp(it.start_time)
            binding.tvStartTime.text = startTime
        }
    }

    /**
     * Holds the view binding so binds reach child views directly; the secondary constructor
     * inflates into parent without attaching, leaving that to RecyclerView.
     */
    class VH(val binding: AdapterDrivingOnlineBinding): ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(AdapterDrivingOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
