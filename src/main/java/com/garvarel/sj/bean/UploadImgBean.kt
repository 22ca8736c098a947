/*
 * Wraps a list of strings under the field name file.
 */
package com.garvarel.sj.bean

data class UploadImgBean(
    val file: List<String>
)
