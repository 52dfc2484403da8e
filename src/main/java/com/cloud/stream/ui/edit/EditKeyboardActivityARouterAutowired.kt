/*
 * Fills the edit screen's keyboard list from the launching intent's parcelable extra under
 * INFO_KEY when the router injects that activity.
 */
package com.cloud.stream.ui.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.bean.KeyboardListBean

class `EditKeyboardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than the edit activity fails here with a ClassCastException.
        val substitute = target as EditKeyboardActivity

        // A missing extra writes null over the field.
        substitute.keyboardList = substitute.intent.getParcelableExtra<KeyboardListBean?>("INFO_KEY")

    }
}
