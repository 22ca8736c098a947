package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import androidx.lifecycle.LifecycleCoroutineScope
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.getWindowHeight
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AgreementDialog(
    context: Context,
    private val scope: LifecycleCoroutineScope,
    private val policyType: Int,
    private val policyUrl: String?,
    private val onDismissCallback: (() -> Unit)?,
    @JvmField val click: (() -> Unit)?
) :
    BottomPopupView(context) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    constructor(
        context: Context,
        scope: LifecycleCoroutineScope,
        policyType: Int,
        click: (() -> Unit)?
    ) : this(context, scope, policyType, null, null, click);

    val type = 1  //0系统协议，1自定义Url
    private var binding: DialogAgreementBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    /**
     * Height is capped at four fifths of the window, e.g. 2000 px gives 1600.
     */
    override fun getMaxHeight(): Int {
        return context.getWindowHeight() * 4 / 5
    }

    val showBtn: Boolean
        get() = false

    override fun onCreate() {
        val binding = DialogAgreementBinding.bind(popupImplView)
        this@AgreementDialog.binding = binding
        binding.run {
            // Each newline becomes a <br/> because Html.fromHtml treats raw newlines as plain
            // whitespace. A null content value is passed on as null.
            fun setData(content: String?) {
                val wrapTemplate = context.getString(R.string.wrap_tags)
                val replacedContent = content?.replace("\n\n", "<br/><br/>")
                    ?.replace("\n", "<br/>")

                val htmlText = String.format(
                    wrapTemplate,
                    ViewUtils.getHtmlTextColorSize(
                        context.getColorFromAttr(R.attr.dialogMainTextColor),
                        15,
                        replacedContent
                    )
                )

                tvContent1.text = Html.fromHtml(htmlText)
                tvContent1.gravity = Gravity.CENTER_VERTICAL
                tvContent1.movementMethod = ScrollingMovementMethod.getInstance()
            }
            when (type) {
                0 -> {
                    // The loading dialog is cancelled first on both success and failure.
                    val callback: (RequestCoroutine.Result<String>) -> Unit = {
                        LoadingUtils.getInstance().cancelDialog()
                        when (it) {
                            is RequestCoroutine.Result.Success -> {
                                setData(it.data)
                            }

                            is RequestCoroutine.Result.Failure -> {
                                AppLog.logCrash("AgreementDialog", it.errorMessage, it.exception)
                                // On failure, policyType 1 or 2 falls back to a bundled string,
                                // and any other value leaves the content untouched. If reading
                                // showBtn throws, the content is set to an empty string.
                                binding.runCatching { showBtn }
                                    .onSuccess { callback ->
                                        when (policyType) {
                                            1 -> setData(context.getString(R.string.select_login_bottom_agreement_c))
                                            2 -> setData(context.getString(R.string.select_login_bottom_agreement))
                                        }
                                    }
                                    .onFailure {
                                        setData("")
                                    }
                            }
                        }
                    }

                    // This is shown before the request starts and is cancelled only inside the
                    // callback.
                    LoadingUtils.getInstance().showDialog(context)
                    scope.launch {
                        FetchAgreementCoroutine().toSafeSuspendRequest(callback)
                    }
                }

                1 -> {
                    tvTitle.visibility = View.GONE
                    ns.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                    // A null, empty or whitespace-only policyUrl falls back to the built URL.
                    val url = policyUrl?.trim()?.takeIf { it.isNotEmpty() } ?: run {
                        getPolicyUrl()
                    }
                    webView.run {
                        // JavaScript and DOM storage let page scripts and localStorage run. Wide
                        // viewport with overview mode fits the page to the dialog width.
                        settings.run {
                            // 启用 JavaScript（仅当你确信需要且安全时）
                            javaScriptEnabled = true

                            // 启用 DOM 存储（支持 localStorage / sessionStorage）
                            domStorageEnabled = true

                            // 支持响应式图片/媒体
                            loadsImagesAutomatically = true

                            // 适配移动端缩放与视口
                            useWideViewPort = true
                            loadWithOverviewMode = true

                            // 缩放设置（按需启用，默认关闭更安全）
                            builtInZoomControls = false
                            displayZoomControls = false
                        }

                        setOverScrollMode(View.OVER_SCROLL_NEVER)
                        webChromeClient = WebChromeClient()
                        webViewClient = DialogWebViewClient()
                        loadUrl(url)
                    }
                }
            }
            // Both buttons are hidden, but their click listeners are still attached below.
            btnAgree.visibility = View.GONE
            btnDisagree.visibility = View.GONE

            btnAgree.clicks(AgreementDialogClickListener(this@AgreementDialog,
                0
            ))
            btnDisagree.clicks(AgreementDialogClickListener(this@AgreementDialog,
                1
            ))
        }
    }

    private fun getPolicyUrl(): String {
        val baseUrl = when {
            "https://admin.service.example/api/".contains("api.service.example") -> {
                "https://api.service.example/"
            }
            else -> {
                "https://admin.service.example/"
            }
        }

        // policyType 2, 3 and 4 pick their own pages. Any other value, including 1, gets the
        // privacy policy, e.g. base + "sdk_policy.html" for 3.
        val url = when (policyType) {
            2 -> { "user_info_collect.html" }
            3 -> { "sdk_policy.html"  }
            4 -> { "user_policy.html" }
            else -> { "privacy_policy.html" }
        }
        return baseUrl + url
    }

    /**
     * Teardown order matters: stop loading and detach the client, blank the page, clear history,
     * then destroy last, since the WebView is unusable afterwards. Nulling binding makes a repeat
     * dismiss a no-op. onDismissCallback runs only after super.onDismiss.
     */
    override fun onDismiss() {
        binding?.webView?.run {
            // 停止加载
            stopLoading()
            webChromeClient = null
            // 加载空白页
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            destroy()
        }
        binding = null
        super.onDismiss()
        onDismissCallback?.invoke()
    }

}
