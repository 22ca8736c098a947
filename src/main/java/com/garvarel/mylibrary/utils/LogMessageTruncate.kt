package com.garvarel.mylibrary.utils

/** Cuts a log message to what one log line holds, counted in UTF-8 bytes. */
object LogMessageTruncate {
    private const val MAX_BYTES = 4000

    @JvmStatic
    fun utf8Bytes(message: String?): String {
        val text = message ?: return ""
        if (text.toByteArray(Charsets.UTF_8).size <= MAX_BYTES) return text
        var bytes = 0
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            val n = Character.charCount(text.codePointAt(i))
            bytes += text.substring(i, i + n).toByteArray(Charsets.UTF_8).size
            if (bytes > MAX_BYTES) break
            out.append(text, i, i + n)
            i += n
        }
        return out.toString()
    }
}
