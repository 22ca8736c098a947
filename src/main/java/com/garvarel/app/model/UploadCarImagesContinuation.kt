/*
 * Builds one multipart form part by part, resolving each picked media item to a File on the IO
 * dispatcher, then makes a single uploadPicture call with the whole body. Items are resolved one
 * after another, and any exception stops the upload before a request is sent.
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

// Turns every picked image into a local file and uploads them together as one multipart form.
class UploadCarImagesContinuation(
    private val list: List<LocalMedia>,
    private val viewModel: AddCarViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    val applicationContext = BaseApplication.instance.applicationContext
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    list.forEachIndexed { index, media ->
        val context = applicationContext!!
        val compressLocalPath = media.compressPath?.takeIf { path -> path.isNotEmpty() }
        // compressPath is preferred, then realPath, then path, and each is skipped when null or
        // empty; if all three are missing, the whole call throws.
        val resolvedPath = compressLocalPath
            ?: media.realPath?.takeIf { path -> path.isNotEmpty() }
            ?: media.path?.takeIf { path -> path.isNotEmpty() }
            ?: throw IllegalArgumentException("no local path")
        val file = withContext(Dispatchers.IO) {
            UploadFileResolver(resolvedPath, context).resolve()
        }
        // Part names combine the current time and the index, for example img_<millis>_2.jpg for
        // the third image, so names stay distinct within one call even when two parts share the
        // same millisecond.
        builder.addFormDataPart(
            "img_" + System.currentTimeMillis() + "_" + index + ".jpg",
            null,
            file.asRequestBody("image/*".toMediaType())
        )
    }
    return viewModel.api.uploadPicture(builder.build())
  }
}
