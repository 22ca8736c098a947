/*
 * Makes LiveData deliver each change once: setValue and postValue raise mPending, and every
 * wrapped observer goes through dispatchPending, which delivers only after atomically clearing the
 * flag.
 */
package com.garvarel.mylibrary.net.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import com.orhanobut.logger.Logger

/**
 * 唯一结果事件
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a set or post until the first delivery.
     */
    private val mPending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"

        // Delivers the value only when it was set since the last delivery
        fun <T> dispatchPending(event: SingleLiveEvent<T>, observer: Observer<in T>, value: T) {
            if (event.mPending.compareAndSet(true, false))
                observer.onChanged(value)
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner,  observer: Observer<in T>) {

        // Only warns; with several observers, the first to clear the flag gets the value and the
        // rest skip it.
        if (hasActiveObservers())
            Logger.log(Logger.WARN, TAG, "Multiple observers registered but only one will be notified of changes.", null)

        super.observe(owner, Observer { t ->
            dispatchPending(this, observer, t)
        })
    }

    override fun postValue(value: T) {
        // Raised before posting, so the later main-thread dispatch finds it set.
        mPending.set(true)
        super.postValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so observers fire once with null.
        value = null
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
