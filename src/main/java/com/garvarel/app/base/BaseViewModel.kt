/*
 * View model base that owns the API client and runs requests in viewModelScope, posting results to
 * SingleLiveEvent streams. Every launcher here ends in the companion launchRequest, which shows
 * loading if asked and hands the block, target live data and optional callback to
 * launchRequestForCoroutine. loadPlaces uses this path to fetch the app version into event.
 * observe hooks event to a VersionChecker, so observe must have run for a fetched version to be
 * checked.
 */
package com.garvarel.app.base

import com.garvarel.sj.utils.UserSession

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class BaseViewModel<VB : ViewBinding> : ToolbarViewModel<VB>() {

    val dialogEnabled: Boolean = true

    /**
     * The client is built on first use of getApi or api, not when the view model is created.
     */
    val apiHolder: Lazy<Any?> = lazy { RetrofitClient.getInstance().get().create(ApiService::class.java) }

    val event = SingleLiveEvent<Any?>()


    companion object {
        @JvmStatic
        fun launchRequest(
            viewModel: BaseViewModel<*>,
            requestBlock: suspend CoroutineScope.() -> Any?,
            liveData: SingleLiveEvent<*>,
            showDialog: Boolean = true,
            toastMsg: Boolean = true,
            isForbid: Boolean = true,
            function: ((Any?) -> Any?)? = null
        ) {
            //作用域已取消时不再发起请求
            if (viewModel.viewModelScope.isActive) {
                // showLoading runs on the calling thread before launch, ahead of the request
                // itself.
                if (showDialog) {
                    viewModel.showLoading()
                }
                // liveData is cast unchecked to SingleLiveEvent<Any> and passed on with toastMsg,
                // isForbid and the callback.
                viewModel.viewModelScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    launchRequestForCoroutine(
                        liveData as SingleLiveEvent<Any>,
                        function,
                        viewModel,
                        toastMsg,
                        isForbid,
                        -1,
                        requestBlock
                    )
                }
            }
        }
    }

    /**
     * The cast holds because apiHolder only ever creates an ApiService.
     */
    fun getApi(): ApiService {
        return apiHolder.value as ApiService
    }

    val api: ApiService
        @JvmName("api") get() = getApi()

    /**
     * The forms view models and screens call: this view model runs the block, posts its data to
     * liveData and passes it to function.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Any?,
        liveData: SingleLiveEvent<*>,
        showDialog: Boolean = true,
        function: ((Any?) -> Any?)? = null
    ) = launchRequest(this, block, liveData, showDialog, function = function)

    /**
     * Same call as launchRequest under another name; toastMsg and isForbid stay at their default,
     * true.
     */
    fun request(
        block: suspend CoroutineScope.() -> Any?,
        liveData: SingleLiveEvent<*>,
        showDialog: Boolean = true,
        function: ((Any?) -> Any?)? = null
    ) = launchRequest(this, block, liveData, showDialog, function = function)

    /**
     * Sends a fixed type of 2 and picks the user version endpoint when
     * UserSession.isSuUserType("1") is true, else the general one; both results land in event.
     */
    fun loadPlaces() {
        val params = linkedMapOf<String, Any>()
        params["type"] = 2
        if (UserSession.isSuUserType("1")) {
            launchRequest(this, { getApi().getUserAppVersion(params) }, event)
        } else {
            launchRequest(this, { getApi().getAppVersion(params) }, event)
        }
    }

    /**
     * A new VersionChecker is built for each observe call with this activity and owner, and the
     * observer stays tied to owner's lifecycle.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val checker = VersionChecker(this, activity, owner)
        event.observe(owner) { checker(it) }
    }
}
