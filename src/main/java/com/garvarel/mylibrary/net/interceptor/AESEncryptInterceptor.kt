/*
 * Replaces the body of each POST that has one with AESUtils.encrypt applied to the body's UTF-8
 * text, sent as JSON with UTF-8; other methods and body-less POSTs go through unchanged.
 */
package com.garvarel.mylibrary.net.interceptor

import com.garvarel.mylibrary.net.utils.AESUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class AESEncryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        
        if (originalRequest.method == "POST") {
            val requestBody = originalRequest.body
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val originalRequestBodyString = buffer.readUtf8()
                
                val encryptedBodyString = encryptData(originalRequestBodyString)
                
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val newRequestBody = encryptedBodyString.toRequestBody(mediaType)
                
                // The new body's media type is used whatever the caller set. For example, a
                // form-encoded POST goes out as JSON-typed ciphertext, while its URL and headers
                // are carried over by newBuilder.
                val newRequest = originalRequest.newBuilder().method(originalRequest.method, newRequestBody).build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(originalRequest)
    }
    
    /**
     * Single place for the cipher call; plainText is the whole serialized request body, not a
     * single field.
     */
    private fun encryptData(plainText: String): String {
        return AESUtils.encrypt(plainText)
    }
}
