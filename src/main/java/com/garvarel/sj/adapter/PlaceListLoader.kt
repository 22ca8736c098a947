/*
 * Runs a request block that must return a BaseResult of ListPlaceBean and hands the callback one
 * list of places. Failed results and thrown errors are logged and toasted instead, and the
 * callback is not called. The loading dialog is dismissed in every case.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.bean.ListPlaceBean
import com.garvarel.sj.bean.PlaceBean
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class PlaceListLoader(
    private val block: suspend CoroutineScope.() -> Any?,
    private val callBack: RequestCallBack<in List<PlaceBean>>,
) {
    suspend fun CoroutineScope.load() {
        var result: BaseResult<ListPlaceBean>? = null
        try {
            // A null or non-BaseResult return fails this cast and ends in the catch branch with a
            // toast.
            result = block.invoke(this) as BaseResult<ListPlaceBean>
            if (result.isSuccess()) {
                val bean: ListPlaceBean? = result.data
                val placeList = mutableListOf<PlaceBean>()
                // On-business places come first, then off-business ones; null data or null lists
                // add nothing, so a success with no data gives the callback an empty list.
                placeList.addAll(bean?.on_business ?: mutableListOf())
                placeList.addAll(bean?.off_business ?: mutableListOf())
                callBack.onResult(placeList)
            } else {
                AppLogger.log("请求错误>>${result.msg}")
                ToastUtil.show(result.msg)
            }
        } catch (throwable: Throwable) {
            AppLogger.log("请求异常>>${throwable.message}")
            val exception = ExceptionHandle.handleException(throwable)
            ToastUtil.show(exception.errMsg)
        } finally {
            // Runs even when the callback throws, so the loading dialog never stays open after a
            // load.
            LoadingUtils.getInstance().dismissDialog()
        }
    }
}
