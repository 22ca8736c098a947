/*
 * Uploads the picked images one at a time, each in its own multipart request with a one-second
 * pause after it, and collects the first URL each response returns. Once every image has been
 * sent, the URLs are published on venueUpdateEvent. A failed response reports its code and message
 * and stops, and any thrown exception goes through ExceptionHandle. Loading stays shown for the
 * whole run and is dismissed in finally.
 */
package com.garvarel.app.model

import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.sj.bean.UploadImgBean
import com.garvarel.sj.utils.UploadFileResolver
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun AddPlaceViewModel.uploadVenueImages(list: List<LocalMedia>) {
        showLoading()
        val urls = ArrayList<String>()
        try {
            val ctx = BaseApplication.instance.applicationContext
            list.forEachIndexed { index, media ->
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // Empty strings are skipped as well as nulls; a media with no usable path throws,
                // which ends the remaining uploads through the catch.
                val path = media.compressPath?.takeIf { it.isNotEmpty() }
                    ?: media.realPath?.takeIf { it.isNotEmpty() }
                    ?: media.path?.takeIf { it.isNotEmpty() }
                    ?: throw IllegalArgumentException("no local path")
                val file = withContext(Dispatchers.IO) { UploadFileResolver(path, ctx).resolve() }
                val requestBody = file.asRequestBody("image/*".toMediaType())
                val fileName = "img_${System.currentTimeMillis()}_$index.jpg"
                builder.addFormDataPart(fileName, null, requestBody)
                val response = api.uploadPicture(builder.build())
                if (!response.isSuccess()) {
                    showError(ErrorResult(response.code, response.msg))
                    // Returning still runs finally, and the URLs gathered so far are not
                    // published.
                    return
                }
                // A response with no URL adds nothing, so urls can end up shorter than list.
                response.data?.file?.firstOrNull()?.let { urls.add(it) }
                
                // 每次上传之间等待一秒
                delay(1000)
            }
            // For an empty list this publishes an empty UploadImgBean.
            venueUpdateEvent.value = UploadImgBean(urls)
        } catch (e: Throwable) {
            showError(ExceptionHandle.handleException(e))
        } finally {
            dismissLoading()
        }
    }
