/*
 * Holds four agreement text bodies as non-null, immutable string properties.
 */
package com.garvarel.sj.bean

data class AgreementBean(
    val businessCooperationContent: String,
    val privacyPolicyContent: String,
    val registrationContent: String,
    val userDrivingContent: String,
)
