/*
 * Sends a button-only event through the owner's sendCommand with zero movement and scroll: code 4
 * when mouse mode is enabled, otherwise 2.
 */
package app.gesture;

import app.remote.ui.AppSettings;

public final class ButtonUpTask implements Runnable {

    public final ZoomGestureController owner;

    public ButtonUpTask(ZoomGestureController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int button = AppSettings.mouseEnabled?4:2;
        owner.sendCommand(0, 0, 0, button);
    }
}
