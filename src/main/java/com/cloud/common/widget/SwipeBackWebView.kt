/*
 * Turns a rightward horizontal drag on the web view into a back step through its own history, and
 * passes every other touch on to normal WebView handling.
 */
package com.cloud.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.abs

class SwipeBackWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    /**
     * 100 dp converted to pixels on first use; at density 3 the finger must travel more than 300
     * px to the right.
     */
    private val threshold by lazy { 100 * resources.displayMetrics.density }

    private var lastX = 0F
    private var lastY = 0F

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when(event.action){
            MotionEvent.ACTION_DOWN->{
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE->{
                val detlaX = event.x - lastX
                val detlaY = event.y - lastY
                // Horizontal movement must outweigh vertical and be positive, so leftward or
                // mostly vertical drags such as scrolling never go back.
                if (abs(detlaX) > abs(detlaY) && detlaX > threshold && canGoBack()){
                    // 原生返回
                    goBack()

                    // Moving the anchor to this point means a further back step needs another full
                    // threshold of travel.
                    lastX = event.x
                    lastY = event.y
                    return true
                }

            }
            MotionEvent.ACTION_UP->{
                lastX = 0F
                lastY = 0F

            }
            MotionEvent.ACTION_CANCEL->{
                lastX = 0F
                lastY = 0F

            }
        }

        return super.onTouchEvent(event)
    }

}
