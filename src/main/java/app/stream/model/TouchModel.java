package app.stream.model;

import app.databinding.StreamActivityBinding;
import app.gesture.GestureCallback;
import app.gesture.ZoomGestureController;

/** The stream surface's current touch mode; 1001 (ZoomGestureController) until a saved mode replaces it. */
public final class TouchModel {
    public final StreamActivityBinding binding;
    public GestureCallback touchHandler;

    public TouchModel(StreamActivityBinding binding) {
        this.binding = binding;
        this.touchHandler = new ZoomGestureController(binding);
    }
}
