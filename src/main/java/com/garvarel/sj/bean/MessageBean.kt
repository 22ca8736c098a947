/*
 * Immutable message holder whose three text fields default to null.
 */
package com.garvarel.sj.bean

data class MessageBean(
    val messageContent: String? = null,
    val messageName: String? = null,
    val messageTitle: String? = null
)
