/*
 * Copies the "id" extra from the launch intent into a CarDetailActivity's carId after fetching
 * ARouter's SerializationService. Any other target type throws IllegalStateException, and missing
 * extras leave carId unchanged.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `CarDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        ARouter.getInstance()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetObj: CarDetailActivity = target as? CarDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CarDetailActivity, please check your code!")

        val bundle = targetObj.intent?.extras ?: return
        if (bundle.containsKey("id")) {
            // Only a non-null String is assigned; a null value under "id" keeps the current carId.
            bundle.getString("id")?.let { targetObj.carId = it }
        }
    }
}
