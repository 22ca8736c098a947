/*
 * Immutable record of a protocol entry; every field is nullable and defaults to null.
 */
package com.garvarel.sj.bean

data class DrivingProtocolBean(
    val id: Int? = null,
    val type: Int? = null,
    val name: String? = null,
    val content: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
