/*
 * Bundles captcha, password, phone and tenantId; only tenantId can be reassigned after
 * construction.
 */
package com.garvarel.sj.bean.param

data class RegisterParam(
    val captcha: String,
    val password: String,
    val phone: String,    var tenantId: String
)
