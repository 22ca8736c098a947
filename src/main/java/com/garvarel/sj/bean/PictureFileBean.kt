/*
 * Immutable holder for one string value, attDir, compared by value as a data class.
 */
package com.garvarel.sj.bean

data class PictureFileBean (
    val attDir:String
        )
