/*
 * Runs the startup task list right after the base application finishes its own creation.
 */
package com.cloud.quicdesk

import com.cloud.common.base.BaseApplication
import startup.Startup

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        Startup.Tasks.run()
    }
}
