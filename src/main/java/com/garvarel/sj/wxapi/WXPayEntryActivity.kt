package com.garvarel.sj.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.App
import com.garvarel.sj.event.PaySuccessEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * Opened by the WeChat SDK (the name is the SDK's) with the result of a pay request sent by
 * WxUtil.wxPay. A successful pay posts PaySuccessEvent, which UserRechargeActivity waits for; any
 * other result shows the SDK's message. Either way it closes.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(PaySuccessEvent())
        } else {
            ToastUtil.show(resp.errStr)
        }
        finish()
    }
}
