package media

import com.luck.picture.lib.entity.LocalMedia

/**
 * The path a picked or already uploaded picture is shown and uploaded from: its compressed (or
 * remote) path when set, else the path the picker gives for it.
 */
object MediaPaths {
    fun pathOf(media: LocalMedia): String? =
        media.compressPath?.takeIf { it.isNotEmpty() } ?: media.availablePath?.takeIf { it.isNotEmpty() }
}
