package com.garvarel.mylibrary.utils

import android.app.Activity
import java.util.Stack

/**
 * The activities created and not yet destroyed (BaseApplication adds and removes them), so the
 * app can find the top one and finish them all.
 */
class AppManager private constructor() {
    companion object {
        @get:JvmName("instance")
        val appManager: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getAppManager(): AppManager = appManager
    }

    private val activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun currentActivity(): Activity? = if (activities.isEmpty()) null else activities.lastElement()

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    fun AppExit() {
        finishAllActivity()
    }
}
