/*
 * Reads the StreamParamBean parcelable under INFO_KEY from the stream activity's intent into its
 * streamParam field.
 */
package com.cloud.stream.ui.stream

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.bean.StreamParamBean

class `StreamActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StreamActivity

    // If the extra is missing, the fallback keeps the default empty StreamParamBean, so the field
    // stays non-null.
    substitute.streamParam = substitute.intent.getParcelableExtra<StreamParamBean>("INFO_KEY") ?: substitute.streamParam
  }
}
