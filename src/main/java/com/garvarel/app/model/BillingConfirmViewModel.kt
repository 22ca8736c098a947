/*
 * Keeps a billing confirmation screen's state (agreement, pay mode, page, coupon flag and pending
 * payment parameters) and starts the order lookup and payment calls. queryOrder and submitPayment
 * each hand one event to launchRequest. observe, run with a BillingConfirmActivity, routes all
 * five events to their handlers.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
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
    /**
     * Page numbering starts at 1.
     */
    var pageIndex:Int = 1
    var hasCoupon = false

    /**
     * Nothing in this class adds entries; submitPayment sends no request while the map is empty.
     */
    val pendingParams = HashMap<String,Any>()

    /**
     * Sends uid first and order_no second; the reply reaches ViewModelObserver type 0.
     */
    fun queryOrder(orderNum:String){


        val requestParams = LinkedHashMap<String, Any>()
        requestParams["uid"] = UserSession.getInstance().uid
        requestParams["order_no"] = orderNum

        launchRequest(BillingConfirmRequestCoroutine(this, requestParams, null), orderEvent)
    }

    fun submitPayment() {
        if (pendingParams.isEmpty()) return


        // The result reaches BillingResultHandler type 0 through confirmEvent.
        launchRequest(BillingConfirmCoroutine(this, null), confirmEvent)
    }


    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as BillingConfirmActivity
        billingEvent.observe(owner, FunctionObserverAdapter(1, coil.disk.b(3, this)))
        // A new BillingResultHandler is built for each emitted value; confirmEvent and
        // paymentEvent share the class and differ only by type 0 or 1.
        confirmEvent.observe(owner) { BillingResultHandler(activity, this, 0).invoke(it) }
        orderEvent.observe(owner, ViewModelObserver(this, activity, 0))
        paymentEvent.observe(owner) { BillingResultHandler(activity, this, 1).invoke(it) }
        couponEvent.observe(owner, ViewModelChangeObserver(this, 0))
    }
}
