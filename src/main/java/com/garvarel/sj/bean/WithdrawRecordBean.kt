/*
 * Holds one withdrawal record as plain values, with times kept as unparsed nullable strings.
 */
package com.garvarel.sj.bean

/**
 * Every property has a default, so a no-argument instance has zero numbers and null strings.
 */
data class WithdrawRecordBean(
    val id: Int = 0,
    val agent_id: Int = 0,
    val agent_name: String? = null,
    val withdraw_type: Int = 0,
    val withdraw_amount: Int = 0,
    val balance: Int = 0,
    val status: Int = 0,
    val enrolment_time: String? = null,
    val audit_time: String? = null,
    val withdraw_name: String? = null,
    val withdraw_account: String? = null,
    val bank: String? = null,
    val bank_number: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
