package keylistener;

import android.view.KeyEvent;

import keyinput.KeyListener;

/**
 * W/A/S/D rocker whose keys stay held when the knob goes home (auto-move); the next drag presses
 * or releases them as the knob goes.
 */
public final class ToggleKeyListener extends KeyListener {
    public ToggleKeyListener() {
        super(KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_D, true);
    }

    @Override
    public void onReset() {
    }
}
