package com.garvarel.sj.ui.driving

import com.garvarel.sj.ui.driving.utils.CarInfoBean

// 通道复位结果
data class ChannelResetResult(
    val type: Int,
    val detail: CarInfoBean.InfoDTO.ChannelDetail?
)
