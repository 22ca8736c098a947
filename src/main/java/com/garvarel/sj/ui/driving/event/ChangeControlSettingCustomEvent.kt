/*
 * Event carrying a settings action, save by default or reset, and a channel type defaulting to 3.
 */
package com.garvarel.sj.ui.driving.event

class ChangeControlSettingCustomEvent(

    val action: Int = ACTION_SAVE,
    val channelType: Int = 3,
) {
    companion object {
        /**
         * 保存设置
         */
        const val ACTION_SAVE = 0x01

        /**
         * 重置设置
         */
        const val ACTION_RESET = 0x02
    }


}
