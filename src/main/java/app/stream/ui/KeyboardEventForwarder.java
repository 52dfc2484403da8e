/*
 * Turns virtual keyboard presses and releases into key events sent through KeySender: 1 for a key
 * going down and 0 for a key coming up.
 */
package app.stream.ui;

import com.cloud.stream.ui.view.VirtualKeyboard;

import app.input.KeySender;

public final class KeyboardEventForwarder implements VirtualKeyboard.OnKeyboardListener {
    public final KeyboardController controller;

    public KeyboardEventForwarder(KeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public void onKeyDown(int keyCode) {
        KeySender.sendKey(keyCode, 1);
    }

    @Override
    public void onKeyUp(int keyCode) {
        KeySender.sendKey(keyCode, 0);
    }
}
