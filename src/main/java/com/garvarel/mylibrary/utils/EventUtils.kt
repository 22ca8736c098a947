package com.garvarel.mylibrary.utils

import android.os.Message
import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus carries android.os.Message: what names the event, obj carries its data.
 * Screens register in BaseBindingActivity/BaseBindingFragment and get it in handleEvent.
 */
object EventUtils {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(what: Int, obj: Any?) {
        val msg = Message.obtain()
        msg.what = what
        msg.obj = obj
        EventBus.getDefault().post(msg)
    }

    @JvmStatic
    fun postMessage(what: Int) {
        post(what, null)
    }
}
