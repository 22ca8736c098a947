package com.garvarel.app.model

import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient

/**
 * The requests view models launch as a plain block: each sends the caller's map as the body of
 * its endpoint and returns the BaseResult.
 */
object EVENT_STATE {
    private val api: ApiService by lazy { RetrofitClient.getInstance().get().create(ApiService::class.java) }

    suspend fun loginByPhone(params: Map<String, Any?>) = api.loginIn(LinkedHashMap(params))

    suspend fun loginBySpToken(params: Map<String, Any?>) = api.oneKeyLogin(LinkedHashMap(params))

    suspend fun requestChangePhone(params: Map<String, Any?>) = api.logout(LinkedHashMap(params))

    suspend fun onHomeFeed(params: Map<String, Any?>) = api.getTabTitles(LinkedHashMap(params))

    suspend fun onIssueSubmit(params: Map<String, Any?>) = api.submitFeedback(LinkedHashMap(params))

    suspend fun onMineInfo(params: Map<String, Any?>) = api.getMineInfo(LinkedHashMap(params))
}
