/*
 * Fills CaptureActivity.scanType from the launching intent. inject accepts only a CaptureActivity
 * and throws IllegalStateException for any other target. It sets scanType only when the extras
 * contain "type", so an absent key leaves the field null.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CaptureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val activity = target as? CaptureActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CaptureActivity, please check your code!")
        val intent = activity.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("type")) {
                activity.scanType = extras.getInt("type")
            }
        }
    }
}
