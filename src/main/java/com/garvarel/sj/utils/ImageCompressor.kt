/*
 * Prepares an image file for upload. Files of 1 MB or less with a JPEG header are returned
 * untouched. Anything else is decoded with power-of-two subsampling and re-encoded to JPEG in the
 * cache directory, first lowering quality and then shrinking the bitmap until the output fits 2
 * MB. compressForUpload runs readFirstThreeBytes, decodeSampledBitmap and compressToJpeg in that
 * order, and returns the source file when decoding fails or anything throws. Callers therefore
 * always get a file back, and must compare paths to learn whether a new cache file was written.
 */
package com.garvarel.sj.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 使用 Bitmap.compress 的图片压缩：
 * - 不做格式假判定：仅 **file.length() ≤ 1MB** 且 **文件头为 JPEG** 时「直接上传原文件」；否则解码→**按需压缩**→JPEG
 * - 循环降低画质，仍超限时缩放 Bitmap 后重试，直到输出 ≤ 2MB
 */
object ImageCompressor {

    /** 原图直传阈值：1MB 以内且 JPEG 才不转码 */
    private const val PASSTHROUGH_LENGTH_MAX = 1024L * 1024L
    /** 未走直传时，写入上传目录后，单文件上限（约 2MB，由循环压缩逼近） */
    private const val OUTPUT_MAX_BYTES = 2L * 1024 * 1024

    /**
     * Longest edge the subsampled decode aims for. The sample size only doubles, so the decoded
     * edge can end up well below this cap.
     */
    private const val OUT_LONG_EDGE_CAP = 1920

    /**
     * @param sourceFile 压缩前的真实文件（不是 content:// Uri 缓存副本时；若参数是缓存文件请切勿在压缩前删除缓存）
     * @return 若 ≤1MB 且首字节为 JPEG 则直接返回 [sourceFile]；否则返回新建压缩文件（失败时返回 [sourceFile]）
     */
    fun compressForUpload(
        context: Context,
        sourceFile: File
    ): File {
        val passByLength = sourceFile.length() <= PASSTHROUGH_LENGTH_MAX
        // The FF D8 FF header decides whether the file is JPEG. Only when three bytes can't be
        // read does a .jpg or .jpeg file name decide instead.
        val passByJpegMagic = readFirstThreeBytes(sourceFile)?.let { m -> m[0] == 0xFF.toByte() && m[1] == 0xD8.toByte() && m[2] == 0xFF.toByte() }
            ?: sourceFile.name.lowercase(Locale.ROOT).let { n -> n.endsWith(".jpg") || n.endsWith(".jpeg") }
        if (passByLength && passByJpegMagic) {
            Log.d(
                "ImageUploadCompress",
                "未转码(≤1MB 且已为 JPEG)，直接上传 path=${sourceFile.absolutePath} size=${sourceFile.length()}"
            )
            return sourceFile
        }
        // Small non-JPEG files, such as a PNG, are only logged here and then fall through to the
        // same re-encoding as large files.
        if (passByLength && !passByJpegMagic) {
            Log.d("ImageUploadCompress", "非 JPEG 转 JPEG 后上传 path=${sourceFile.absolutePath} size=${sourceFile.length()}")
        }
        try {
            val bitmap = decodeSampledBitmap(sourceFile) ?: run {
                Log.e(
                    "ImageUploadCompress",
                    "解码失败，改传原文件 path=${sourceFile.absolutePath} size=${sourceFile.length()}"
                )
                return sourceFile
            }
            val bytes = compressToJpeg(bitmap)
            // The name comes from the current millisecond. The file stays in cacheDir and isn't
            // deleted here.
            val outFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}.jpg")
            outFile.writeBytes(bytes)
            Log.i(
                "ImageUploadCompress",
                "已输出 JPEG src=${sourceFile.absolutePath} srcSize=${sourceFile.length()} outSize=${bytes.size} out=${outFile.absolutePath}"
            )
            return outFile
        } catch (e: Throwable) {
            Log.e(
                "ImageUploadCompress",
                "转 JPEG/压缩异常，改传原文件 path=${sourceFile.absolutePath} size=${sourceFile.length()}",
                e,
            )
            return sourceFile
        }
    }

    private fun readFirstThreeBytes(file: File): ByteArray? {
        return try {
            file.inputStream().use { ins ->
                val hdr = ByteArray(3)
                // A short read, such as a file under three bytes, yields null, which sends the
                // caller to the file-name check.
                if (ins.read(hdr) == 3) hdr else null
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun decodeSampledBitmap(file: File): Bitmap? {
        // This first pass fills only outWidth and outHeight and allocates no pixels. Non-positive
        // sizes mean the file didn't decode as an image.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, opts)
        val srcW = opts.outWidth
        val srcH = opts.outHeight
        if (srcW <= 0 || srcH <= 0) return null

        val decodeOpts = BitmapFactory.Options().apply {
            var sample = 1
            val maxDim = maxOf(srcW, srcH)
            // For a 4000x3000 image, 4000 at sample 1 and 2000 at sample 2 are both above 1920, so
            // the loop stops at 4. A sample of 4 decodes to about 1000x750.
            while (maxDim / sample > OUT_LONG_EDGE_CAP) {
                sample *= 2
            }
            inSampleSize = sample.coerceAtLeast(1)
            inJustDecodeBounds = false
        }
        return BitmapFactory.decodeFile(file.absolutePath, decodeOpts)
    }

    /**
     * 循环缩 Bitmap + compress(JPEG)，使最终体积 ≤ [OUTPUT_MAX_BYTES]。
     * 每轮从 JPEG 质量 90 起逐次降 8，低于 45 仍超限则缩小后重试；无法再缩小时以质量 40 输出。
     */
    private fun compressToJpeg(bitmap: Bitmap): ByteArray {
        var work = bitmap
        try {
            while (true) {
                // 仅「写入压缩缓存」路径：体积做上界，质量分档逼近 [OUTPUT_MAX_BYTES]
                var startQuality = 90
                // Each pass tries qualities 90, 82, 74, 66, 58 and 50; at 42 the loop ends, so a
                // pass makes at most six encodes.
                while (startQuality >= 45) {
                    val result = ByteArrayOutputStream().use { out ->
                        work.compress(Bitmap.CompressFormat.JPEG, startQuality, out)
                        out.toByteArray()
                    }
                    if (result.size <= OUTPUT_MAX_BYTES) {
                        // The input bitmap, or its scaled copy, is recycled on every exit, so the
                        // caller must not use it after this returns.
                        work.recycle()
                        return result
                    }
                    startQuality -= 8
                }
                // 过大：画质降到下限仍超上限，缩小图后再试
                val newW = (work.width * 0.82f).roundToInt().coerceAtLeast(720)
                val newH = (work.height * 0.82f).roundToInt().coerceAtLeast(720)
                if (newW < work.width || newH < work.height) {
                    val scaled = Bitmap.createScaledBitmap(work, newW, newH, true)
                    work.recycle()
                    work = scaled
                } else {
                    val result2 = ByteArrayOutputStream().use { o2 ->
                        work.compress(Bitmap.CompressFormat.JPEG, 40, o2)
                        o2.toByteArray()
                    }
                    work.recycle()
                    return result2
                }
            }
        } catch (e: Throwable) {
            // The current bitmap is recycled before the rethrow. compressForUpload catches the
            // rethrown error and returns the source file.
            work.recycle()
            throw e
        }
    }
}
