/*
 * Logs each request after it completes through AppLogger.printer. The entry holds the URL, method,
 * elapsed milliseconds, request headers and response body, plus the request body for POST and PUT.
 * Bodies are logged only for text-like media types and within size limits. They are passed through
 * decodeUnicode, truncated, and re-indented by a character scan when they start like JSON. The
 * response is returned as received, because the logged copy comes from peekBody.
 */
package com.garvarel.mylibrary.net.interceptor

import android.annotation.SuppressLint
import java.io.IOException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * desc   : 网络请求日志打印
 */
class LoggingInterceptor : Interceptor {

    companion object {
        /** 日志中请求体的字节上限，超出则省略 */
        private const val MAX_LOG_BODY_BYTES = 65_536L

        /** 日志正文的字符上限，超出则截断 */
        private const val MAX_FORMAT_BODY_CHARS = 16_384
    }

    @SuppressLint("DefaultLocale")
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // Timing brackets only chain.proceed, so it covers later interceptors and the network but
        // not the logging itself. For example, 12,345,678 ns is logged as 12.3ms.
        val startNanoTime = System.nanoTime()
        val response = chain.proceed(request)
        val endNanoTime = System.nanoTime()

        // peekBody buffers up to 64 KiB into a separate body, so the returned response stays
        // readable. Longer responses are logged cut off at that size.
        val responseLog = response.peekBody(MAX_LOG_BODY_BYTES).toLogString()
        val method = request.method
        val headers = request.headers.toString()
        val contentStr: String
        if ("POST" == method || "PUT" == method) {
            // Only POST and PUT log a request body; every other method uses the shorter format
            // below, without the parameters line.
            contentStr = bodyToString(request.body)
            AppLogger.printer.log(4, null, String.format(
                "%s%n%s%n%s%n%s%n%s%n%s%n",
                "请求URL：$url",
                "请求方式：" + method,
                "请求耗时：" + String.format("%.1f", (endNanoTime - startNanoTime) / 1e6) + "ms",
                "请求HEADER：" + headers,
                "请求参数：" + contentStr,
                "请求结果：" + responseLog
            ))
        } else {
            AppLogger.printer.log(4, null, String.format(
                "%s%n%s%n%s%n%s%n%s%n",
                "请求URL：$url",
                "请求方式：" + method,
                "请求耗时：" + String.format("%.1f", (endNanoTime - startNanoTime) / 1e6) + "ms",
                "请求HEADER：" + headers,
                "请求结果：" + responseLog
            ))
        }
        return response
    }

    /**
     * Only escapes stray percent signs and plus signs. A % not followed by two hex digits becomes
     * %25, and every + becomes %2B; for example, a+b 5% becomes a%2Bb 5%25.
     */
    private fun decodeUnicode(url: String?): String {
        if (url == null || url.isEmpty()) return ""
        var decodeUrl: String = url
        try {
            // 对孤立的 % 进行编码
            decodeUrl = decodeUrl.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            // 对 + 进行编码
            decodeUrl = decodeUrl.replace("\\+".toRegex(), "%2B")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decodeUrl
    }

    private fun bodyToString(body: RequestBody?): String {
        // This initial text is returned only when an IOException is thrown after the null check,
        // for example from contentLength or writeTo.
        var result = "did not work"
        try {
            if (body == null) return ""
            val contentType = body.contentType()
            if (!isTextBody(contentType)) {
                return "[非文本请求体已省略]"
            }

            // contentLength is -1 when the length is unknown, which passes this check, so such
            // bodies are read in full.
            val contentLength = body.contentLength()
            if (contentLength > MAX_LOG_BODY_BYTES) {
                return "[请求体过大，已省略详细内容，长度=${contentLength}B]"
            }

            val buffer = Buffer()
            body.writeTo(buffer)
            result = formatLogBody(decodeUnicode(buffer.readUtf8()))
        } catch (e: IOException) {
        }
        return result
    }

    private fun isTextBody(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        if (mediaType.type.equals("text", ignoreCase = true)) return true

        val subtype = mediaType.subtype
        return subtype.contains("json", ignoreCase = true) ||
            subtype.contains("xml", ignoreCase = true) ||
            subtype.contains("html", ignoreCase = true) ||
            subtype.contains("x-www-form-urlencoded", ignoreCase = true)
    }

    private fun ResponseBody.toLogString(): String {
        val mediaType = this.contentType()
        if (!isTextBody(mediaType)) {
            return "[非文本响应体已省略]"
        }

        return formatLogBody(decodeUnicode(this.string()))
    }

    private fun formatLogBody(body: String?): String {
        if (body.isNullOrBlank()) return ""

        // Truncation happens before formatting, so a cut JSON body is still re-indented even
        // though its brackets may never close.
        val limitedBody = if (body!!.length > MAX_FORMAT_BODY_CHARS) {
            body.take(MAX_FORMAT_BODY_CHARS) + "\n...(truncated)"
        } else {
            body
        }

        return if (looksLikeJson(limitedBody)) formatJson(limitedBody) else limitedBody
    }

    private fun looksLikeJson(body: String): Boolean {
        val trimmed = body.trim()
        return trimmed.startsWith("{") || trimmed.startsWith("[")
    }

    /**
     * 把json数据格式化，json太混乱了
     */
    private fun formatJson(str: String?): String {
        if (str == null || str.isEmpty()) return ""
        val json = StringBuilder()
        // The scan does not track string quoting, so braces and commas inside string values are
        // also broken onto new lines. The only exception is a comma directly after a backslash.
        // For example, {"a":[1,2]} becomes {, then one tab and "a":[, then two tabs with 1, and so
        // on.
        var tabCount = 0
        var lastChar: Char = 0.toChar()

        str.forEach { char ->
            when (char) {
                '{', '[' -> {
                    json.append(char).append("\n")
                    tabCount++
                    addIndentBlank(json, tabCount)
                }
                '}', ']' -> {
                    json.append("\n")
                    tabCount--
                    addIndentBlank(json, tabCount)
                    json.append(char)
                }
                ',' -> {
                    json.append(char)
                    if (lastChar != '\\') {
                        json.append("\n")
                        addIndentBlank(json, tabCount)
                    }
                }
                else -> {
                    json.append(char)
                }
            }
            lastChar = char
        }
        return json.toString()
    }

    private fun addIndentBlank(sb: StringBuilder, number: Int) {
        // A zero or negative count, such as after an extra closing bracket drives tabCount below
        // zero, appends nothing.
        for (i in 0 until number) {
            sb.append('\t')
        }
    }
}
