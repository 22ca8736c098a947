/*
 * Fills ProxyWithdrawalActivity's route fields when ARouter injects it. It first looks up the
 * serialization service from ARouter, then copies the string extra "data" from the activity's
 * launch intent into availableAmount.
 */
package com.garvarel.sj.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ProxyWithdrawalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    ProxyWithdrawalActivity substitute = target instanceof ProxyWithdrawalActivity ? (ProxyWithdrawalActivity) target : null;
    // A target of any other type is rejected with an exception rather than skipped.
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be ProxyWithdrawalActivity, please check your code!");
    }
    Intent intent = substitute.getIntent();
    if (intent != null) {
      BaseBundle extras = intent.getExtras();
      // If the intent, its extras, the "data" key or its value is missing, the field keeps its
      // empty-string initial value.
      if (extras != null && extras.containsKey("data")) {
        String data = extras.getString("data");
        if (data != null) {
          substitute.availableAmount = data;
        }
      }
    }
  }
}
