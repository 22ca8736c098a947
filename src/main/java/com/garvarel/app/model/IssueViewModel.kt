/*
 * Backs the issue-report screen. submitIssue packs uid, content and image into a request passed to
 * launchRequest with submitEvent. observe wires imageEvent and submitEvent to their handlers for
 * an IssueActivity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityIssueBinding
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.utils.UserSession

class IssueViewModel: BaseViewModel<ActivityIssueBinding>() {
    val imageEvent = SingleLiveEvent<Any?>()
    val submitEvent = SingleLiveEvent<Any?>()
    var imagePath: String? = null

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as IssueActivity
        // Inside observe, this is the IssueViewModel, which coil.disk.b receives together with 5.
        imageEvent.observe(owner, ObserverFunctionAdapter(coil.disk.b(5, this)))
        submitEvent.observe(owner, ActivityResultObserver(mActivity, 5))
    }

    fun submitIssue(content: String, image: String?) {
        // hashMapOf keeps no key order. A null image is stored as a null value rather than left
        // out, and an empty content is still sent.
        val params = hashMapOf<String, String?>().apply {
            put("uid", UserSession.uid)
            put("content", content)
            put("image", image)
        }
        // The submit reply reaches ActivityResultObserver 5 (toast, finish) through submitEvent.
        launchRequest({ EVENT_STATE.onIssueSubmit(params) }, submitEvent)
    }
}
