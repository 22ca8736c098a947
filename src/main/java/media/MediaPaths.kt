package media

import com.luck.picture.lib.entity.LocalMedia

/** The file path of a picked picture: its compressed copy, else its real path, else its path. */
object MediaPaths {
    @JvmStatic
    fun pathOf(media: LocalMedia): String? =
        media.compressPath?.takeIf { it.isNotEmpty() }
            ?: media.realPath?.takeIf { it.isNotEmpty() }
            ?: media.path?.takeIf { it.isNotEmpty() }
}
