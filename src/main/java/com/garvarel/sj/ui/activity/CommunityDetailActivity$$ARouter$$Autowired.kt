/*
 * Runs when ARouter injects a CommunityDetailActivity. It first fetches the serialization service,
 * then checks the target type. It then looks for an "id" extra in the launching intent's extras.
 */
package com.garvarel.sj.ui.activity

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Reads the route extras of [CommunityDetailActivity].
 */
class `CommunityDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        ARouter.getInstance()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute: CommunityDetailActivity? = target as? CommunityDetailActivity
        // A null target, or one of any other type, stops here with IllegalStateException before
        // any extra is looked at.
        if (null == substitute) throw IllegalStateException("The target that needs to be injected must be CommunityDetailActivity, please check your code!")
        // An activity with no intent, or an intent without extras, gives a null bundle, and then
        // no key is checked.
        val bundle: BaseBundle? = substitute.intent?.extras
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                bundle.getString("id")
            }
        }

    }
}
