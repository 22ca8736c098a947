package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.ActivityBillingConfirmBinding
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.utils.UserSession

class BillingConfirmViewModel : BaseViewModel<ActivityBillingConfirmBinding>() {
    val billingEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val confirmEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val orderEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val paymentEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val couponEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    var agreed:Boolean = false
    var payMode = 0
    var pageIndex:Int = 1
    var hasCoupon = false

    val pendingParams = HashMap<String,Any>()

    /**
     * Sends uid first and order_no second; the reply reaches observeQueryOrder.
     */
    fun queryOrder(orderNum:String){


        val requestParams = LinkedHashMap<String, Any>()
        requestParams["uid"] = UserSession.getInstance().uid
        requestParams["order_no"] = orderNum

        launchRequest(BillingConfirmRequestCoroutine(this, requestParams, null), orderEvent)
    }

    /**
     * No request starts while pendingParams is empty.
     */
    fun submitPayment() {
        if (pendingParams.isEmpty()) return


        // The result reaches observeReqeustBody through confirmEvent.
        launchRequest(BillingConfirmCoroutine(this, null), confirmEvent)
    }


    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if bound to any other activity; each event has its own handler
        // below.
        activity as BillingConfirmActivity
        billingEvent.observe(owner, activity ::observeGetBilling)
        confirmEvent.observe(owner, activity :: observeReqeustBody)
        orderEvent.observe(owner, activity ::observeQueryOrder)
        paymentEvent.observe(owner, activity :: observeGetConfirmInfo)
        couponEvent.observe(owner, activity :: observeCoupon)
    }
}
