/*
 * Adds a centered, non-clickable consent text below the auth SDK's login view on the one-tap page.
 * onViewCreated builds the text view, stores it in activity.protocolTextView and posts the
 * positioning to the container's queue so it runs after the current pass. positionBelowLoginView
 * measures the login view when it is shown and laid out, and otherwise estimates its bottom from
 * the activity's configured dp sizes. The text view is added on the first call, and later calls
 * only replace its layout params.
 */
package app.activity.callbacks

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garvarel.sj.R
import com.garvarel.sj.ui.activity.LoginActivity
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class LoginPnsViewDelegate(private val activity: LoginActivity) : AbstractPnsViewDelegate() {
    companion object {
        fun positionBelowLoginView(
            content: FrameLayout,
            activity: LoginActivity,
            params: FrameLayout.LayoutParams,
            textView: AppCompatTextView,
            density: Float,
        ) {
            // A zero id is treated as not found, which leaves login null and forces the estimate.
            val loginId = activity.findViewIdByName("authsdk_login_view")
            val login = if (loginId != 0) {
                content.rootView.findViewById<View>(loginId)
            } else {
                null
            }

            val nsw = activity.switchGap
            if (login != null && login.isShown && login.height > 0) {
                val loginPair = IntArray(2)
                val contentPair = IntArray(2)
                login.getLocationOnScreen(loginPair)
                content.getLocationOnScreen(contentPair)
                // Both positions are screen coordinates, so subtracting the container's y gives
                // the login view's bottom inside the container. A login view at y 900 with height
                // 120 in a container at y 100 gives 920. With switchGap 10 and density 3 the gap
                // is 30 px, so topMargin is 950.
                val bottom = loginPair[1] + login.height - contentPair[1]
                // Adding 0.5 before toInt rounds the dp-to-px value to the nearest pixel.
                val gap = (nsw * density + 0.5f).toInt()
                params.topMargin = bottom + gap
            } else {
                // Login view not laid out yet: estimate its bottom from the configured sizes
                val top = activity.logoOffsetY + activity.logoHeight +
                        activity.numFieldGap + activity.logBtnTopGap +
                        activity.logBtnGap + 50 + activity.logBtnHeight + nsw
                params.topMargin = (top * density + 0.5f).toInt()
            }

            // A view that already has a parent cannot be added again, so repeated calls only
            // update its params.
            if (textView.parent == null) {
                content.addView(textView, params)
            } else {
                textView.layoutParams = params
            }
            textView.requestLayout()
        }
    }

    override fun onViewCreated(view: View) {
        val context = view.context
        val density = context.resources.displayMetrics.density
        val content = view as FrameLayout
        content.isClickable = false
        content.isFocusable = false

        val textView = AppCompatTextView(context).apply {
            text = context.getString(R.string.check_concent)
            val themeColorRes = activity.getThemeColorRes()
            setTextColor(ContextCompat.getColor(context, themeColorRes))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            gravity = Gravity.CENTER_HORIZONTAL
            includeFontPadding = false
            isClickable = false
            isFocusable = false
        }
        activity.protocolTextView = textView

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or Gravity.TOP
        )
        content.post(object : Runnable {
            override fun run() {
                positionBelowLoginView(content, activity, params, textView, density)
            }
        })
    }
}
