/*
 * Builds one multipart form holding every picked image and returns the uploadPicture response, as
 * a request block for the caller to run. Each image's path is taken from compressPath, then
 * realPath, then path, skipping empty strings, and is resolved to a file on the IO dispatcher.
 * Nothing is caught, so a media without a path or a failing resolve reaches the caller.
 */
package com.garvarel.app.model

import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.sj.utils.UploadFileResolver
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AppointmentComplainUploadImagesContinuation(
    private val list: List<LocalMedia>,
    private val viewModel: AppointmentComplainViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
            val ctx = BaseApplication.instance.applicationContext
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            list.forEachIndexed { index, media ->
                val path = media.compressPath?.takeIf { it.isNotEmpty() }
                    ?: media.realPath?.takeIf { it.isNotEmpty() }
                    ?: media.path?.takeIf { it.isNotEmpty() }
                    ?: throw IllegalArgumentException("no local path")
                val file = withContext(Dispatchers.IO) { UploadFileResolver(path, ctx).resolve() }
                val requestBody = file.asRequestBody("image/*".toMediaType())
                // The index keeps part names distinct when files are added within the same
                // millisecond, e.g. img_T_0.jpg and img_T_1.jpg.
                val fileName = "img_${System.currentTimeMillis()}_$index.jpg"
                builder.addFormDataPart(fileName, null, requestBody)
            }
            // With an empty list, OkHttp's build() throws IllegalStateException because a
            // multipart body needs at least one part.
            return viewModel.api.uploadPicture(builder.build())
    }
}
