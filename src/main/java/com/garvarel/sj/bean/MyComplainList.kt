/*
 * Wraps a list of complaint records in its single content field.
 */
package com.garvarel.sj.bean

data class MyComplainList (
    val content:List<MyComplainBean>
        )
