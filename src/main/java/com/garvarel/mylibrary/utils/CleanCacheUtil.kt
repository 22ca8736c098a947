/*
 * Sums file lengths under the internal cache directory and, when present, the external one, then
 * formats the total. Clearing deletes each directory's contents but keeps the directories.
 */
package com.garvarel.mylibrary.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** Size and clearing of the app's cache folders, shown and run from the settings page. */
object CleanCacheUtil {
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        context.cacheDir.deleteChildren()
        context.externalCacheDir?.deleteChildren()
    }

    private fun File.deleteChildren() {
        listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Recurses into subfolders; a folder whose listFiles returns null counts as 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isFile) file.length() else file.listFiles()?.sumOf { folderSize(it) } ?: 0L

    /**
     * Example: 1,572,864 bytes is 1536 K, not under 1024, so it prints 1.50M; anything under 1024
     * bytes prints 0K.
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.US, "%.2fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fM", kb / 1024)
            else -> String.format(Locale.US, "%.2fG", kb / 1024 / 1024)
        }
    }
}
