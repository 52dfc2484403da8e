package keylistener;

import android.view.KeyEvent;

import keyinput.KeyListener;

/**
 * W/A/S/D rocker: type 13 presses two keys on diagonals, type 14 only the stronger direction.
 */
public final class CharKeyListener extends KeyListener {
    public CharKeyListener(int type) {
        super(KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_D, type % 2 == 1);
    }
}
