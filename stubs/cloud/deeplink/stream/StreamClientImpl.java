/*
 * Stand-in for cloud.deeplink.stream.StreamClientImpl, the native streaming client (JNI into the
 * remote-desktop host's protocol, the server that commands the remote machine, and the video
 * renderer). It keeps what it is told (connection, settings, surfaces, state, sent input) and
 * holds the callback it is given for whoever plays the host; it makes up no events or answers.
 */
package cloud.deeplink.stream;

import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamClientImpl {
    /** What the host reports back. */
    public interface Callback {
        void onReady();

        void onStreamEvent(int event, int value1, int value2);

        void onGamepadData(int code, byte[] data);

        void onMessage(String message);
    }

    private static final StreamClientImpl INSTANCE = new StreamClientImpl();

    public static StreamClientImpl getInstance() {
        return INSTANCE;
    }

    public Callback callback;
    public String name, clientId, password, tag;
    /** connected, started, stopped, paused, resumed, released (the last call). */
    public String state;
    public float scale = 1.0f;
    public int offsetX, offsetY;
    public final Map<Integer, Object> settings = new HashMap<>();
    public final Map<Integer, Surface> surfaces = new HashMap<>();
    /** Input and data sent to the host, one line each: "key 29 1", "mouse dx dy wheel button", ... */
    public final List<String> sent = new ArrayList<>();

    public int nativeConnect(String name, String clientId, String password, String tag, Callback callback) {
        this.name = name;
        this.clientId = clientId;
        this.password = password;
        this.tag = tag;
        this.callback = callback;
        state = "connected";
        return 0;
    }

    public void nativeSetSurface(int slot, Surface surface) {
        surfaces.put(slot, surface);
    }

    public void nativeStartStream() {
        state = "started";
    }

    public void nativeStopStream() {
        state = "stopped";
    }

    public void nativePause() {
        state = "paused";
    }

    public void nativeResume() {
        state = "resumed";
    }

    public void nativeRelease() {
        state = "released";
        surfaces.clear();
    }

    public void nativeUpdateSettings(int type, int value) {
        settings.put(type, value);
    }

    public void nativeUpdateSettings(int type, String value) {
        settings.put(type, value);
    }

    public void nativeSetScale(float scale) {
        this.scale = scale;
    }

    public void nativeTranslate(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void nativeSendData(byte[] data, int length) {
        sent.add("data " + new String(data, 0, length));
    }

    public void nativeSendKey(int code, int action) {
        sent.add("key " + code + " " + action);
    }

    public void nativeSendMouse(int dx, int dy, int wheel, int button) {
        sent.add("mouse " + dx + " " + dy + " " + wheel + " " + button);
    }

    public void nativeMoveMouse(float fx, float fy) {
        sent.add("move " + fx + " " + fy);
    }

    /** XInput-style pad state: button bits, triggers 0..255, sticks -32768..32767. */
    public void nativeSendGamepad(int buttons, int lt, int rt, int lx, int ly, int rx, int ry) {
        sent.add("pad " + buttons + " " + lt + " " + rt + " " + lx + " " + ly + " " + rx + " " + ry);
    }
}
