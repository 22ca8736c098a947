/*
 * Shows a loading dialog when the user backs out of the driving screen, waits two seconds on the
 * main looper, then dismisses it and runs the exit callback if the activity is still alive.
 * requestExit schedules the delayed task, completeExit does the finishing step and clear cancels
 * any pending task. All three share exitRunnable and the isExiting flag, which blocks repeated
 * requests until completeExit or clear resets it.
 */
package com.garvarel.sj.ui.driving.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garvarel.mylibrary.utils.LoadingUtils

/**
 * 返回退出加载：延迟 [EXIT_LOADING_DURATION_MS] 后关闭 loading 并执行退出回调。
 */
object DrivingExitHelper {

    private const val EXIT_LOADING_DURATION_MS = 2000L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var exitRunnable: Runnable? = null
    @Volatile
    private var isExiting = false

    @JvmStatic
    fun requestExit(activity: Activity, onExit: Runnable) {
        // The flag is set before hopping to the UI thread, so a second tap in the meantime is
        // dropped.
        if (isExiting || activity.isFinishing) return
        isExiting = true
        activity.runOnUiThread {
            if (activity.isFinishing) {
                isExiting = false
                return@runOnUiThread
            }
            showLoading(activity)
            exitRunnable?.let { mainHandler.removeCallbacks(it) }
            // 延迟结束：关闭 loading 后，页面仍有效才执行退出回调
            val task = DrivingExitTask(activity, onExit, 1)
            exitRunnable = task
            mainHandler.postDelayed(task, EXIT_LOADING_DURATION_MS)
        }
    }

    @JvmStatic
    fun completeExit(activity: Activity, onExit: Runnable) {
        dismissLoading()
        isExiting = false
        if (!activity.isFinishing && !activity.isDestroyed) onExit.run()
    }

    private fun showLoading(activity: Activity) {
        LoadingUtils.getInstance().showDialog(activity)
    }

    @JvmStatic
    fun clear() {
        exitRunnable?.let { mainHandler.removeCallbacks(it) }
        exitRunnable = null
        dismissLoading()
        isExiting = false
    }

    private fun dismissLoading() {
        LoadingUtils.getInstance().dismissDialog()
    }
}
