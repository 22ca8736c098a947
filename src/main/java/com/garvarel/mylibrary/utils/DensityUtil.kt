/*
 * Reads density and pixel sizes from the context's display metrics. Each Context extension
 * forwards to its plain function, and JvmName keeps each pair apart in Java.
 */
package com.garvarel.mylibrary.utils

import android.content.Context

/** dp to px and the window width, as functions and as Context extensions. */
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/**
 * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 px, giving 28.
 */
fun dpToPxInt(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

@JvmName("contextDpToPxInt")
fun Context.dpToPxInt(dp: Float): Int = dpToPxInt(this, dp)

fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("contextWindowWidth")
fun Context.getWindowWidth(): Int = getWindowWidth(this)

fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("contextWindowHeight")
fun Context.getWindowHeight(): Int = getWindowHeight(this)
