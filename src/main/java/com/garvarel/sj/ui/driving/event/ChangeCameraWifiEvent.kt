package com.garvarel.sj.ui.driving.event

/**
 * 更换摄像头 Wifi 信息事件。
 *
 */
class ChangeCameraWifiEvent(
    /** Wifi 名称。 */
    val wifiName: String,
    /** Wifi 密码。 */
    val wifiPwd: String,
    /** 摄像头通道，默认为前置 */
    val cameraChannel: Int = CHANNEL_FRONT,
) {

    /**
     * Values for cameraChannel; the constructor accepts any integer.
     */
    companion object {

        /**
         * 前置
         */
        const val CHANNEL_FRONT = 0

        /**
         * 后置
         */
        const val CHANNEL_REAR = 1

    }

}
