/*
 * Copies launch extras into a PlaceInfoActivity. inject fetches the serialization service, casts
 * the target, then sets venueId from the string extra "id" and venueType from the int extra
 * "type". If the intent, its extras or a key is missing, the field keeps its current value.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlaceInfoActivity$$ARouter$$Autowired` : ISyringe {
     private var serializationService: SerializationService? = null
     override fun inject(target: Any?) {
          serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
          val container = target as? PlaceInfoActivity
               ?: throw IllegalStateException("The target that needs to be injected must be PlaceInfoActivity, please check your code!")
          container.venueId = container.intent?.extras?.let { it.getString("id") } ?: container.venueId
          container.venueType = container.intent?.extras?.let { it.getInt("type", container.venueType) } ?: container.venueType
     }
}
