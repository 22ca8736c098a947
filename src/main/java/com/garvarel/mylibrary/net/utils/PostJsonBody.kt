/*
 * Sends a string as an OkHttp request body labelled UTF-8 JSON; create returns it typed as plain
 * RequestBody.
 */
package com.garvarel.mylibrary.net.utils

import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okhttp3.internal.checkOffsetAndCount

class PostJsonBody(val content: String) : RequestBody() {
    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val CHARSET = StandardCharsets.UTF_8

        fun create(content: String): RequestBody = PostJsonBody(content)
    }

    override fun contentType(): MediaType = JSON

    override fun writeTo(sink: BufferedSink) {
        // The string is re-encoded on every write; contentLength is not overridden, so OkHttp's
        // default of -1 leaves the length unknown.
        val bytes = content.toByteArray(CHARSET)
        // Bounds check of the whole array before writing it
        checkOffsetAndCount(bytes.size.toLong(), 0L, bytes.size.toLong())
        sink.write(bytes, 0, bytes.size)
    }
}
