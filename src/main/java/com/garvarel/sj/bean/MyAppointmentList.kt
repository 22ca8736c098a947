/*
 * Wraps a list of appointment records in its single content field.
 */
package com.garvarel.sj.bean

data class MyAppointmentList (
    val content: List<MyAppointmentBean>
        )
