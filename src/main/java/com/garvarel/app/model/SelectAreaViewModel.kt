/*
 * Serves the area picker. observe routes areaEvent and resultEvent to handlers bound to the
 * activity, and errorToast lets callers show a message through ToastUtil. Neither event is posted
 * from this class.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.ActivitySelectAreaBinding
import com.garvarel.sj.ui.activity.SelectAreaActivity

class SelectAreaViewModel : BaseViewModel<ActivitySelectAreaBinding>() {
    
    val areaEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()
    
    fun errorToast(msg: String) {
        ToastUtil.show(msg)
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a SelectAreaActivity.
        val act = activity as SelectAreaActivity
        areaEvent.observe(owner, FunctionObserverAdapter(23, ResultHandler(activity, 14)))
        resultEvent.observe(owner, ActivityResultObserver(activity, 7))
    }
}
