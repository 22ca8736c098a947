/*
 * Parses the comma-separated definition levels a device reports, keeps a selected level inside
 * that set, and maps API levels to SDK codes. Parsing and matching read the same string format,
 * but they react differently when it holds no usable numbers.
 */
package com.garvarel.sj.ui.driving.utils

object VideoDefinitionHelper {

    /** 清晰度 API 值：1 户外、2 超高清、3 高清、4 标清 */
    const val API_OUTDOOR = 1
    const val API_SUPER = 2
    const val API_HD = 3
    const val API_SD = 4

    /** 解析逗号分隔的清晰度串；仅保留 1～4，无有效值时回落标清 */
    @JvmStatic
    fun parseAllowedSet(supportedResolutionsString: String?): Set<Int> {
        // With no string, standard definition is the only level allowed.
        if (supportedResolutionsString.isNullOrBlank()) {
            return setOf(API_SD)
        }
        // Example: " 2,x,5,3 " yields {2, 3}, because "x" fails to parse and 5 is out of range.
        // "5,6" yields an empty set, which falls back to {4}.
        val set = supportedResolutionsString.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .filter { it in 1..4 }
            .toSet()
        return if (set.isEmpty()) setOf(API_SD) else set
    }

    /** 将当前清晰度约束到允许集合内；越界时按标清处理，不在集合内时取集合中第一个档位 */
    @JvmStatic
    fun coerceCurrentToAllowed(current: Int, supportedResolutionsString: String?): Int {
        val allowed = parseAllowedSet(supportedResolutionsString)
        // Example: current 7 with "1,3" becomes 4, which is not allowed, so the loop returns 1,
        // the first of 1, 2, 3, 4 found in the set.
        val clamped = if (current in 1..4) current else API_SD
        if (clamped in allowed) return clamped
        return listOf(API_OUTDOOR, API_SUPER, API_HD, API_SD).firstOrNull { it in allowed } ?: API_SD
    }

    /**
     * 将 API 清晰度转换为 SDK 清晰度码。
     * 仅接受 API 1～4，其它返回 0。
     */
    @JvmStatic
    fun apiToSdkLevel(api: Int): Int = when (api) {
        API_OUTDOOR -> 99
        API_SUPER -> 2
        API_HD -> 1
        API_SD -> 0
        else -> 0
    }

    /** 判断清晰度串中是否包含指定档位；清晰度串为空时仅允许标清 */
    @JvmStatic
    fun selectionAllowsOption(selection: String?, option: Int): Boolean {
        // Unlike parseAllowedSet, a non-blank string with no valid numbers allows nothing. For
        // example, "x" with option 4 returns false.
        if (option !in 1..4) return false
        if (selection.isNullOrBlank()) {
            return option == API_SD
        }
        return selection.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .any { it == option }
    }
}
