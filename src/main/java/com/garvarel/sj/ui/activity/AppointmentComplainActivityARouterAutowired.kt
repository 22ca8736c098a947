/*
 * Copies the "id" route extra into an AppointmentComplainActivity. inject casts the target,
 * throwing IllegalStateException for any other type, then checks the intent, its extras and the
 * key in turn. id is assigned only when all of them exist and the string is non-null, so a missing
 * extra leaves the field unchanged.
 */
package com.garvarel.sj.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppointmentComplainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? AppointmentComplainActivity
            ?: throw IllegalStateException("The target that needs to be injected must be AppointmentComplainActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (null != intent) {
            val bundle: Bundle? = intent.extras
            if (null != bundle){
                if (bundle.containsKey("id")) {
                    val data: String? = bundle.getString("id")
                    if(null != data) {
                        substitute.id = data
                    }
                }
            }
        }
    }
}
