/*
 * Registers the ARouter path "/login/login" and supplies a LoginFragment as the page factory;
 * onCreate adds nothing beyond the base activity.
 */
package com.cloud.user.ui.login

import android.os.Bundle
import page.PageFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.base.BaseActivity
import login.LoginFragment

@Route(path = "/login/login")
class LoginActivity : BaseActivity() {
    override fun createPageFactory(): PageFactory {
        return LoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
