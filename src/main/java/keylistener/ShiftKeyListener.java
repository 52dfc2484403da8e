package keylistener;

import android.view.KeyEvent;

import app.input.KeySender;
import keyinput.KeyListener;

/**
 * W/A/S/D rocker that holds Shift from the press (onDown) to the release (onUp): running.
 */
public final class ShiftKeyListener extends KeyListener {
    public ShiftKeyListener() {
        super(KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_D, true);
    }

    @Override
    public void onDown() {
        KeySender.sendKey(KeyEvent.KEYCODE_SHIFT_LEFT, 1);
    }

    @Override
    public void onUp() {
        KeySender.sendKey(KeyEvent.KEYCODE_SHIFT_LEFT, 0);
    }
}
