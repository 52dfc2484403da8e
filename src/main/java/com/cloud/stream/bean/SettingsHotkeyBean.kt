/*
 * A named hotkey that holds a list of key codes, and a click plays the whole combination through
 * the key sender.
 */
package com.cloud.stream.bean

import app.input.AdapterHolder
import app.input.KeySender

/**
 * name: SettingsHotkeyBean
 */
open class SettingsHotkeyBean(var name: String, open var iconRes: Int, var keys:List<Int>) {

    var keySender: KeySender = AdapterHolder.getInstance().keySender

    // 依次按下各键，最后按相反顺序松开
    private fun doKeyEvent(list: List<Int>, i: Int) {
        // Recursion nests each release after all later keys: for keys A, B it sends A down, B
        // down, B up, A up. The list must be non-empty, since index 0 is read directly.
        val j = i + 1
        val k: Int = list[i]
        KeySender.sendKey(k, 1)
        try {
            // Blocks the calling thread for 50 ms after each press.
            Thread.sleep(50)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
            if (j < list.size) {
                doKeyEvent(list, j)
            }
            KeySender.sendKey(k, 0)
    }

    open fun doClick() {
        doKeyEvent(keys, 0)
    }
}
