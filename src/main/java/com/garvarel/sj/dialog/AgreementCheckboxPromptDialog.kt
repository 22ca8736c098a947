/*
 * Shows a centered popup with a title, a prompt text and cancel and confirm buttons. Two agreement
 * names inside the prompt become colored link spans. onCreate binds the layout and builds a
 * SpannableStringBuilder from the prompt string. It calls applyLinkSpan once per agreement name,
 * then gives each button a click listener that holds this dialog and an index. The popup's width
 * is capped at three quarters of the window.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogAgreementCheckboxPromptBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class AgreementCheckboxPromptDialog(
    context: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    @JvmField val cancelCallback: (() -> Unit)?,
    @JvmField val confirmCallback: (() -> Unit)?
) :
    CenterPopupView(context) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement_checkbox_prompt
    }

    /**
     * Integer math, so a 1080 px wide window gives a maximum of 810 px and any fraction is
     * dropped.
     */
    override fun getMaxWidth(): Int {
        return context.getWindowWidth() * 3 / 4
    }

    override fun onCreate() {
        val binding = DialogAgreementCheckboxPromptBinding.bind(popupImplView)
        binding.run {
            tvTitle.text = context.getString(R.string.lease_contract_agree)
            val fullText = context.getString(R.string.lease_contract_prompt_content_simple1)
            val stringBuilder = SpannableStringBuilder(fullText)
            val riskWarningAgreement = context.getString(R.string.risk_warning_agreement)
            val leaseAgreement = context.getString(R.string.lease_agreement)
            // Spans are located in fullText but set on the builder; this works because the builder
            // starts with the same characters and nothing is inserted before these calls.
            applyLinkSpan(stringBuilder, fullText, riskWarningAgreement, 4)
            applyLinkSpan(stringBuilder, fullText, leaseAgreement, 1)

            tvContent.text = stringBuilder
            tvContent.gravity = Gravity.START
            // LinkMovementMethod is what lets taps reach clickable spans in the text; without it
            // the text is only colored.
            tvContent.movementMethod = LinkMovementMethod.getInstance()

            btnCancel.run {
                text = context.getString(R.string.cancel)
            }

            btnConfirm.run {
                text = context.getString(R.string.confirm)
            }

            // Both listeners receive this dialog and differ only by the index, 0 for cancel and 1
            // for confirm.
            btnCancel.clicks(
                AgreementCheckboxPromptClickListener(
                    this@AgreementCheckboxPromptDialog,
                    0
                )
            )
            btnConfirm.clicks(
                AgreementCheckboxPromptClickListener(
                    this@AgreementCheckboxPromptDialog,
                    1
                )
            )
        }
    }

    private fun applyLinkSpan(
        sb: SpannableStringBuilder,
        fullText: String,
        target: String,
        type: Int
    ) {
        // Only the first occurrence is marked. With fullText "See Lease and Risk" and target
        // "Lease", index is 4 and endIndex 9. A name missing from the prompt is skipped without
        // any span.
        val index = fullText.indexOf(target)
        if (index < 0) return
        val endIndex = index + target.length
        val color = ContextCompat.getColor(context, R.color.color_0984fe)
        sb.setSpan(AgreementLinkSpan(this@AgreementCheckboxPromptDialog, type, 0), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(color), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    }
}
