/*
 * During ARouter injection, copies the "INFO_KEY" string extra of a WebActivity's launch intent
 * into its url field.
 */
package com.cloud.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than a WebActivity throws ClassCastException here.
    val substitute = target as WebActivity

    // The key must match the @Autowired name on WebActivity.
    substitute.url = substitute.intent.getStringExtra("INFO_KEY")
  }
}
