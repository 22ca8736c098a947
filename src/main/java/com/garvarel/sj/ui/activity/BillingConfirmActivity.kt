/*
 * Shows a confirmation page for either the billing-by-time mode or the keep mode, and prepares the
 * payment request until the user confirms. initView reads every input from intent extras and fills
 * the texts. It then starts a uid-only query whose result goes to billingEvent and rebuilds
 * viewModel.pendingParams. The pay button asks for confirmation in ChooseDialog, and OK hands off
 * to ActionClickListener with code 2. initView must have run before the pay click, or
 * pendingParams, payType and battery still hold old or default values.
 */
package com.garvarel.sj.ui.activity

import android.os.Message
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ActionClickListener
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityBillingConfirmBinding
import com.garvarel.sj.dialog.ChooseDialog
import com.garvarel.app.model.BillingConfirmQueryCoroutine
import com.garvarel.app.model.BillingConfirmViewModel
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

@Route(path = "/app/BillingConfirmActivity")
class BillingConfirmActivity : BaseActivity<BillingConfirmViewModel, ActivityBillingConfirmBinding>() {

    /**
     * Both are overwritten from the intent in initView; the pay choice hands them to
     * ActionClickListener's pay check.
     */
    var payType = 1
    var battery = ""

    override fun initClick() {
        binding.btnPay.setOnClickListener {
            // Only the OK action leads to ActionClickListener; the cancel action passed here is an
            // empty lambda.
            val choose = ChooseDialog(
                this,
                title = getString(R.string.dialog_choose_title),
                cancelTxt = getString(R.string.btn_cancel),
                cancel = {},
                okTxt = getString(R.string.btn_confirm_pay),
                ok = { ActionClickListener(2, this).onClick(binding.btnPay) }
            )
            // asCustom is used here only to obtain a PopupInfo whose maxHeight equals the full
            // screen height, and that info is set on choose before show().
            val params = XPopup
                .Builder(this)
                .maxHeight(XPopupUtils.getScreenHeight(this))
                .asCustom(choose)
            choose.popupInfo = params.popupInfo
            choose.show()
        }
    }

    override fun initData() {
    }

    override fun initView() {

        // A key_type of 1, which is also the default when the extra is absent, selects billing by
        // time. Any other value selects the keep texts and billing_method 1.
        val pageType = intent.getIntExtra("key_type", 1)
        val payTypeFromIntent =
            intent.getIntExtra("key_pay_type", 1)
        val timeValue = intent.getStringExtra("key_time").orEmpty()
        val batteryValue = intent.getStringExtra("key_battery").orEmpty()
        val vehicleId = intent.getStringExtra("key_vehicle_id").orEmpty()
        val vehicleName = intent.getStringExtra("key_vehicle_name").orEmpty()
        val transmitterId = intent.getStringExtra("key_app_transmitter_id").orEmpty()
        val venueId = intent.getStringExtra("key_venue_id").orEmpty()
        val venueName = intent.getStringExtra("key_venue_name").orEmpty()
        val isBillingByTime = pageType == 1
        payType = payTypeFromIntent
        battery = batteryValue

        val title = getString(
            if (isBillingByTime) {
                R.string.billing_confirm_billing_title
            } else {
                R.string.billing_confirm_keep_title
            }
        )
        val desc = getString(
            if (isBillingByTime) {
                R.string.billing_confirm_billing_desc
            } else {
                R.string.billing_confirm_keep_desc
            }
        )
        // For the name, 2 picks oil and every other value picks balance. The unit below tests == 1
        // instead, so only a payType of 1 gets the balance unit.
        val payTypeName = getString(
            if (payTypeFromIntent == 2) {
                R.string.billing_confirm_oil
            } else {
                R.string.billing_confirm_balance
            }
        )
        // When both time and battery are blank, a generic hint is shown. Otherwise a blank value
        // is shown as "--". For example, time "30" and battery "" format as "30", "--" and the
        // unit.
        val optionText = if (timeValue.isBlank() && batteryValue.isBlank()) {
            getString(R.string.billing_confirm_option_hint)
        } else {
            val unitText = getString(
                if (payTypeFromIntent == 1) {
                    R.string.billing_confirm_balance_unit
                } else {
                    R.string.billing_confirm_oil_unit
                }
            )
            val timeValueStr = if (timeValue.isBlank()) "--" else timeValue
            val batteryValueStr = if (batteryValue.isBlank()) "--" else batteryValue
            if (isBillingByTime) {
                getString(R.string.billing_confirm_option_billing, timeValueStr, batteryValueStr, unitText)
            } else {
                getString(R.string.billing_confirm_option_keep, timeValueStr, batteryValueStr, unitText)
            }
        }

        viewModel.setTitle(title)
        binding.tvSectionTitle.text = title
        binding.tvSectionDesc.text = desc
        binding.tvBalanceTitle.text = "我的${payTypeName}"
        binding.tvOption.text = optionText
        binding.tvTotalTitle.text = title
        // The total shows the raw battery extra, which is an empty string if it was absent.
        binding.tvTotalValue.text = batteryValue

        val billingViewModel = viewModel
        billingViewModel.pageIndex = payTypeFromIntent
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserSession.getUid()
        // The billing info query sends only the uid, and its result is delivered to
        // billingEvent.
        billingViewModel.launchRequest(
            BillingConfirmQueryCoroutine(billingViewModel, map, null),
            billingViewModel.billingEvent,
            false
        )

        // pendingParams is cleared first so that no key from an earlier initView survives, then
        // rebuilt entirely from the intent. billing_method mirrors key_type: 0 for billing by
        // time, 1 otherwise. billing_rules keeps the raw time and battery strings, which may be
        // empty.
        val payParams = viewModel.pendingParams
        payParams.clear()
        payParams["uid"] = UserSession.getUid()
        payParams["vehicle_id"] = vehicleId
        payParams["vehicle_name"] = vehicleName
        payParams["venue_id"] = venueId
        payParams["venue_name"] = venueName
        payParams["payment_type"] = payTypeFromIntent
        payParams["billing_method"] = if (isBillingByTime) 0 else 1
        payParams["app_transmitter_id"] = transmitterId
        payParams["billing_rules"] = mapOf("time" to timeValue, "battery" to batteryValue)
    }


    override fun handleEvent(msg: Message) {
    }
}
