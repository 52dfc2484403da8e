package com.cloud.stream.ui.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The stream screen's mouse-panel frame; its touch listener (the touch mode) drags the panel.
 * touchMode 0: panel shown and draggable, 1: panel locked away.
 */
public class DraggableFrameLayout extends FrameLayout {
    public int touchMode;

    public DraggableFrameLayout(Context context) {
        super(context);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
