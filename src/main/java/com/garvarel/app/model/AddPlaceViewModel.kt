/*
 * Builds the venue save or update request from a PlaceBean and wires the venue events to the
 * AddPlaceActivity. submitPlace normalises both times through formatTime and fills the billing
 * entries from playBillingList when the bean lacks them. It writes those entries back into the
 * bean and launches one of two calls, both reporting to submitEvent.
 */
package com.garvarel.app.model

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.PostJsonBody
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.bean.BillingItem
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.ActivityAddPlaceBinding
import com.garvarel.sj.ui.activity.AddPlaceActivity
import com.google.gson.Gson
import com.garvarel.sj.utils.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddPlaceViewModel :BaseViewModel<ActivityAddPlaceBinding>() {
    val venueUpdateEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val venueSaveEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val submitEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val billingEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * A showBilling of 1 launches AddPlaceSubmitBodyContinuation, and any other value launches
     * AddPlaceUpdateBodyContinuation. param is changed: its one_billing and time_billing become
     * the values sent.
     */
    fun submitPlace(param: PlaceBean, showBilling:Int) {
        //保存、修改场馆
        val params = LinkedHashMap<String, Any?>()
        params["venue_id"] = param.id
        params["agent_id"] = UserSession.getInstance().uid
        // Pictures go as one comma-joined string, so [a, b] becomes a,b; a null list sends an
        // empty string.
        params["venue_image"] = param.venue_image?.joinToString (",") ?: ""
        params["venue_name"] = param.venue_name
        params["start_time"] = formatTime(param.start_time?:param.businessHoursStart)
        params["end_time"] = formatTime(param.end_time?:param.businessHoursEnd)
        params["labels"] = param.labels
        params["labels_id"] = param.labelId
        params["venue_introduction"] = param.venue_introduction
        // A non-empty one_billing is kept. Otherwise each playBillingList entry with chargeMode
        // 101 and status 1 becomes a BillingItem of its unit time and price, and the result is an
        // empty list, never null, when nothing matches.
        val fixedBillingList = param.one_billing?.takeIf { it.isNotEmpty() } ?: param.playBillingList?.filter {
            it.chargeMode == 101 && it.status == 1
        }?.map {
            BillingItem(it.unitTime, it.unitPrice)
        }?: emptyList()
        params["one_billing"] = fixedBillingList
        param.one_billing = fixedBillingList

        // Only the first playBillingList entry with chargeMode 201 and status 1 is taken, and the
        // value stays null when neither that entry nor a time_billing exists.
        val timeBillingItem = param.time_billing ?: param.playBillingList?.find { it.chargeMode == 201 && it.status == 1 }?.let {
           BillingItem(it.unitTime, it.unitPrice)
        }
        params["time_billing"] = timeBillingItem
        param.time_billing = timeBillingItem
        Log.e("jdoe", param.toString())
        val requestBody = PostJsonBody.create(Gson().toJson(params))
        if (showBilling == 1) {
            launchRequest(AddPlaceSubmitBodyContinuation(this, requestBody, null), submitEvent)
        } else {
            launchRequest(AddPlaceUpdateBodyContinuation(this, requestBody, null), submitEvent)
        }
    }

    companion object {
        /**
         * Returns an empty string for null or empty input. A value with no dash, or of at most ten
         * characters, gets today's date in front and :00 behind, so 09:30 becomes today's date, a
         * space and 09:30:00. A longer value with a dash is returned as is.
         */
        @SuppressLint("SimpleDateFormat")
        fun formatTime(time: String?): String {
            var formattedTime = time
            if (time == null || time.isEmpty()) {
                return ""
            }

            try {
                if (!time.contains("-") || time.length <= "yyyy-MM-dd".length) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val selectData = sdf.format(Date())
                    formattedTime = "$selectData $time:00"
                }
            } catch (e: Exception) {
            }

            return formattedTime ?: ""
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as AddPlaceActivity
        // The delete's reply closes the screen, the uploaded pictures' urls go on to the save, and
        // the save's reply closes the screen.
        venueSaveEvent.observe(owner, ActivityResultObserver(activity, 2))
        venueUpdateEvent.observe(owner, ObserverFunctionAdapter(AddPlaceCallback(activity, this, 1)))
        submitEvent.observe(owner, ActivityResultObserver(activity, 1))
    }



}
