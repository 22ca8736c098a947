/*
 * Sets ChangeInformationActivity.userInfo from the Parcelable "data" extra of the launching intent
 * and leaves the field untouched when that extra is missing. Any other type of target causes an
 * IllegalStateException.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.garvarel.sj.bean.MineInfoBean
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeInformationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val activity = target as? ChangeInformationActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ChangeInformationActivity, please check your code!")
        val intent = activity.intent
        if (intent != null) {
            // The extra is read with the single-argument, untyped getParcelableExtra form, and a
            // null result skips the assignment.
            val parcelableExtra = intent.getParcelableExtra<MineInfoBean>("data")
            if (parcelableExtra != null) {
                activity.userInfo = parcelableExtra
            }
        }
    }
}
