/*
 * Makes a text span that opens an AgreementDialog for pageType when tapped, with no background
 * shadow and an empty callback. The host popup depends on kind: KIND_AGREEMENT treats it as an
 * AgreementCheckboxPromptDialog and uses its lifecycleScope, and any other kind treats it as a
 * SplashPrivacyDialog and uses its scope.
 */
package com.garvarel.sj.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

// 协议文字点击类
class AgreementLinkSpan(private val popup: CenterPopupView, private val pageType: Int, private val kind: Int):ClickableSpan() {
    companion object {
        const val KIND_AGREEMENT = 0 //查看协议
        const val DEFAULT_KIND = KIND_AGREEMENT
    }
    override fun onClick(widget: View) {
        when(kind) {
            KIND_AGREEMENT -> {
                // The cast throws ClassCastException unless the popup's type matches kind, so
                // callers must pair them correctly.
                val dialog=popup as AgreementCheckboxPromptDialog
                XPopup.Builder(dialog.context).hasShadowBg(false)
                    .asCustom(AgreementDialog(dialog.context,
                        dialog.lifecycleScope,
                        pageType,
                        null,
                        null
                    ) {
                    }).show()
            }
            else -> {
                val dialog=popup as SplashPrivacyDialog
                XPopup.Builder(dialog.context).hasShadowBg(false)
                    .asCustom(AgreementDialog(dialog.context,
                        dialog.scope,
                        pageType,
                        null,
                        null
                    ) {
                    }).show()
            }
        }

    }

    /**
     * Both branches only clear the underline; super is not called, so the paint's link color is
     * not applied to the text.
     */
    override fun updateDrawState(ds: TextPaint) {
        when(kind) {
            KIND_AGREEMENT -> {
                ds.isUnderlineText = false
                return
            }
            else -> {
                ds.isUnderlineText = false
                return
            }
        }
    }

}
