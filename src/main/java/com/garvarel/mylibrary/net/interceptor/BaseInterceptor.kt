/*
 * Adds device, OS, app version and platform headers to every request, and adds a token header when
 * SPUtils holds a non-empty token. Only when a token was sent does it check the response for
 * expiry, either by an HTTP 401 or by a JSON body code of 401. It then posts msg_login_refresh
 * through EventUtils. The response itself is returned unchanged in every case.
 */
package com.garvarel.mylibrary.net.interceptor

import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.mylibrary.utils.SPUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class BaseInterceptor : Interceptor {

    private fun isJsonBody(response: Response): Boolean {
        // A missing body or a missing content type is treated as not JSON.
        val contentType = response.body?.contentType() ?: return false
        return contentType.subtype.contains("json", ignoreCase = true)
    }

    /**
     * 判断 Token 是否过期
     * Token 失效时可能返回：
     * - HTTP 状态码 401
     * - JSON body 中 code == 401
     */
    private fun isTokenExpired(response: Response): Boolean {
        // 快速路径：HTTP 状态码直接判断
        if (response.code == 401) return true
        // 兜底：解析 JSON body 检查业务 code 字段
        return try {
            // Only 2xx responses reach the body check, because a 401 status has already returned
            // true above.
            if (!response.isSuccessful && response.code != 401) return false
            if (!isJsonBody(response)) return false
            // peekBody copies at most 64 KiB without consuming the body, so the caller still
            // receives the full response. A longer body is cut off, its JSON parse throws, and the
            // result is false.
            val bodyString = response.peekBody(TOKEN_CHECK_BODY_LIMIT).string()
            if (bodyString.isBlank()) {
                false
            } else {
                // Using Int.MIN_VALUE as the fallback means a missing or non-numeric code never
                // matches 401.
                JSONObject(bodyString).optInt("code", Int.MIN_VALUE) == 401
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Header参数
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
                .addHeader("terminal", Kits.Package.systemModel)
                .addHeader("osVersion", Kits.Package.systemVersion)
                .addHeader("appVersion", Kits.Package.getAppVersion(BaseApplication.instance))
                .addHeader("versionCode", Kits.Package.getAppVersionName(BaseApplication.instance))
                .addHeader("platform", "ZZSJ_Android")
        val token: String = SPUtils.getInstance().getString("token")
        val response: Response
        if (token.isNotEmpty()) {
            builder.addHeader("token", token)
            response = chain.proceed(builder.build())
            if (isTokenExpired(response)) {
                EventUtils.postMessage(R.id.msg_login_refresh)
            }
        } else {
            response = chain.proceed(builder.build())
        }
        return response
    }

    companion object {
        private const val TOKEN_CHECK_BODY_LIMIT = 65536L
    }
}
