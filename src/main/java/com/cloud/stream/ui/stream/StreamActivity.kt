/*
 * Streaming screen reached by router. It injects stream parameters, hides the navigation bar, and,
 * when the current page is the stream fragment, wires that page's keyboard and setting buttons to
 * one click dispatcher and shows or hides them from the button flags held by JsBridge.
 */
package com.cloud.stream.ui.stream

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cloud.common.base.BaseActivity
import com.cloud.common.bean.StreamParamBean
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.listener.ClickDispatcher
import page.PageFactory
import app.stream.view.StreamFragment
import app.stream.view.StreamPresenter
import app.webview.JsBridge

/**
 * name: 流媒体界面
 */
@Route(path = "/stream/stream")
class StreamActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "INFO_KEY")
    var streamParam: StreamParamBean = StreamParamBean()


    /**
     * One instance serves both the keyboard and setting buttons, so both clicks reach the same
     * dispatcher.
     */
    private val clickListener = ClickDispatcher(6,this)

  override fun onCreate(savedInstanceState: Bundle?) {
      // Injection precedes the base onCreate so streamParam is set first.
      ARouter.getInstance().inject(this)
      super.onCreate(savedInstanceState)
    ImmersionBar.with(this)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .init()


      // If the current page is of any other type, the buttons get no listener and keep their
      // default visibility.
      if (pages.current is StreamFragment) {
          (pages.current as StreamFragment).binding.keyboardButton.setOnClickListener(clickListener)
          (pages.current as StreamFragment).binding.settingButton.setOnClickListener(clickListener)

          // Visibility follows JsBridge.streamParam, not the injected streamParam field; if it or
          // its button is null nothing changes. A flag of 0 hides a button with GONE, and any
          // other value, such as 1 or 2, shows it.
          JsBridge.streamParam?.let { data->
              data.button?.let {button->
                  if (button.keyboard == 0)
                      (pages.current as StreamFragment).binding.keyboardButton.visibility = View.GONE
                  else
                      (pages.current as StreamFragment).binding.keyboardButton.visibility = View.VISIBLE
                  if (button.setting == 0)
                      (pages.current as StreamFragment).binding.settingButton.visibility = View.GONE
                  else
                      (pages.current as StreamFragment).binding.settingButton.visibility = View.VISIBLE
              }
          }
      }

  }

    override fun createPageFactory(): PageFactory {
        return StreamPresenter()
    }

    companion object{
        const val NONE = 0
    }
}
