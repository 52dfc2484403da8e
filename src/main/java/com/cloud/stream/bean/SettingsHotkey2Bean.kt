/*
 * A settings hotkey whose click sends one setting update instead of key presses; the type constant
 * picks which setting id and value go to the settings holder.
 */
package com.cloud.stream.bean

import app.stream.SettingsHolder

/**
 * name: SettingsHotkey2Bean
 */
class SettingsHotkey2Bean(var type: Int, override var iconRes: Int, name: String) :
    SettingsHotkeyBean(name, iconRes, emptyList()) {

    override fun doClick() {
        // A type outside the five constants matches no branch and does nothing; privacy screen on
        // and off share one id and differ only in the value 1 or 0.
        when (type) {
            REBOOT -> SettingsHolder.getInstance().updateSetting(4104, 0)
            SHUTDOWN -> SettingsHolder.getInstance().updateSetting(4105, 0)
            PRIVACYSCREENON -> SettingsHolder.getInstance().updateSetting(4106, 1)
            PRIVACYSCREENOFF -> SettingsHolder.getInstance().updateSetting(4106, 0)
            SWITCHSCREEN -> SettingsHolder.getInstance().updateSetting(4107, 0)

        }
    }

    companion object{
        const val REBOOT = 1
        const val SHUTDOWN = 2
        const val PRIVACYSCREENON = 3
        const val PRIVACYSCREENOFF = 4
        const val SWITCHSCREEN = 5

    }
}
