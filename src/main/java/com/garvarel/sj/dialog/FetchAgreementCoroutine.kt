package com.garvarel.sj.dialog

import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient

/**
 * 请求协议详情
 */
suspend fun FetchAgreementCoroutine() =
    RetrofitClient.getInstance().get().create(ApiService::class.java).getLoginPageAgreement()
