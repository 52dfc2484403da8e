/*
 * Builds key views into a RelativeLayout from a KeyboardBean and turns an edited layout back into
 * JSON. buildKeyboard clears the layout, then picks a view class for each key by its numeric type
 * code and attaches touch or key listeners after the view has placed itself. exportKeyboard walks
 * the layout's children in order, refills each child's KeyBean tag from its current size and
 * position, and serializes the result through the shared serializer. Both directions rely on every
 * key view carrying its KeyBean as its tag.
 */
package app.keyboard.layout

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.cloud.stream.bean.KeyBean
import com.cloud.stream.bean.KeyboardBean
import com.cloud.stream.ui.keyboard.view.DirectionView
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout
import com.cloud.stream.ui.view.rocker.view.TouchView
import com.google.gson.Gson
import keyinput.KeyListener
import keylistener.ArrowKeyListener
import keylistener.CharKeyListener
import keylistener.ShiftKeyListener
import keylistener.ToggleKeyListener
import keyview.DefaultKeyTouchListener
import keyview.KeyButton
import keyview.MoveKeyTouchListener
import keyview.SwitchKeyButton
import app.util.ScreenUtils

/**
 * 负责根据解析后的配置信息构建或导出键盘布局
 */
object KeyboardLayoutBuilder {

    @JvmField
    val serializer = Gson()

    /**
     * 根据 [KeyboardBean] 构建键盘布局
     */
    @JvmStatic
    fun buildKeyboard(layout: RelativeLayout, keyboard: KeyboardBean?) {
        // Clearing first means a rebuild replaces the old keys instead of stacking new views on
        // top of them.
        layout.removeAllViews()
        // A null keyboard or a null key list returns here and leaves the layout empty.
        val keys = keyboard?.getKeys() ?: return
        for (key in keys) {
            when (key.getType()) {
                4 -> {
                    SwitchKeyButton(layout.context).also {
                        it.addToLayout(layout, key)
                        it.setupTouchListener()
                    }
                }

                11, 12, 123 -> {
                    val directionView = DirectionView.inflate(layout.context)
                    directionView.placeInLayout(layout, key)
                    // The cast expects placeInLayout to have stored the KeyBean as the view's tag.
                    // The inner switch reads the type from that tag.
                    val bean = directionView.tag as KeyBean
                    // Every child of the direction view gets the same kind of listener. Types 11
                    // and 12 get a DefaultKeyTouchListener, and 123 gets a MoveKeyTouchListener.
                    for (j in 0 until directionView.childCount) {
                        val child = directionView.getChildAt(j)
                        when (bean.getType()) {
                            11, 12 -> {
                                child.setOnTouchListener(DefaultKeyTouchListener())
                            }

                            123 -> {
                                child.setOnTouchListener(MoveKeyTouchListener())
                            }
                        }
                    }
                }

                13, 14, 15, 16, 17, 121, 122 -> {
                    val touchView = TouchView(layout.context)
                    touchView.placeInLayout(layout, key)
                    val currentKey = touchView.tag as KeyBean
                    // Types 13 and 14 share CharKeyListener, and 15 to 17 share ArrowKeyListener.
                    // The type code is passed to the listener's constructor.
                    val keyListener: KeyListener? = when (currentKey.getType()) {
                        121 -> ShiftKeyListener()
                        122 -> ToggleKeyListener()

                        13, 14 -> CharKeyListener(currentKey.getType())

                        15, 16, 17 -> ArrowKeyListener(currentKey.getType())

                        else -> null
                    }

                    // When the tag's type matches no branch, the TouchView is left without a
                    // listener.
                    keyListener?.let { touchView.setListener(it) }
                }

                else -> {
                    // Any type code not listed above, including unknown ones, becomes a plain
                    // KeyButton.
                    KeyButton(layout.context).also {
                        it.addToLayout(layout, key)
                        it.setupTouchListener()
                    }
                }
            }
        }
    }

    /**
     * 根据布局控件导出 JSON
     */
    @JvmStatic
    fun exportKeyboard(layout: EditKeyboardConfigLayout, title: String): String {
        val currentWidth = ScreenUtils.getScreenWidth(layout.context)
        val windowManager = layout.context.applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val currentHeight = metrics.heightPixels
        val size = layout.childCount
        val keyboardBean = KeyboardBean()
        val keys = ArrayList<KeyBean>()
        for (idx in 0 until size) {
            val child: View = layout.getChildAt(idx)
            // A tagged child's existing KeyBean is reused and changed in place. A child with no
            // tag gets a new KeyBean.
            val keyBean = (child.tag as KeyBean?) ?: KeyBean()
            keyBean.clear()
            keyBean.setId(child.id)
            keyBean.setW(child, currentWidth)
            keyBean.setH(child)
            keyBean.setTitle(child)
            // Width comes from ScreenUtils, while height comes from the default display's metrics.
            // Both are passed so the position is stored against the current screen.
            keyBean.setXAndY(child, currentWidth, currentHeight)
            // Keys keep the layout's child order.
            keys.add(keyBean)
        }
        keyboardBean.setTitle(title)
        keyboardBean.setKeys(keys)
        return serializer.toJson(keyboardBean)
    }
}
