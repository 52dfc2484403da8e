package session;

import android.app.Activity;

import app.stream.SettingsHolder;

/** The current stream session: the stream activity attached to the holder's controller. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
        SettingsHolder.getInstance().controller.session = this;
    }
}
