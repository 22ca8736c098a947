package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityIssueBinding
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.utils.UserSession

class IssueViewModel: BaseViewModel<ActivityIssueBinding>() {
    val imageEvent = SingleLiveEvent<Map<String, Any>>()
    val submitEvent = SingleLiveEvent<Map<String, Any>>()
    var imagePath: String? = null

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as IssueActivity
        val observer1 = Observer { event: Map<String, Any> ->
            event?.let {

            }
        }
        imageEvent.observe(owner, observer1)
        val observer2 = Observer { event: Map<String, Any> ->
            event?.let {
                mActivity.onSubmitResult(event)
            }
        }
        submitEvent.observe(owner, observer2)
    }

    fun submitIssue(content: String, image: String?) {
        // The map allows null values, so a null image is still put under "image". uid and content
        // are always sent, even when empty.
        val params = hashMapOf<String, String?>().apply {
            put("uid", UserSession.uid)
            put("content", content)
            put("image", image)
        }
        // The submit reply reaches IssueActivity.onSubmitResult through submitEvent.
        launchRequest({ EVENT_STATE.onIssueSubmit(params) }, submitEvent)
    }
}
