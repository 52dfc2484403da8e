package app.display;

import app.stream.SettingsHolder;

/**
 * Remote mouse of the touch modes, sent through the stream client wrapper. button: 0 none,
 * 1/2 left down/up, 3/4 right down/up; wheel is the scroll amount.
 */
public final class DisplayBridge {

    /** Relative move (dx, dy), wheel and button state. */
    public void sendMouse(int dx, int dy, int wheel, int button) {
        SettingsHolder.getInstance().sendMouse(dx, dy, wheel, button);
    }

    /** Absolute move: fx, fy are fractions 0..1 of the remote screen. */
    public void moveMouse(float fx, float fy) {
        SettingsHolder.getInstance().moveMouse(fx, fy);
    }
}
