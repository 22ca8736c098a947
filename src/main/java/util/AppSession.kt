package util

/**
 * The venue labels the add-place screen offers and their ids: the id of a label name, or null for
 * a name that is not one of them.
 */
object AppSession {
    private val labelIds = linkedMapOf("遥控车" to "1", "越野车" to "2", "工程车" to "3")

    fun getLabelIds(labels: String?): String? = labelIds[labels]
}
