package com.garvarel.app.base

import com.garvarel.sj.utils.UserSession

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import api.ApiService
import coil.f_2
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class BaseViewModel<VB : ViewBinding> : ToolbarViewModel<VB>() {

    val dialogEnabled: Boolean = true

    val apiHolder: Lazy<Any?> = lazy(f_2(5))

    val event = SingleLiveEvent<Any?>()


    companion object {
        @JvmStatic
        fun launchRequest(
            viewModel: BaseViewModel<*>,
            requestBlock: suspend CoroutineScope.() -> Any?,
            liveData: SingleLiveEvent<Any?>,
            showDialog: Boolean = true,
            toastMsg: Boolean = true,
            isForbid: Boolean = true,
            function: coil.disk.b? = null
        ) {
            //作用域已取消时不再发起请求
            if (viewModel.viewModelScope.isActive) {
                if (showDialog) {
                    viewModel.showLoading()
                }
                viewModel.viewModelScope.launch {
                    launchRequestForCoroutine(
                        liveData,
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

    fun getApi(): ApiService {
        return apiHolder.value as ApiService
    }

    fun loadPlaces() {
        val params = linkedMapOf<String, Any>()
        params["type"] = 2
        if (UserSession.isSuUserType("1")) {
            launchRequest(this, { getApi().getUserAppVersion(params) }, event)
        } else {
            launchRequest(this, { getApi().getAppVersion(params) }, event)
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val checker = VersionChecker(this, activity, owner)
        event.observe(owner) { checker(it) }
    }
}
