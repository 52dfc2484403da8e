package com.cloud.common.bean

import storage.Prefs

/** The user who logged in last, kept in the preferences for the next start. */
class UserBean(val name: String, val password: String) {
    companion object {
        fun save(name: String?, password: String?) {
            Prefs.store.edit().putString("user_name", name).putString("user_password", password).apply()
        }

        fun load(): UserBean =
            UserBean(Prefs.store.getString("user_name", "")!!, Prefs.store.getString("user_password", "")!!)

        fun isLogin(): Boolean = !Prefs.store.getString("user_name", "").isNullOrEmpty()
    }
}
