package app.stream.ui;

import com.cloud.stream.ui.view.VirtualKeyboard;

/**
 * Passes virtual keyboard listener events through to the controller given at construction.
 */
public final class KeyboardEventForwarder implements VirtualKeyboard.OnKeyboardListener {
    public final KeyboardController controller;

    public KeyboardEventForwarder(KeyboardController controller) {
        this.controller = controller;
    }
}
