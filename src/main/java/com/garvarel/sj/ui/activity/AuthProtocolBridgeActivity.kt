/*
 * Takes an incoming intent, pulls an http link out of it and shows that link inside
 * AgreementDialog. The activity shows no page of its own. onCreate calls extractTargetUrl once. A
 * found link opens the dialog, with a PopupInfo built here set before show(), and the dialog's
 * first callback finishes the activity. No link gives a log line, a toast and an immediate finish.
 */
package com.garvarel.sj.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.dialog.AgreementDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import logging.AppLogger

/**
 * 授权协议 H5 桥接：从 Intent.data 或 extras（常见字段：url、link_url、YW_AppPrivacyUrl 等）中解析协议 URL，
 * 本页仅承接跳转，内部使用协议弹窗（[AgreementDialog]）打开协议内容。
 */
class AuthProtocolBridgeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = extractTargetUrl()
        if (!url.isNullOrEmpty()) {
            val popupInfo = PopupInfo()
            popupInfo.c = false
            popupInfo.b = true
            val dialog: BasePopupView = AgreementDialog(this, lifecycleScope, 4, url, {
                finish()
            }, {
            })
            dialog.popupInfo = popupInfo
            dialog.show()
        } else {
            // Logging the whole extras bundle shows which keys did arrive when none of them
            // matched.
            AppLogger.log(5, null, "AuthProtocolBridge 未解析到 URL，extras=${intent.extras}")
            ToastUtil.show(getString(R.string.toast_protocol_url_parse_failed))
            finish()
        }
    }

    private fun extractTargetUrl(): String? {
        intent.dataString?.trim()?.let {
            if (it.startsWith("http", ignoreCase = true)) return it
        }
        val keys = arrayOf(
            "url",
            "URL",
            "link_url",
            "h5_url",
            "webUrl",
            "pageUrl",
            "YW_AppPrivacyUrl"
        )
        for (key in keys) {
            val v = intent.getStringExtra(key)?.trim()
            if (v != null && v.startsWith("http", ignoreCase = true)) return v
        }
        // Bundle keySet order is not the insertion order, so when several String extras start with
        // http, which one is returned here is not fixed.
        val extras = intent.extras ?: return null
        for (key in extras.keySet()) {
            val value = extras.get(key)
            if (value is String) {
                val s = value.trim()
                if (s.startsWith("http", ignoreCase = true)) return s
            }
        }
        return null
    }
}
