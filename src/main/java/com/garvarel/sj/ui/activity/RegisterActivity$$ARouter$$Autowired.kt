/*
 * Copies the int extra "data" into RegisterActivity.mode after fetching the serialization service
 * and checking the target type. If the intent, its extras or the key is missing, mode keeps its
 * value, which starts as null.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val container = target as? RegisterActivity
            ?: throw IllegalStateException("The target that needs to be injected must be RegisterActivity, please check your code!")
        container.intent?.extras?.let {
            if (it.containsKey("data")) container.mode = it.getInt("data")
        }
    }
}
