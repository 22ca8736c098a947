/*
 * Sets App.instance as soon as onCreate starts, then selects Exo2PlayerManager as the video player
 * factory. It then creates the HzhkYctcMultiService and a WeChat API handle and registers it under
 * the same app id.
 */
package com.garvarel.sj

import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.mylibrary.base.BaseApplication
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class App : BaseApplication() {

    companion object {
        lateinit var instance: App
    }

    /**
     * Both lateinit fields exist only after onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btService: HzhkYctcMultiService

    lateinit var wxApi: IWXAPI

    fun getBtService(): HzhkYctcMultiService {
        return btService
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        btService = HzhkYctcMultiService(this)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")
    }
}
