/*
 * Wraps one page of withdrawal records together with its paging counters.
 */
package com.garvarel.sj.bean

data class WithdrawRecordListBean(
    val page: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val isLast: Int = 0,
    val content: List<WithdrawRecordBean> = emptyList()
)
