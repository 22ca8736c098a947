package com.garvarel.sj.dialog

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Html snippets for the dialogs' rich text. */
object ViewUtils {
    /** text in a font tag of the given colour and size (px), for Html.fromHtml. */
    fun getHtmlTextColorSize(@ColorInt color: Int, size: Int, text: String?): String =
        String.format("<font color=\"#%06X\" size=\"%d\">%s</font>", color and 0xFFFFFF, size, text)
}

/** The colour a theme attribute points at. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
