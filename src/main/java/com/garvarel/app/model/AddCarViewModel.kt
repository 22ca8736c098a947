/*
 * Turns a car's field map into a JSON request body and starts one of two calls, addCar's or
 * editCar's, each handing requestEvent to launchRequest. observe must run with an AddCarActivity,
 * since it casts the activity before subscribing the events to its handlers.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.PostJsonBody
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.ActivityAddCarBinding
import com.garvarel.sj.ui.activity.AddCarActivity
import com.google.gson.Gson

class AddCarViewModel :BaseViewModel<ActivityAddCarBinding>() {
    val addEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val editEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val fetchEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val requestEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    fun addCar(map: LinkedHashMap<String,Any?>){
        // Gson writes a LinkedHashMap's keys in insertion order, so the JSON keys follow the order
        // in which the caller put them.
        val body = PostJsonBody.Companion.create(Gson().toJson(map))
        launchRequest(AddCarRequestCall(this, body, null), requestEvent)
    }

    fun editCar(map: LinkedHashMap<String,Any?>){
        val body = PostJsonBody.Companion.create(Gson().toJson(map))
        // Shares requestEvent with addCar, so both replies reach the same observer.
        launchRequest(AddCarBodyCall(this, body, null), requestEvent)
    }
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as AddCarActivity
        // The uploaded picture goes on to the save (ResultHandler 0); the save's reply closes the
        // screen.
        addEvent.observe(owner) { ResultHandler(activity, 0)(it) }
        requestEvent.observe(owner, ActivityResultObserver(activity, 0))
    }
}
