/*
 * Copies the route extras of IssueActivity into its fields when ARouter injects it. After checking
 * the target type, it reads the "from" int from the launching intent's extras into
 * substitute.from.
 */
package com.garvarel.sj.ui.activity

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras of [IssueActivity].
 */
class `IssueActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        ARouter.getInstance()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute: IssueActivity? = target as? IssueActivity
        // Any target that is null or not an IssueActivity fails here with IllegalStateException.
        if (null == substitute) throw IllegalStateException("The target that needs to be injected must be IssueActivity, please check your code!")
        val bundle: BaseBundle? = substitute.intent?.extras
        if (bundle != null) {
            // When the key is absent, from stays null. IssueActivity handles null through its else
            // branches.
            if (bundle.containsKey("from")) {
                substitute.from = bundle.getInt("from")
            }
        }

    }
}
