package com.garvarel.app.model

import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.sj.utils.UploadFileResolver
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garvarel.sj.utils.UserSession

// Turns every picked image into a local file and uploads them together as one multipart form.
suspend fun uploadCarImages(list: List<LocalMedia>, viewModel: AddCarViewModel): Any? {
    val applicationContext = BaseApplication.getInstance().applicationContext
    val builder = okhttp3.j0_2(0)
    builder.c(okhttp3.l0_2.f)
    list.forEachIndexed { index, media ->
        val context = applicationContext!!
        // Prefers the compressed file, then the real path, then the original path. Empty strings
        // count as missing, and an item with none aborts the whole upload.
        val compressLocalPath = media.compressPath?.takeIf { path -> path.isNotEmpty() }
        val resolvedPath = compressLocalPath
            ?: media.realPath?.takeIf { path -> path.isNotEmpty() }
            ?: media.path?.takeIf { path -> path.isNotEmpty() }
            ?: throw IllegalArgumentException("no local path")
        // Resolving the file runs on the IO dispatcher rather than the caller's thread.
        val file = withContext(Dispatchers.IO) {
            UploadFileResolver.resolve(resolvedPath, context)
        }
        // The index keeps part names distinct when several files share one millisecond.
        builder.a(
            "img_" + System.currentTimeMillis() + "_" + index + ".jpg",
            okhttp3.s0_2.a(file, AppSession.mediaType("image/*"))
        )
    }
    return viewModel.api.uploadPicture(builder.b())
}
