package app.input;

import app.stream.SettingsHolder;

/** Sends a key to the remote: action 1 down, 0 up (Android key codes). */
public class KeySender {
    public static void sendKey(int code, int action) {
        SettingsHolder.getInstance().sendKey(code, action);
    }
}
