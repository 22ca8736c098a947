/*
 * Centered popup confirming a reservation: onCreate fills the success, queue, type and time lines
 * from the ReservationBean, and hands the cancel and confirm buttons to
 * BookingSuccessClickListener with codes 0 and 1.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import coil.decode.TaskRunnable
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.R
import com.garvarel.sj.adapter.ActionLambda
import com.garvarel.sj.bean.ReservationBean
import com.garvarel.sj.databinding.DialogBookingSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class BookingSuccessDialog(
    context: Context,
    val bean: ReservationBean,
    @JvmField val callback: TaskRunnable?,
    @JvmField val clickListener: ActionLambda?
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_booking_success

    override fun getMaxWidth(): Int {
        val windowWidth = getWindowWidth(context)
        // The width is three quarters of the window width using integer division, e.g. 1080 px
        // gives 810.
        return windowWidth * 3 / 4
    }

    override fun onCreate() {
        // 绑定视图
        val binding = DialogBookingSuccessBinding.bind(popupImplView)

        // 设置数据
        binding.tvSuccess.text = "已成功预约 ${bean.vehicle_name}"

        binding.tvQueue.text = "当前还有 ${bean.people_number} 人排队，请耐心等待"

        // Only a billing_method of exactly "0" shows the time-based label; any other value,
        // including null, shows the per-use label.
        if (bean.billing_method == "0") binding.tvTypeLabel.text =
            "预约类型：按时间计费" else binding.tvTypeLabel.text = "预约类型：按次计费"
        binding.tvTimeLabel.text = "预约时间：${bean.time}"

        // 设置点击事件
        binding.btnCancel.setOnClickListener(BookingSuccessClickListener(this,0))
        binding.btnConfirm.setOnClickListener(BookingSuccessClickListener(this,1))
    }
}
