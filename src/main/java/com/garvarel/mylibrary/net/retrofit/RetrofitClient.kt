/*
 * Builds the shared Retrofit instance over an OkHttp client with persistent cookies, a tuned
 * dispatcher, a connection pool, timeouts and two interceptors. Building the single instance
 * through getInstance loads the cookies, then stores Retrofit in a companion-level field that get
 * returns. setRetrofit replaces that field with one for another base URL. Each build gets a fresh
 * OkHttpClient, but all of them share one cookie jar.
 */
package com.garvarel.mylibrary.net.retrofit

import android.annotation.SuppressLint
import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.net.interceptor.BaseInterceptor
import com.garvarel.mylibrary.net.interceptor.CacheInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit客户端
 */
@SuppressLint("StaticFieldLeak")
class RetrofitClient {
    //使用 PersistentCookieJar 管理 Cookie
    private lateinit var cookieJar: PersistentCookieJar
    /**
     * Order matters: cookieJar must be assigned before Retrofit is built, because the okHttpClient
     * getter reads that lateinit field and would throw if it were still unset.
     */
    init {
        val cookieCache: CookieCache = SetCookieCache()
        val cookiePersistor: CookiePersistor = SharedPrefsCookiePersistor(BaseApplication.instance)
        // 构造时会把持久化的 Cookie 载入缓存
        val cookieJar = PersistentCookieJar(cookieCache,cookiePersistor)
        this.cookieJar = cookieJar
        // The base URL comes from the sj.api.baseUrl system property, falling back to the default;
        // Retrofit rejects a base URL that does not end in a slash.
        retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(System.getProperty("sj.api.baseUrl", "https://api.service.example/api/"))
                .build()


    }
    /**
     * 创建 OkHttpClient
     * @return                    OkHttpClient
     */
    private val okHttpClient: OkHttpClient
        get() {
            // This getter runs anew on every access, so each Retrofit build gets its own
            // dispatcher and connection pool.
            val builder = OkHttpClient.Builder()
            builder.cookieJar(cookieJar)
            builder.dispatcher(createDispatcher())
            builder.connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
            builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so BaseInterceptor sees
            // each request before CacheInterceptor.
            builder.addInterceptor(BaseInterceptor())
                    .addInterceptor(CacheInterceptor())
            return builder.build()
        }

    /**
     * 创建 Dispatcher
     * @return                    Dispatcher
     */
    private fun createDispatcher(): Dispatcher {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = MAX_REQUESTS
        dispatcher.maxRequestsPerHost = MAX_REQUESTS_PER_HOST
        return dispatcher
    }

    /**
     * 使用新的 baseUrl 重建 Retrofit
     */
    fun setRetrofit(url: String) {
        // Rebuilds rather than mutates, so services created from the earlier Retrofit keep the old
        // base URL; the new client still shares the cookie jar.
        retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(url)
                .build()
    }

    object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    companion object {
        private const val MAX_REQUESTS = 64 // 最大请求数
        private const val MAX_REQUESTS_PER_HOST = 10 // 相同主机最大请求数
        private const val MAX_IDLE_CONNECTIONS = 8 // 最大空闲连接数
        private const val KEEP_ALIVE_MINUTES = 5L // 连接保持时间
        private const val CONNECT_TIMEOUT_SECONDS = 15L // 连接超时
        private const val WRITE_TIMEOUT_SECONDS = 15L // 写入超时
        private const val READ_TIMEOUT_SECONDS = 15L // 读取超时
        /**
         * Held statically, so get throws if it is called before the singleton has been
         * constructed.
         */
        private lateinit var retrofit: Retrofit

        fun getInstance(): RetrofitClient {
            return SingletonHolder.INSTANCE

        }
    }
    fun get() = retrofit

}
