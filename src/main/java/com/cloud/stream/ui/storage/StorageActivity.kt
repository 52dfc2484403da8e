/*
 * Screen at the storage router path whose content comes entirely from the keyboard storage page
 * factory; it adds no behaviour of its own.
 */
package com.cloud.stream.ui.storage

import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.base.BaseActivity
import page.PageFactory
import app.storage.keyboard.KeyboardStorageActivity

@Route(path = "/stream/storage")
class StorageActivity : BaseActivity() {

     override fun createPageFactory(): PageFactory {
        return KeyboardStorageActivity()
    }

}
