/*
 * Copies the INFO_KEY parcelable from the preview activity's intent into its keyboard list.
 */
package com.cloud.stream.ui.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.bean.KeyboardListBean

class `PreviewActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PreviewActivity

    // When the extra is absent, the fallback keeps the field's empty default bean, unlike the edit
    // screen, whose field becomes null.
    substitute.keyboardList = substitute.intent.getParcelableExtra<KeyboardListBean>("INFO_KEY") ?: substitute.keyboardList
  }
}
