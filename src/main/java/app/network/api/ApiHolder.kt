package app.network.api

import com.garvarel.mylibrary.net.retrofit.RetrofitClient

/**
 * The ApiService of the current Retrofit, for code that requests outside a view model. Callers
 * reach it under several names (client, holder, instance, getInstance()) and through several
 * accessors (services, retrofit, getApi, getService, api, service); all give the same service.
 */
class ApiHolder private constructor() {

    fun getApi(): ApiService = RetrofitClient.getInstance().get().create(ApiService::class.java)

    fun getService(): ApiService = getApi()

    fun api(): ApiService = getApi()

    fun service(): ApiService = getApi()

    fun services(): ApiHolder = this

    fun retrofit(): ApiHolder = this

    fun getInstance(): ApiHolder = this

    companion object {
        private val shared = ApiHolder()

        @JvmStatic
        val client: ApiHolder get() = shared

        @JvmStatic
        val holder: ApiHolder get() = shared

        @get:JvmName("instanceValue")
        @JvmStatic
        val instance: ApiHolder get() = shared

        @JvmStatic
        fun getInstance(): ApiHolder = shared
    }
}
