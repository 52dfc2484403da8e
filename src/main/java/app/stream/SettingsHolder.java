package app.stream;

import android.view.Surface;

import cloud.deeplink.stream.StreamClientImpl;
import controller.Controller;

/**
 * The app's one wrapper around the stream client: connection, surfaces, stream state, settings,
 * view scale/offset and input. Every call to the client runs under lock.
 */
public final class SettingsHolder {
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }

    /** What the stream screen hears from the host; connect hands it to the client. */
    public abstract static class Callback implements StreamClientImpl.Callback {
    }

    public final Object lock = new Object();
    public final Controller controller = new Controller();
    public String clientTag;
    public Callback callback;

    private StreamClientImpl client() {
        return StreamClientImpl.getInstance();
    }

    public int connect(String name, String clientID, String password) {
        synchronized (lock) {
            return client().nativeConnect(name, clientID, password, clientTag, callback);
        }
    }

    public void setSurface(int slot, Surface surface) {
        synchronized (lock) {
            client().nativeSetSurface(slot, surface);
        }
    }

    public void startStream() {
        synchronized (lock) {
            client().nativeStartStream();
        }
    }

    public void stopStream() {
        synchronized (lock) {
            client().nativeStopStream();
        }
    }

    public void pause() {
        synchronized (lock) {
            client().nativePause();
        }
    }

    public void resume() {
        synchronized (lock) {
            client().nativeResume();
        }
    }

    public void release() {
        synchronized (lock) {
            client().nativeRelease();
        }
    }

    /** The one int setting call (4097 fps, 4098 size, 4099 bitrate, 4100 input mode, 4104-4107 host commands...). */
    public void updateSetting(int type, int value) {
        synchronized (lock) {
            client().nativeUpdateSettings(type, value);
        }
    }

    public void setScale(float scale) {
        synchronized (lock) {
            client().nativeSetScale(scale);
        }
    }

    public void translate(int x, int y) {
        synchronized (lock) {
            client().nativeTranslate(x, y);
        }
    }

    public void sendKey(int code, int action) {
        synchronized (lock) {
            client().nativeSendKey(code, action);
        }
    }

    /** button: 0 none, 1/2 left down/up, 3/4 right down/up; wheel is the scroll amount. */
    public void sendMouse(int dx, int dy, int wheel, int button) {
        synchronized (lock) {
            client().nativeSendMouse(dx, dy, wheel, button);
        }
    }

    /** Absolute move: fx, fy are fractions 0..1 of the remote screen. */
    public void moveMouse(float fx, float fy) {
        synchronized (lock) {
            client().nativeMoveMouse(fx, fy);
        }
    }

    public void sendGamepad(int buttons, int lt, int rt, int lx, int ly, int rx, int ry) {
        synchronized (lock) {
            client().nativeSendGamepad(buttons, lt, rt, lx, ly, rx, ry);
        }
    }
}
