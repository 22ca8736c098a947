package com.garvarel.sj.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title of one agent home tab (adapter_proxy_home_tab); shown as a plain text view.
 */
class ScaleTransitionPagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
