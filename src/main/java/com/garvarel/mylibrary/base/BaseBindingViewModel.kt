/*
 * Base ViewModel that holds the binding given by its activity or fragment and offers loading and
 * error helpers. binding() stores the binding and then calls init, so init can use it; both
 * observe overloads are empty hooks. showError shows a toast chosen by error type and then always
 * posts the error to errorData.
 */
package com.garvarel.mylibrary.base

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil

open class BaseBindingViewModel<VB : ViewBinding>: ViewModel() {

    // ViewBinding
    lateinit var binding: VB
    // 全局异常，异常数据被使用
    var errorData: SingleLiveEvent<ErrorResult> = SingleLiveEvent()

    fun binding(vb: VB) {
        binding = vb
        init()
    }

    open fun init() {
    }

    open fun observe(activity: Activity, owner: LifecycleOwner) {

    }

    open fun observe(fragment: Fragment, owner: LifecycleOwner) {

    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        // binding must be set first; reading it before that throws.
        LoadingUtils.instance.showDialog(binding.root.context)
    }

    /**
     * 关闭加载框
     */
    fun dismissLoading() {
        LoadingUtils.instance.dismissDialog()
    }

    /**
     * 异常显示
     */
    fun showError(error: ErrorResult) {
        // A toast appears only when show is true. errType 0 always shows one, while errType 1
        // needs showNetError, so show=true, errType=1, showNetError=false shows nothing.
        if (error.show){
            if (error.showNetError && error.errType == 1) { //网络
                ToastUtil.show(error.errMsg)
            } else if (error.errType == 0) { //接口
                ToastUtil.show(error.errMsg)
            }
        }
        errorData.value = error
    }
}
