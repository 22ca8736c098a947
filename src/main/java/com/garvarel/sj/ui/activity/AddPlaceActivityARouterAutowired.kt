/*
 * Copies route extras into an AddPlaceActivity. inject fetches the SerializationService, casts the
 * target and throws IllegalStateException for any other type, then reads the "data" string from
 * the intent extras. The field is written only when the intent, its extras, the key and a non-null
 * string all exist; otherwise data keeps its value.
 */
package com.garvarel.sj.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddPlaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? AddPlaceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be AddPlaceActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (null != intent) {
            val bundle: Bundle? = intent.extras
            if (null != bundle){
                if (bundle.containsKey("data")) {
                    val data: String? = bundle.getString("data")
                    if(null != data) {
                        substitute.data = data
                    }
                }
            }
        }
    }
}
