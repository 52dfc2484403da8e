package app.gesture;

import android.view.MotionEvent;

/** A touch mode of the stream view (ZoomGestureController 1001, ZoomController 1002). */
public interface GestureCallback {
    boolean handleTouch(MotionEvent event);

    void reset();

    void setViewSize(int width, int height);

    void resetZoom();
}
