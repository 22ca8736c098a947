/*
 * Wraps a list of TabBean entries held in the field named title.
 */
package com.garvarel.sj.bean

data class UserIndexBean(val title: List<TabBean>)
