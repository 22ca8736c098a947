/*
 * Builds a multipart form upload from a list of picked media and returns the result of the view
 * model's uploadPicture call. It runs as a suspend function. For each item it picks a local path,
 * resolves it to a File on the IO dispatcher, and adds it as one image form part. Then it sends
 * all parts in one request.
 */
package com.garvarel.app.model

import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.sj.utils.UploadFileResolver
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UploadLocalMediaCoroutine(
    private val list: List<LocalMedia>,
    private val viewModel: ProxyMyViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    val context = BaseApplication.instance.applicationContext
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    // The chain takes the first path that is neither null nor empty. An item with none of the
    // three throws and stops the whole upload.
    list.forEachIndexed { index, media ->
        val filePath: File
        // First non-empty of compressed, real and original path
        val strPath =
            media.compressPath?.takeIf { it.isNotEmpty() }
                ?: media.realPath?.takeIf { it.isNotEmpty() }
                ?: media.path?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("no local path")

        // Path resolution runs on Dispatchers.IO so it stays off the caller's thread.
        filePath = withContext(Dispatchers.IO) {
            UploadFileResolver(strPath, context).resolve()
        }
        // The index keeps part names unique within one millisecond. For example, the third item
        // becomes "img_<millis>_2.jpg".
        val fileName = "img_" + System.currentTimeMillis() + "_" + index + ".jpg"
        val requestBody = filePath.asRequestBody("image/*".toMediaTypeOrNull())
        builder.addFormDataPart(fileName, null, requestBody)
    }
    return viewModel.api.uploadPicture(builder.build())
  }
}
