package com.garvarel.mylibrary.net.interceptor

import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.utils.Kits
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 有网络时 设置缓存超时时间60秒
        val maxAge = 60
        // 无网络时，设置超时为3天
        val maxStale = 60 * 60 * 24 * 3
        // 设置缓存策略
        var request: Request = chain.request()
        val isNetworkAvailable: Boolean = Kits.NetWork.isNetworkAvailable(BaseApplication.instance)
        val cacheControl = StringBuilder()
        val response: Response
        if (isNetworkAvailable) {
            cahce@ run {
                response = chain.proceed(request)
                val builder: Response.Builder = response.newBuilder()
                builder.removeHeader("Pragma")
                builder.removeHeader("Cache-Control")
                builder.header("Cache-Control", cacheControl.append("public, max-age=").append(maxAge).toString())
                return builder.build()
            }
        } else {
            nocache@ run {
                // FORCE_CACHE makes OkHttp answer only from its cache. If nothing suitable is
                // cached, it returns a 504 response instead of going to the network.
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                response = chain.proceed(request)
                val builder: Response.Builder = response.newBuilder()
                builder.removeHeader("Pragma")
                builder.removeHeader("Cache-Control")
                builder.header("Cache-Control", cacheControl.append("public, only-if-cached, max-stale=").append(maxStale).toString())
                return builder.build()
            }
        }
    }
}
