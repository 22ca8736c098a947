package com.garvarel.mylibrary.widget

import android.view.View

/**
 * Runs [clickAction] on click, ignoring repeated clicks on the same view
 * that come within [ViewClickDelay.SPACE_TIME] of the last accepted one.
 */
fun View.clicks(clickAction: () -> Unit) {
    this.setOnClickListener { handleClick(clickAction, it) }
}

/** The click listener of [clicks]; [v] is the clicked view, unused. */
fun View.handleClick(clickAction: () -> Unit, v: View?) {
    // One hash and time are shared by all views. A click on a different view always runs and
    // restarts the delay.
    if (this.hashCode() != ViewClickDelay.hash) {
        ViewClickDelay.hash = this.hashCode()
        ViewClickDelay.lastClickTime = System.currentTimeMillis()
        clickAction()
    } else if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
        ViewClickDelay.lastClickTime = System.currentTimeMillis()
        clickAction()
    }
}

/** The last accepted click: which view and when; clicks within SPACE_TIME ms on it are dropped. */
object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0
    const val SPACE_TIME: Long = 500
}
