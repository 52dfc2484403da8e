/*
 * Sends a button-only event through the owner's sendCommand with zero movement and scroll: code 2
 * when mouse mode is enabled, otherwise 4.
 */
package app.gesture;

import app.remote.ui.AppSettings;

public final class ButtonDownTask implements Runnable {

    public final ZoomGestureController owner;

    public ButtonDownTask(ZoomGestureController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int button = AppSettings.mouseEnabled?2:4;
        owner.sendCommand(0, 0, 0, button);
    }
}
