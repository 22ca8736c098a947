/*
 * Copies intent extras into a SelectAreaActivity: the "data" int becomes type, and a non-null
 * "from" string becomes from.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectAreaActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target throws IllegalStateException instead of being injected.
    val substitute = target as? SelectAreaActivity
        ?: throw IllegalStateException("The target that needs to be injected must be SelectAreaActivity, please check your code!")
    val extras = substitute.intent?.extras
    // A missing key leaves its field untouched, so type stays null when "data" is absent.
    if (extras != null && extras.containsKey("data")) {
      substitute.type = extras.getInt("data")
    }
    val extras1 = substitute.intent?.extras
    if (extras1 != null && extras1.containsKey("from")) {
      val from = extras1.getString("from")
      if (from != null) {
        substitute.from = from
      }
    }
  }
}
