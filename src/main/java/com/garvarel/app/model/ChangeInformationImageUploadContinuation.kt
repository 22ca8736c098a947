/*
 * Builds a multipart form from the selected media and uploads it through the view model's api,
 * acting as a request block for launchRequest. Each item is resolved to a local file off the main
 * thread and added as an "imgfiles" part. The finished body goes to uploadPicture.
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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChangeInformationImageUploadContinuation(
    private val list: List<LocalMedia>,
    private val viewModel: ChangeInformationViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    /**
     * An item with no non-empty path throws before uploadPicture is reached, so one bad item fails
     * the whole request.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ctx = BaseApplication.instance.applicationContext
        val multipart = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            list.forEachIndexed { idx, media ->
                // Prefer the compressed file, then the real path, then the raw path
                val path = media.compressPath?.takeIf { it.isNotEmpty() }
                    ?: media.realPath?.takeIf { it.isNotEmpty() }
                    ?: media.path?.takeIf { it.isNotEmpty() }
                    ?: throw IllegalArgumentException("no local path")
                // Each call suspends, so files are resolved one at a time in list order.
                val filePart = withContext(Dispatchers.IO) { UploadFileResolver(path, ctx).resolve() }
                // Every file shares the part name. The index in the filename keeps names distinct
                // when two items get the same millisecond.
                addFormDataPart(
                    "imgfiles",
                    "img_${System.currentTimeMillis()}_$idx.jpg",
                    filePart.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
        }.build()
        return viewModel.api.uploadPicture(multipart)
    }
}
