package com.cloud.common.activity

import android.os.Bundle
import app.webview.WebH5Page
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.base.BaseActivity
import page.PageFactory

/**
 * Shows the page at [url] (extra "INFO_KEY") in a web view with the JavaScript bridge.
 */
@Route(path = "/common/web")
class WebActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "INFO_KEY")
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so WebH5Page.readArgs sees the url.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createPageFactory(): PageFactory {
        return WebH5Page()
    }
}
