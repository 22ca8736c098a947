/*
 * Wraps a non-null list of driving records under the field content.
 */
package com.garvarel.sj.bean

data class ListDrivingRecord(
    val content: List<DrivingRecordBean>,
)
