/*
 * Rewrites successful POST responses whose JSON has a non-empty string "data" field. That field is
 * replaced with its AESUtils.decrypt result, and the object is re-serialized as a new JSON body.
 * Reading the body consumes it, so each path that has read it rebuilds the response from the text
 * it read. Other methods and failed responses pass through untouched.
 */
package com.garvarel.mylibrary.net.interceptor

import com.garvarel.mylibrary.net.utils.AESUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class AESDecryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val mRequest = chain.request()
        val response = chain.proceed(mRequest)
        if (mRequest.method == "POST" && response.isSuccessful) {
            val mBody = response.body
            if (mBody != null) {
                var responseStr: String? = null
                try {
                    // string() consumes the one-shot body, so after this point the response has to
                    // be rebuilt from responseStr rather than returned as it is.
                    responseStr = mBody.string()
                    val jsonObject = JSONObject(responseStr)
                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                        val data = jsonObject.get("data")
                        // Objects, arrays, numbers and empty strings in data are left as they are.
                        // For example, {"code":0,"data":{}} is returned with the same text and
                        // content type.
                        if (data is String && data.length > 0) {
                            try {
                                val decryptStr = AESUtils.decrypt(data)
                                jsonObject.put("data", decryptStr)
                                val responseBody = jsonObject.toString()
                                val newBuilder = response.newBuilder()
                                newBuilder.body(responseBody.toResponseBody("application/json; charset=utf-8".toMediaType()))
                                return newBuilder.build()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    val newBuilder = response.newBuilder()
                    // This path keeps the server's own content type, whereas the decrypted path
                    // always sets JSON with UTF-8.
                    newBuilder.body(responseStr.toResponseBody(mBody.contentType()))
                    return newBuilder.build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 响应体已被读取，需用读取到的内容重建
                    if (responseStr != null) {
                        return response.newBuilder().body(responseStr.toResponseBody(mBody.contentType())).build()
                    }
                }
            }
        }
        return response
    }
}
