package com.garvarel.sj.utils

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 将 [sourcePath]（本地绝对路径或 content:// Uri）统一转为可上传的 [File]，再交给 [ImageCompressor] 压缩；
 * content Uri 需写入应用可读缓存后再压缩。
 */
class UploadFileResolver(
    private val sourcePath: String,
    private val context: Context
) {

    suspend fun resolve(): File = withContext(Dispatchers.IO) {
        val trimmed = sourcePath.trim()
        if (trimmed.isContentUri()) {
            val uri = Uri.parse(trimmed)
            val temp = File(context.cacheDir, "upload_src_${System.currentTimeMillis()}.bin")
            try {
            checkNotNull(context.contentResolver.openInputStream(uri)) { "cannot open $uri" }.use { input ->
                temp.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            ImageCompressor.compressForUpload(context, temp).also { compressed ->
                if (compressed.absolutePath != temp.absolutePath) {
                    temp.delete()
                }
            }
            } catch (e: Throwable) {
                // On any failure the temp copy is deleted and the error reaches the caller. This
                // includes the IllegalStateException raised when openInputStream returns null.
                temp.delete()
                throw e
            }
        } else {
            val file = File(trimmed)
            // A missing file throws IllegalStateException. The caller's original file is never
            // deleted here.
            check(file.exists()) { "file not found: $trimmed" }
            ImageCompressor.compressForUpload(context, file)
        }
    }

    /** 判断是否为 content:// 形式的 Uri */
    private fun String.isContentUri(): Boolean = startsWith("content://")
}
