/*
 * Virtual keyboard editing screen at its router path; its page comes from the keyboard edit page
 * factory, and its keyboard list arrives as an intent extra.
 */
package com.cloud.stream.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.base.BaseActivity
import com.cloud.common.bean.KeyboardListBean
import keyboardedit.KeyboardEditPage
import page.PageFactory

/**
 * name: 编辑虚拟键盘页面
 */
@Route(path = "/stream/edit")
class EditKeyboardActivity : BaseActivity() {

    /**
     * Stays null when the caller passes no INFO_KEY extra, so readers must handle null.
     */
    @JvmField
    @Autowired(name = "INFO_KEY")
    var keyboardList: KeyboardListBean? = null


    override fun createPageFactory(): PageFactory {
        return KeyboardEditPage()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate, so the field is filled before the base class
        // starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
