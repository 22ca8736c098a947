package com.garvarel.sj.dialog

import app.network.api.ApiHolder

/**
 * 请求协议详情
 */
suspend fun FetchAgreementCoroutine() =
    ApiHolder.instance.retrofit().api().getLoginPageAgreement()
