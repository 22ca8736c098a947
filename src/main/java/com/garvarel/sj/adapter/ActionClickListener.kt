/*
 * Runs one of several click actions chosen by the integer kind given at construction, casting the
 * untyped target to whatever that action needs. The actions are: open the complaint screen for an
 * appointment, do nothing, pay or prompt a recharge from the billing screen, or open withdrawal
 * with the amount on screen. Routes go through ARouter by path string, and any failure is reported
 * with a toast.
 */
package com.garvarel.sj.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.MyAppointmentBean
import com.garvarel.sj.dialog.CustomDialog
import com.garvarel.app.model.BillingConfirmHashParamsCoroutine
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.ui.activity.ProxyMoneyActivity
import com.garvarel.sj.utils.UserSession
import coil.decode.TaskRunnable
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

/** Shared click listener; [kind] selects the action run on [target]. */
class ActionClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts target without checking it, so pairing a kind with the wrong target type
     * throws ClassCastException on the click rather than at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bean = target as MyAppointmentBean
                val orderNo = bean.order_no
                // A null or empty order number never reaches the router, so the complaint screen
                // always gets a non-empty "id" extra.
                if (!orderNo.isNullOrEmpty()) {
                    ARouter.getInstance().build("/app/AppointmentComplainActivity").withString("id", orderNo).navigation()
                } else {
                    ToastUtil.show("订单号异常")
                }
            }
            // The date picker's own header-toggle listener merged in here; the picker library keeps
            // it as a private member of its own, so nothing is left to run for it.
            1 -> Unit
            2 -> {
                val activity = target as BillingConfirmActivity
                if (!activity.viewModel.hasCoupon) {
                    ToastUtil.show("余额获取中，请稍后重试")
                } else {
                    val viewModel = activity.viewModel
                    // A battery text that is not an integer counts as 0; for example "abc" gives
                    // price 0, so any payMode of 0 or more takes the direct-pay branch.
                    val price = activity.battery.toIntOrNull() ?: 0
                    // Worked case: battery "30" and payMode 20 skip this branch; payType 2 then
                    // only toasts, and any other payType shows the recharge dialog.
                    if (viewModel.payMode >= price) {
                        // Enough balance: pay with it directly
                        val payViewModel = activity.viewModel
                        val map = HashMap<String, Any?>()
                        map["uid"] = UserSession.getUid()
                        // The request map carries only the uid; the outcome is delivered through
                        // paymentEvent rather than returned here.
                        payViewModel.request(BillingConfirmHashParamsCoroutine(payViewModel, map, null), payViewModel.paymentEvent)
                    } else if (activity.payType == 2) {
                        ToastUtil.show("余额不足，请更换付费方式")
                    } else {
                        // Each click builds a new PopupInfo and dialog, so repeated taps can stack
                        // dialogs.
                        val popupInfo = PopupInfo()
                        val dialog: BasePopupView = CustomDialog(
                            activity,
                            activity.getString(R.string.balance_tip_title),
                            activity.getString(R.string.balance_tip_content),
                            confirmResId = R.string.recharge_now,
                            send = { TaskRunnable(17, activity)() }
                        )
                        dialog.popupInfo = popupInfo
                        dialog.show()
                    }
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, and the amount is read from the
                // text view at click time, not when the listener was built.
                val money = (target as ProxyMoneyActivity).binding.tvMoney.text.toString()
                ARouter.getInstance().build("/app/ProxyWithdrawalActivity").withString("data", money).navigation()
            }
        }
    }
}
