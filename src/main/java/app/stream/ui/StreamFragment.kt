/*
 * Sets up a remote stream session on an activity and reacts to the stream's events.
 * configureStream starts from the screen size and the display refresh rate, and lets the page's
 * JsBridge stream parameters override them. It then writes these to SettingsHolder, installs
 * clientCallback, connects with the presenter's session credentials and attaches whichever
 * surfaces are already valid. Once registered on a holder, the surface callbacks re-attach the
 * surfaces when they change, and surfaceCallback stops the stream when its surface is destroyed.
 * StreamClientCallback turns incoming events, gamepad data and messages into UI-thread tasks and
 * updates shared display, gesture and privacy state.
 */
package app.stream.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.SurfaceHolder
import android.view.WindowManager
import app.config.PushConfig
import app.databinding.StreamActivityBinding
import app.gesture.ZoomController
import app.gesture.ZoomGestureController
import app.remote.ui.AppSettings
import app.remote.ui.DisplayController
import app.remote.ui.DisplayRunnable
import app.stream.SettingsHolder
import app.stream.view.StreamPresenter
import app.webview.DeferredAction
import app.webview.H5Task
import app.webview.JsBridge
import cloud.deeplink.stream.StreamClientImpl
import base.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.common.bean.StreamParamBean
import com.google.gson.Gson
import kotlin.math.roundToInt

