/*
 * Keyboard preview screen at its router path; it shows the preview fragment page and receives a
 * keyboard list through INFO_KEY.
 */
package com.cloud.stream.ui.preview

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.base.BaseActivity
import com.cloud.common.bean.KeyboardListBean
import page.PageFactory
import previewpage.PreviewFragment

@Route(path = "/stream/preview")
class PreviewActivity : BaseActivity() {



    /**
     * Starts as an empty KeyboardListBean so it is never null; injection replaces it only when the
     * intent carries the extra.
     */
    @JvmField
    @Autowired(name = "INFO_KEY")
    var keyboardList: KeyboardListBean = KeyboardListBean()


    override fun createPageFactory(): PageFactory {
        return PreviewFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before the base onCreate fills the field before the base class starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
