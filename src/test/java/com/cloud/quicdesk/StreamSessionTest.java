/*
 * Logs in, launches the stream screen through an ActivityController, and plays the host by calling
 * the StreamClientImpl callback, then checks what reaches the client, the UI, and the page running
 * in a WebView. Setup clears the shared client singleton's sent list and settings, so assertions
 * on them see only the traffic from the current test. Messages to the page are read back from the
 * WebView handed to JsBridge; toH5 returns its last evaluated script after draining the main
 * looper. The input helpers build key and motion events with chosen device sources and axes, and
 * dispatch them through the activity or its views.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cloud.stream.ui.stream.StreamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.SoftReference;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import base.BaseDialog;

import app.databinding.StreamActivityBinding;
import app.gesture.ZoomController;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.stream.SettingsHolder;
import app.stream.view.StreamFragment;
import app.stream.view.StreamPresenter;
import app.webview.JsBridge;
import cloud.deeplink.stream.StreamClientImpl;
import data.GamepadConfig;

/** Issue 5: the stream screen opened from the login; the test plays the host through the client's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class)
public class StreamSessionTest {
    /**
     * The singleton outlives each test; fields such as name, password, state, surfaces and
     * callback hold what the app last gave it.
     */
    StreamClientImpl client = StreamClientImpl.getInstance();
    ActivityController<StreamActivity> controller;
    StreamActivity activity;
    StreamFragment page;
    StreamActivityBinding binding;
    WebView web;

    @Before
    public void loginAndOpenTheStream() throws Exception {
        client.sent.clear();
        client.settings.clear();
        AppStart.login("alice", "pw");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent started by the login is built through a controller rather than launched, so
        // the test can drive pause, resume and stop itself.
        controller = Robolectric.buildActivity(StreamActivity.class, intent).setup();
        idle();
        activity = controller.get();
        // pages.current is the fragment on screen; its binding gives the surfaces and layouts
        // checked below.
        page = (StreamFragment) activity.pages.current;
        binding = page.getBinding();
        // A 1x1 WebView joins the screen and is given to JsBridge, so scripts sent to the page can
        // be read back from its shadow.
        web = new WebView(activity);
        ((android.view.ViewGroup) binding.getRoot()).addView(web, 1, 1);
        JsBridge.webViewRef = new SoftReference<>(web);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * It idles first because the scripts are posted, and it returns only the last one, so each
     * check must directly follow the event that sent it.
     */
    String toH5() {
        idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void session_connects_binds_surfaces_and_stops() {
        assertEquals("alice", client.name);
        // The password reaches the client as Base64 of its UTF-8 bytes, without line breaks.
        assertEquals(Base64.encodeToString("pw".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), client.password);
        assertEquals(activity.streamParam.getClientID(), client.clientId);
        assertEquals(10, client.clientId.length());
        assertEquals("qdesk018", client.tag);
        int w = com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), h = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        // Key 4098 packs the width into the high 16 bits and the height into the low bits: a
        // 320x470 screen gives 320 << 16 | 470 = 20971990.
        assertEquals(w << 16 | h, client.settings.get(4098));
        assertEquals(60, client.settings.get(4097));
        assertEquals("", client.settings.get(19));
        // The client callback, both surfaces and the controller's session are all bound once setup
        // ends, before any host event.
        assertSame(page.streamModel.getClientCallback(), client.callback);
        assertSame(binding.surfaceView.getHolder().getSurface(), client.surfaces.get(1));
        assertSame(binding.cursorView.getHolder().getSurface(), client.surfaces.get(2));
        assertNotNull(SettingsHolder.getInstance().controller.session);

        // Once the stream has started, pause, resume and stop map to the client states paused,
        // resumed and released; stopping also clears the session and sends action 2001 to the
        // page.
        client.callback.onStreamEvent(0x1001, 0, 0);
        idle();
        controller.pause();
        assertEquals("paused", client.state);
        controller.resume();
        assertEquals("resumed", client.state);
        controller.pause().stop();
        assertEquals("released", client.state);
        assertNull(SettingsHolder.getInstance().controller.session);
        assertTrue(toH5().contains("\"action\":2001"));
    }

    @Test
    public void stream_events() {
        // The events below run in order against one screen, so each check sees the state earlier
        // steps left, including a finishing activity after 0x2004.
        StreamClientImpl.Callback host = client.callback;
        host.onStreamEvent(0x1006, 0, 0);
        idle();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        host.onStreamEvent(0x1001, 0, 0);
        idle();
        // 0x1001 sets the stream model's state to 4 and starts the client.
        assertEquals(4, page.streamModel.state);
        assertEquals("started", client.state);
        host.onStreamEvent(0x1003, 0, 0);
        assertTrue(toH5().contains("\"action\":2000"));
        host.onStreamEvent(0x1005, 1280, 720);
        assertEquals(1280, DisplayController.INSTANCE.streamWidth);
        // The first argument of 0x2002 sets translateMode: 0 turns it off and 1 turns it on.
        host.onStreamEvent(0x2002, 0, 0);
        assertFalse(ZoomController.translateMode);
        host.onStreamEvent(0x2002, 1, 0);
        assertTrue(ZoomController.translateMode);
        // 0x2003 with 1 turns privacy on; the toast is posted, so it needs idle first.
        host.onStreamEvent(0x2003, 1, 0);
        idle();
        assertTrue(AppSettings.privacyScreenOn);
        assertEquals("Privacy Screen Eanbled.", ShadowToast.getTextOfLatestToast());

        // Type 0x12 carries a layout JSON; the bytes after the NUL do not stop the layout from
        // being built into configLayout.
        host.onGamepadData(0x12, (GamepadConfig.gamepadJson + "\0junk").getBytes(StandardCharsets.UTF_8));
        idle();
        assertTrue(binding.configLayout.getChildCount() > 0);
        // The bytes of type 5 go to the page as a string under action 3004.
        host.onGamepadData(5, "abc".getBytes(StandardCharsets.UTF_8));
        assertTrue(toH5().contains("\"action\":3004,\"data\":\"abc\""));

        host.onStreamEvent(0x2004, 0, 0);
        idle();
        BaseDialog shutdown = (BaseDialog) activity.getSupportFragmentManager().findFragmentByTag("shutdownDialog");
        shutdown.getView().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(activity.isFinishing());

        // Error events both toast and report a code to the page: 0x2001 gives 1008 and 0x1004
        // gives 2001.
        host.onStreamEvent(0x2001, 0, 0);
        idle();
        assertEquals(activity.getString(R.string.toast_device_offline_1008), ShadowToast.getTextOfLatestToast());
        assertTrue(toH5().contains("\"action\":2002,\"data\":{\"code\":1008"));
        host.onStreamEvent(0x1004, 0, 0);
        idle();
        assertEquals(activity.getString(R.string.toast_auth_code_error_2001), ShadowToast.getTextOfLatestToast());
        assertTrue(toH5().contains("\"action\":2002,\"data\":{\"code\":2001"));
    }

    /** The event as coming from a device with these sources (Robolectric keeps an event's device in its shadow). */
    static <E extends InputEvent> E from(int sources, E event) {
        // The shadow factory takes only a name, so the device's sources are written into its
        // private field.
        InputDevice d = ShadowInputDevice.makeInputDeviceNamed("dev");
        ReflectionHelpers.setField(d, "mSources", sources);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(d);
        return event;
    }

    /**
     * axisValues must hold an even count of (axis, value) pairs; one pointer is built, with the
     * given device id, source and button state.
     */
    static MotionEvent motion(int action, int device, int source, int buttons, float... axisValues) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        for (int i = 0; i < axisValues.length; i += 2) {
            c.setAxisValue((int) axisValues[i], axisValues[i + 1]);
        }
        return MotionEvent.obtain(0, 0, action, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, buttons, 1, 1, device, 0, source, 0);
    }

    String last() {
        // The most recent entry; an empty list throws.
        return client.sent.get(client.sent.size() - 1);
    }

    @Test
    public void keys_gamepad_and_mouse_reach_the_client() {
        client.sent.clear();
        // Down and up of A send key 29 with 1 and then 0; volume up is not forwarded, so the list
        // ends there.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(Arrays.asList("key 29 1", "key 29 0"), client.sent);

        int pad = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK;

        // The 8 in this constructor is the device id, and the pad sources are attached through
        // from.
        activity.dispatchKeyEvent(from(pad, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 8, 0, 0, InputDevice.SOURCE_GAMEPAD)));
        // The first field is the button mask: A gives 4096 and select 32, and select stays set
        // because it is never released.
        assertEquals("pad 4096 0 0 0 0 0 0", last());
        activity.dispatchKeyEvent(from(pad, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 8, 0, 0, InputDevice.SOURCE_GAMEPAD)));
        assertEquals("pad 0 0 0 0 0 0 0", last());
        activity.dispatchKeyEvent(from(pad, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_SELECT, 0, 0, 8, 0, 0, InputDevice.SOURCE_GAMEPAD)));
        assertEquals("pad 32 0 0 0 0 0 0", last());
        activity.dispatchGenericMotionEvent(motion(MotionEvent.ACTION_MOVE, 8, InputDevice.SOURCE_JOYSTICK, 0, MotionEvent.AXIS_X, 0.5f));
        // AXIS_X 0.5 becomes 16383 in the fourth field, i.e. 0.5 * 32767 = 16383.5 cut down.
        assertEquals("pad 32 0 0 16383 0 0 0", last());
        activity.dispatchGenericMotionEvent(motion(MotionEvent.ACTION_MOVE, 8, InputDevice.SOURCE_JOYSTICK, 0, MotionEvent.AXIS_HAT_X, -1f));
        // The hat's -1 adds 4 to the held select, 32 | 4 = 36, and the X field returns to 0
        // because this event carries no X value.
        assertEquals("pad 36 0 0 0 0 0 0", last());

        // from gives the event a mouse device; relative X 3 with the primary button goes out as
        // mouse 3 0 0 1.
        activity.dispatchTouchEvent(from(InputDevice.SOURCE_MOUSE, motion(MotionEvent.ACTION_DOWN, 9, InputDevice.SOURCE_MOUSE, MotionEvent.BUTTON_PRIMARY, MotionEvent.AXIS_RELATIVE_X, 3f)));
        assertTrue(client.sent.contains("mouse 3 0 0 1"));
        // the system hands captured mouse events to the focused view's listener
        View.OnCapturedPointerListener captured = ReflectionHelpers.getField(ReflectionHelpers.getField(binding.pointer, "mListenerInfo"), "mOnCapturedPointerListener");
        // The listener is read from the view's private listener info and called directly; X 5 and
        // Y -2 go out as deltas, and the last field is 2 now that no button is held after the
        // earlier press.
        captured.onCapturedPointer(binding.pointer, motion(MotionEvent.ACTION_MOVE, 9, InputDevice.SOURCE_MOUSE_RELATIVE, 0, MotionEvent.AXIS_X, 5f, MotionEvent.AXIS_Y, -2f));
        assertEquals("mouse 5 -2 0 2", last());

        client.sent.clear();
        // A plain down and up, 50 ms apart, at the same point on the surface.
        binding.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        binding.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        assertTrue(client.sent.get(0).startsWith("move "));  // the touch mode moved the remote mouse

        // the keyboard button toggles the on-screen keyboard
        boolean shown = binding.configLayout.getVisibility() == View.VISIBLE;
        binding.keyboardButton.performClick();
        idle();
        assertEquals(!shown, binding.configLayout.getVisibility() == View.VISIBLE);
    }
}
