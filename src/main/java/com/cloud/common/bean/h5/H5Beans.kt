package com.cloud.common.bean.h5

import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

/** A message to the page, serialised as `{"action":..., "data":...}` and handed to `toH5`. */
class H5Request<T>(val action: Int, val data: T?)

/** A result code and its text, e.g. the display mode answer (2000). */
class H5CommonBean(val code: Int, val msg: String?)

/** The page to open (3001) and whether its title bar shows. */
class PageBean(val url: String?, @SerializedName("showTitle") val isShowTitle: Boolean?)

/** Stream parameters the page stores (3003); 0 keeps the local value. */
class StreamParamData(
    val button: Button?,
    val resolution: Resolution?,
    val fps: Int,
    val bitrate: Int,
    val zoom: Int
)

class Resolution(val w: Int, val h: Int)

/** Visibility of the stream screen's buttons: 0 hides one. */
class Button(val keyboard: Int, val setting: Int)

/** The status bar height (px) sent to the page once it has loaded (3003). */
class StatusBarBean(val statusBarHeight: Int) {
    companion object {
        fun get(activity: FragmentActivity): StatusBarBean = StatusBarBean(ImmersionBar.getStatusBarHeight(activity))
    }
}
