/*
 * Shows the main layout, then after one second runs an H5Task built with this activity through a
 * handler on the main thread.
 */
package com.cloud.quicdesk

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.webview.H5Task

class MainActivity : AppCompatActivity() {

    private val handler = Handler()
    private val delayMillis: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        handler.postDelayed(H5Task(1,this@MainActivity), delayMillis)

    }

    override fun onDestroy() {
        // Dropping every pending callback keeps the delayed task from running after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object{
        const val NONE = 0
    }
}
