/*
 * Groups one channel's seek bar with its current, minimum and maximum value labels.
 */
package app.activity.callbacks

import android.widget.SeekBar
import android.widget.TextView

data class ChannelSeekBarViews(
    val seekBar: SeekBar,
    val currentValueView: TextView,
    val minValueView: TextView,
    val maxValueView: TextView
)
