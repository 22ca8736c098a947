/*
 * Provides one View.OnClickListener that routes clicks for many adapters, dialogs and screens by
 * an integer kind. Receiver and argument are untyped and are cast inside each branch, so a caller
 * must pair each kind with exactly the types that branch expects, or the click throws
 * ClassCastException. Kinds 0 to 13 have their own branches, and any other kind is handled as a
 * plain item click on a BaseQuickAdapter. The listener keeps no state of its own: each branch
 * changes or calls the objects it was given.
 */
package com.garvarel.sj.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.callbacks.ChannelTab
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.handleClick
import com.garvarel.sj.bean.CarAlarmRecord
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.MyAppointmentBean
import com.garvarel.sj.bean.MyComplainBean
import com.garvarel.sj.dialog.BillingOptionAdapter
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.ui.driving.view.AutoQuitDialog
import com.garvarel.sj.ui.driving.view.OverTipDialog
import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarActionClick
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.noober.background.view.BLTextView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class ClickDispatcher(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            // ===================== CarAlarmItemAdapter
            // 报警记录点击
            0 -> {
                (receiver as CarAlarmItemAdapter).onItemClick?.invoke(argument as CarAlarmRecord)
            }

            // ===================== CarManageHeaderDelegate
            // 展开/收起分组
            1 -> {
                val bean = receiver as CarInfoBean
                // The flag is flipped before mergeSiteHeaders so the rebuild sees the new state;
                // the header arrow reads this same flag when it is bound again.
                bean.isExpand = !bean.isExpand
                (argument as CarManageAllocatedAdapter).mergeSiteHeaders()
            }

            // ===================== MyAppealAdapter
            // 复制工单
            2 -> {
                val context = (receiver as MyAppealAdapter.VH).binding.root.context
                val bean = argument as MyComplainBean
                // An empty order number copies nothing and shows no toast.
                if (bean.order_no.length > 0) {
                    val orderNo = bean.order_no
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", orderNo))
                    ToastUtil.show("复制成功")
                }
            }

            // ===================== MyAppointmentAdapter
            // 复制工单
            3 -> {
                // This is the same copy as kind 2, with the context taken from
                // MyAppointmentAdapter's holder.
                val context = (receiver as MyAppointmentAdapter.VH).binding.root.context
                val bean = argument as MyAppointmentBean
                if (bean.order_no.length > 0) {
                    val orderNo = bean.order_no
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", orderNo))
                    ToastUtil.show("复制成功")
                }
            }

            4 -> {
                val h = receiver as BillingOptionAdapter.VH
                // bindingAdapterPosition is NO_POSITION while the item is being removed or has no
                // layout position yet, and such clicks are dropped.
                val pos = h.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val adapter = argument as BillingOptionAdapter
                    // Tapping the row that is already selected skips the full refresh, but the
                    // item listener is still called.
                    if (adapter.selectedPosition != pos) {
                        adapter.selectedPosition = pos
                        adapter.notifyDataSetChanged()
                    }
                    adapter.itemClickListener?.invoke(pos)
                }
            }

            // ===================== AutoQuitDialog
            // 按钮
            5 -> AutoQuitDialog.onCancelClicked(
                receiver as AutoQuitDialog,
                argument as CountDownTimer,
                v
            )

            // ===================== OverTipDialog
            6 -> OverTipDialog.onConfirmClicked(
                receiver as OverTipDialog,
                argument as CountDownTimer,
                v
            )

            // ===================== ShareReportFaultDialog
            7 -> (receiver as ShareReportFaultDialog).handleReasonSelected(argument as BLTextView)

            // ===================== StartDrivingErrorDialog
            8 -> {
                // The countdown is stopped and the dialog dismissed before the confirm listener
                // runs, so the listener always runs with the dialog closed.
                val dialog = receiver as StartDrivingErrorDialog
                dialog.stopCountDown()
                dialog.dismiss()
                (argument as StartDrivingErrorDialog.ConfirmListener).confirm()
            }

            9 -> SnackbarActionClick.onClick(receiver as Snackbar, argument as View.OnClickListener, v)

            // ===================== Item 监听
            // item点击，位置需减去头部数量
            10 -> {
                val adapter = receiver as MultiItemTypeAdapter<*>
                val holder = argument as ViewHolder
                // When adapter.e is null, the click does nothing.
                if (adapter.e != null) {
                    // With holder.adapterPosition 5 and adapter.b.size() 2, the call receives
                    // position 3.
                    val position = holder.adapterPosition - adapter.b.size()
                    adapter.e!!.a(holder, position, v)
                }
            }

            // ===================== Item 监听
            // banner点击
            11 -> {
                val adapter = receiver as BannerAdapter<*, *>
                val holder = argument as RecyclerView.ViewHolder
                // Banner 2.2.2 keeps the listener in a private field without a getter.
                val field = BannerAdapter::class.java.getDeclaredField("mOnBannerListener")
                // Access must be enabled before get, or reading the private field throws
                // IllegalAccessException.
                field.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val listener = field.get(adapter) as OnBannerListener<Any?>?
                if (listener != null) {
                    // The data and position come from tags that the banner stores on the item view
                    // under its own keys.
                    val data = holder.itemView.getTag(com.youth.banner.R.id.banner_data_key)
                    val position = holder.itemView.getTag(com.youth.banner.R.id.banner_pos_key) as Int
                    listener.OnBannerClick(data, position)
                }
            }

            // ===================== 延迟点击
            12 -> (receiver as View).handleClick(argument as () -> Unit, v)

            // ===================== CarDetailActivity
            // 选中点击的对应项
            13 -> {
                val activity = receiver as CarDetailActivity
                // A tab not in channelItems gives -1 and the current selection is kept.
                val index = activity.channelItems.indexOf(argument as ChannelTab)
                if (index != -1) {
                    activity.selectChannel(index)
                }
            }


            // ===================== Item 点击
            else -> {
                // The position comes from bindingAdapterPosition, so it is relative to this
                // adapter even when it is nested in a concatenated adapter; a click at NO_POSITION
                // is ignored.
                val holder = receiver as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val adapter = argument as BaseQuickAdapter<Any?, *>
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemClickListener()?.onClick(adapter, v, position)
                }
            }
        }
    }
}
