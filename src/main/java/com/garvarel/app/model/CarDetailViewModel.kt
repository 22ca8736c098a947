/*
 * Loads and updates one car's details, tagging each request with the session uid under a key that
 * depends on the user type. It routes the detail, update and bind events to the CarDetailActivity.
 * The two request methods are independent of each other, and observe must run with a
 * CarDetailActivity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.ActivityCarDetailBinding
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.utils.UserSession


class CarDetailViewModel: BaseViewModel<ActivityCarDetailBinding>() {
    val detailEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val updateEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    @JvmField
    val bindEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * User sessions (type "1") send the session uid as "uid", others send the same value as "agent_id";
     * never both.
     */
    fun loadCarDetail(carId: String) {
        val requestParams = HashMap<String, Any>()

        // 根据用户角色添加 uid 或 agent_id
        if (UserSession.isSuUserType("1")) {
            requestParams["uid"] = UserSession.getInstance().uid
        } else {
            requestParams["agent_id"] = UserSession.getInstance().uid
        }
        requestParams["id"] = carId
        launchRequest(CarDetailRequest(this, requestParams, null),detailEvent)

    }

    /**
     * Writes uid or agent_id into the caller's own map, so that map keeps the key after the call.
     * The key is chosen by the same rule as in loadCarDetail.
     */
    fun updateCarInfo(params: HashMap<String, Any?>){
        // Add uid or agent_id based on user session
        if (UserSession.isSuUserType("1")) {
            params["uid"] = UserSession.getInstance().uid
        } else {
            params["agent_id"] = UserSession.getInstance().uid
        }
        launchRequest(CarDetailQueryCall(this, params, null), updateEvent)
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as CarDetailActivity
        detailEvent.observe(owner) { ResultHandler(activity, 1)(it) }
        updateEvent.observe(owner) { ResultHandler(activity, 2)(it) }
        bindEvent.observe(owner, ActivityResultObserver(activity, 4))
    }
}
