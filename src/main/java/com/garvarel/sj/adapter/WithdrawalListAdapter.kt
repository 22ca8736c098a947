/*
 * Binds withdrawal records, deriving each row's title, icon, account line, status text and status
 * color from two integer codes: withdraw_type and status. Type 3 is shown as a bank card with a
 * bank line and the bank number. Any other type hides the bank line and shows withdraw_account.
 * Null text fields print as empty after their labels, and every view is set on every bind, so
 * recycled rows do not carry over earlier values.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.R
import com.garvarel.sj.bean.WithdrawRecordBean
import com.garvarel.sj.databinding.AdapterWithdrawalListBinding
import java.util.Locale

class WithdrawalListAdapter : BaseQuickAdapter<WithdrawRecordBean, WithdrawalListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: WithdrawRecordBean?) {
        item?.let { bean ->
            holder.binding.apply {
                val context = root.context
                
                // Set header title based on withdraw type
                tvTitle.text = when (bean.withdraw_type) {
                    // Types 1, 2 and 3 get a title; any other value leaves the title empty.
                    1 -> "微信"
                    2 -> "支付宝"
                    3 -> "银行卡"
                    else -> ""
                }

                // Set header icon based on withdraw type
                ivType.setImageResource(when (bean.withdraw_type) {
                    1 -> R.drawable.ic_item_wx
                    // Unlike the title, the icon has no empty case: any type other than 1 or 2,
                    // including unknown ones, gets the bank icon.
                    2 -> R.drawable.ic_item_zfb
                    else -> R.drawable.ic_item_bank
                })

                // Set nickname (agent_name)
                tvNickname.text = "昵称：${bean.agent_name ?: ""}"

                // Set real name (withdraw_name)
                tvRealName.text = "真实姓名：${bean.withdraw_name ?: ""}"

                // Set withdrawal time (enrolment_time)
                tvTime.text = "提现时间：${bean.enrolment_time ?: ""}"

                // Set withdrawal amount with formatting
                tvMoney.text = String.format(Locale.getDefault(), "%.2f", bean.withdraw_amount.toDouble())

                // Set bank info or withdrawal account based on type
                if (bean.withdraw_type == 3) {
                    // For bank card
                    tvBank.visibility = View.VISIBLE
                    // The bank line is made visible here and hidden in the other branch, because a
                    // recycled row may arrive in either state.
                    tvBank.text = "开户行：${bean.bank ?: ""}"
                    tvAccount.text = "提现账户：${bean.bank_number ?: ""}"
                } else {
                    // For WeChat and Alipay
                    tvBank.visibility = View.GONE
                    tvAccount.text = "提现账户：${bean.withdraw_account ?: ""}"
                }

                // Set status
                tvState.text = when (bean.status) {
                    // Status codes 0, 1 and 2 have labels; any other code shows empty text.
                    0 -> "待审核"
                    1 -> "审核通过"
                    2 -> "未通过"
                    else -> ""
                }

                // Set status text color
                val statusColor = when (bean.status) {
                    0 -> R.color.orangeColor  // 待审核
                    1 -> R.color.blueColor  // 审核通过
                    2 -> R.color.colorAccent  // 未通过
                    else -> R.color.lightGrayColor
                }
                // An unknown status gets the light gray color, so its empty label is drawn in
                // gray.
                tvState.setTextColor(ContextCompat.getColor(context, statusColor))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(val binding: AdapterWithdrawalListBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterWithdrawalListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
