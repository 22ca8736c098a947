/*
 * Pairs a channel key and display label with its optional detail record.
 */
package app.activity.callbacks

import com.garvarel.sj.ui.driving.utils.CarInfoBean

data class ChannelInfo(
    val key: String,
    val label: String,
    val detail: CarInfoBean.InfoDTO.ChannelDetail?
)
