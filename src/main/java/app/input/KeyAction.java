package app.input;

import android.view.KeyEvent;

import controller.Controller;

/** Presses or releases one gamepad button (named as the on-screen gamepad names it). */
public final class KeyAction {
    public final Controller target;

    public KeyAction(String label) {
        this.target = new Controller(null, label);
    }

    public void perform(KeyEvent event) {
        target.setPressed(event.getAction() == KeyEvent.ACTION_DOWN);
    }
}