class StreamFragment(
    activity: Activity,
    @JvmField val binding: StreamActivityBinding,
    val presenter: StreamPresenter
) {
    @JvmField
    val context: Activity = activity


    /**
     * Session stage. configureStream sets it to initialMode (1), and surfaceChanged restarts the
     * stream only when it is at least startThreshold (4).
     */
    @JvmField
    var state = 0

    /**
     * Size from the previous surfaceChanged call, kept only so the restart log can print the old
     * and new sizes; both start at 0.
     */
    var lastWidth = 0

    var lastHeight = 0

    val initialMode = 1

    @JvmField
    val startThreshold = 4

    /**
     * Handler() with no Looper binds to the looper of the thread that constructs this object; the
     * first-start DelayedTask is posted there.
     */
    @JvmField
    val handler: Handler = Handler()

    @JvmField
    val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            println("StreamModel surfaceCallback-->surfaceCallback width:$width,height:$height")
            DisplayController.INSTANCE.resetSize(width, height)
            // When SurfaceView ready, update graphics layer.
            if (binding.surfaceView.holder.surface.isValid) {
                SettingsHolder.getInstance().setSurface(
                    1,
                    binding.surfaceView.holder.surface
                )
            }
            if (binding.cursorView.holder.surface.isValid) {
                SettingsHolder.getInstance().setSurface(
                    2,
                    binding.cursorView.holder.surface
                )
            }

            // Right after configureStream, state is 1, so a size change does not start the stream;
            // once state is 4 or more, every change calls startStream again.
            if (state >= startThreshold) {
                SettingsHolder.getInstance().startStream()

                Log.d("dlc", "start stream call after surfacechange lastWidth $lastWidth newWidth $width lastHeight $lastHeight newHeight $height")
            }

            // Recorded after the log above, so that log still shows the previous size beside the
            // new one.
            lastWidth = width
            lastHeight = height
        }

        // Losing this surface stops the stream. surfaceChanged may start it again once a new
        // surface arrives and state has reached the threshold.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            Log.d("dlcstream", "onstop3")
            SettingsHolder.getInstance().stopStream()
        }
    }

    @JvmField
    val secondarySurfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (binding.cursorView.holder.surface.isValid) {
                // Only the cursor surface (2) is re-registered; this callback never resizes
                // DisplayController and never starts or stops the stream.
                SettingsHolder.getInstance().setSurface(2, binding.cursorView.holder.surface)
            }

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    /**
     * Cleared by the first 0x1006 event, so the bitrate update and DelayedTask(model, 0) run once
     * per instance.
     */
    var firstStart: Boolean = true


    val gson: Gson = Gson()

    val clientCallback = StreamClientCallback(activity, this)

    /**
     * Load session param from view model and configure the stream client.
     * */
    fun configureStream() {
        var configWidth: Int = ScreenUtils.getScreenWidth()
        var configHeight: Int = ScreenUtils.getScreenHeight()
        // The display refresh rate, rounded: 59.94 becomes 60. configFps carries it to the fps
        // setting unless the page supplies its own fps.
        val refreshRate: Int = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .refreshRate
            .roundToInt()
        var configFps = refreshRate

        val streamParam = JsBridge.streamParam


        if (streamParam != null) {

            val streamResolution = streamParam.resolution
            // A missing resolution falls back to 1920×1080, which takes the else branch below and
            // is used as is.
            var jsWidth = streamResolution?.w ?: 1920
            var jsHeight = streamResolution?.h ?: 1080

            // A width of 0 or 1 keeps the screen size chosen above; the two cases differ only in
            // the log line. Any other width is taken together with its height, so 1280×720 from
            // the page becomes the configured size.
            when (jsWidth) {
                0 -> {
                    println("use local resolution.")
                }

                1 -> {
                    println("use remote resolution.")
                }

                else -> {
                    configWidth = jsWidth
                    configHeight = jsHeight
                }

            }

            val jsFps = streamParam.fps
            // An fps of 0 keeps the rounded refresh rate; any other value replaces it.
            if (jsFps == 0) {
                println("use local fps.")
            } else {
                configFps = jsFps
            }
        }

        // Update stream settings.
        val value = configWidth shl 16 or configHeight
        // shl and or have the same precedence and apply left to right, so width fills the upper 16
        // bits and height the lower 16. For example, 1920×1080 gives (0x780 shl 16) or 0x438 =
        // 0x07800438 = 125830200. A height of 65536 or more would spill into the width bits.
        SettingsHolder.getInstance().updateSetting(4098, value)
        SettingsHolder.getInstance().updateSetting(4097, configFps)


        state = initialMode
        // Installed before connect, so clientCallback is already in place when the session begins.
        SettingsHolder.getInstance().callback = clientCallback
        val type: Int = 19
        val pushId = PushConfig.instance.pushId

        // Runs under SettingsHolder's lock, so this native update cannot overlap other code that
        // synchronises on the same lock.
        synchronized(SettingsHolder.getInstance().lock) {
            StreamClientImpl.getInstance().nativeUpdateSettings(type, pushId)
        }
        val sessionParam: StreamParamBean = presenter.streamParamBean
        // The connect result is only logged, so the surface setup below runs whatever it returns.
        val result = SettingsHolder.getInstance()
            .connect(
                sessionParam.name,
                sessionParam.clientID,
                sessionParam.password
            )

        Log.d("dlc", "result :" + result)

        // When SurfaceView ready, update graphics layer.
        if (binding.surfaceView.holder.surface.isValid) {
            // A surface that already exists gets no further surfaceChanged until its size or
            // format changes, so it is attached here directly.
            SettingsHolder.getInstance().setSurface(
                1,
                binding.surfaceView.holder.surface
            )
        }
        if (binding.cursorView.holder.surface.isValid) {
            SettingsHolder.getInstance().setSurface(
                2,
                binding.cursorView.holder.surface
            )
        }
    }

    /**
     * Stream client callback.
     */
    class StreamClientCallback(private val activity: Activity, private val model: StreamFragment) :
        SettingsHolder.Callback() {
        override fun onReady() {
        }


        /**
         * Data is treated as a zero-terminated string: bytes are copied up to the first 0 and
         * decoded as UTF-8. For example, [0x7B, 0x7D, 0x00, 0x41] becomes "{}", and null data
         * gives an empty string.
         */
        override fun onGamepadData(code:Int, data:ByteArray?) {
            var targetData = ByteArray(0)
            if (data !== null) {
                // 将ByteArray转换为List
                val list = mutableListOf<Byte>()
                for (byte in data) {
                    if (byte.toInt() == 0) {
                        // 遇到零字节则停止遍历
                        break
                    }
                    list.add(byte)
                }

                // 将List转换为ByteArray
                targetData = list.toByteArray()

            }


            val stringData = String(targetData,Charsets.UTF_8)
            Log.d("dlcstream", "code: "+ code + ", Data as string: " + stringData)
            // Code 0x12 hands the text to the presenter and returns. Any other code posts
            // H5Task(3) with the original, untrimmed bytes, which may be null.
            if (code == 0x12) {
                model.presenter.onSetGamepadFromJson(stringData)
                return
            }

            activity.runOnUiThread(H5Task(3, data))
        }

        override fun onStreamEvent(event: Int, value1: Int, value2: Int) {
            val eventHex = String.format("0x%X", event)
            Log.d("dlcstream","on_stream_event : event $eventHex value $value1 $value2")


            // This check and the 0x1004 one below sit outside the else-if chain, so they run in
            // addition to whichever branch of it matches.
            if (event === 0x1006 && model.firstStart) {
                model.firstStart = false

                val streamParam = JsBridge.streamParam

                if (streamParam != null) {
                    if (streamParam.bitrate !== 0) {
                        // A nonzero page bitrate is multiplied by 1024 × 1024 before it is sent,
                        // so 8 becomes 8388608.
                        SettingsHolder.getInstance().updateSetting(4099, streamParam.bitrate * 1024 * 1024)
                    }
                }

                // Posted to model.handler rather than through runOnUiThread, so it runs on that
                // handler's looper after the current message.
                model.handler.post(DelayedTask(model, 0))

            }
            if (event === 0x1001) {
                activity.runOnUiThread(DelayedTask(model , 1))
            }
            else if (event === 0x1003) {
                activity.runOnUiThread(
                    DisplayRunnable(
                        event,
                        this,
                        value1
                    )
                )
            } else if (event === 0x2001) {
                activity.runOnUiThread(DelayedTask(model, 2))
            } else if (event === 0x1005) {
                println("StreamModel StreamClient.Callback-->on_stream_event event:$event,width:$value1,height:$value2");
                // The reported stream size is stored on the shared DisplayController and touch
                // handling is reset before any mode-specific relayout.
                val controller = DisplayController.INSTANCE
                controller.streamWidth = value1
                controller.streamHeight = value2
                controller.resetTouch(controller.touchHandler)
                if (AppSettings.settings.displayMode == 4002) {
                    // Posted only in display mode 4002, and the safe calls skip it when no binding
                    // or root is present.
                    controller.binding?.root?.post(DisplayRunnable(controller, value1, value2, 1))
                }

            } else if(event === 0x2004){
                activity.runOnUiThread(H5Task(4, activity))
            }else if(event === 0x2002){
                // A value of 0 turns translateMode and panning off, which is logged as relative;
                // any other value turns both on, which is logged as absolute.
                if(value1 == 0){

                    Log.d("dlc", "switch mouse to relative")
                    ZoomController.translateMode = false
                    ZoomGestureController.panEnabled = false

                }else {
                    Log.d("dlc", "switch mouse to absolute")
                    ZoomController.translateMode = true
                    ZoomGestureController.panEnabled = true
                }
            }else if(event === 0x2003){
                // 隐私屏
                if(value1  == 0){
                    Log.d("dlc", "privacy screen disabled")
                    // PrivacyScreenToggle gets 0 or 1 to match the value. The shared flag set next
                    // is what HotKeyAdapter reads when it is built to pick its privacy entry.
                    activity.runOnUiThread(PrivacyScreenToggle(0))
                    AppSettings.privacyScreenOn = false
                }else {
                    Log.d("dlc", "privacy screen enabled")
                    activity.runOnUiThread(PrivacyScreenToggle(1))
                    AppSettings.privacyScreenOn = true
                }
            }

            // Fires for 0x1004 only when value1 is 0; other values of this event are ignored.
            if (event === 0x1004 && value1 === 0) {
                activity.runOnUiThread(DelayedTask(model, 3))
            }
        }

        override fun onMessage(s: String?) {
            // Null messages are dropped; any other message goes to DeferredAction(4) on the UI
            // thread along with the model.
            if (s != null) {
                activity.runOnUiThread(DeferredAction(4, model, s))
            }
        }

        /**
         * Confirm and cancel both finish the activity, so the dialog cannot keep it open.
         */
        class ActivityFinisher(private val activity: Activity) : BaseDialog.Listener() {
            override fun onConfirm() {
                activity.finish()
            }

            override fun onCancel() {
                activity.finish()
            }
        }
    }

}
