/*
 * Holds the views of one channel tab, its container, title and indicator, together with its key.
 */
package app.activity.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

data class ChannelTab(
    val container: LinearLayoutCompat,
    val titleView: AppCompatTextView,
    val indicator: View,
    val key: String
)
