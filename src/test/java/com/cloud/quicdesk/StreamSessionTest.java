package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.SoftReference;
import java.nio.charset.StandardCharsets;

import app.databinding.StreamActivityBinding;
import app.gesture.ZoomController;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.stream.SettingsHolder;
import app.remote.ui.StreamSettingsDialog;
import app.stream.view.StreamFragment;
import app.stream.view.StreamPresenter;
import app.webview.JsBridge;
import cloud.deeplink.stream.StreamClientImpl;
import data.GamepadConfig;
import databinding.LoginBinding;
import login.LoginFragment;

/** Issue 5: the stream screen opened from the login; the test plays the host through the client's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class)
public class StreamSessionTest {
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
        Activity login = AppStart.start();
        LoginBinding b = ((LoginFragment) ((com.cloud.common.base.BaseActivity) login).pages).v.getBinding();
        b.nameInput.setText("alice");
        b.passwordInput.setText("pw");
        b.button.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(StreamActivity.class, intent).setup();
        idle();
        activity = controller.get();
        page = (StreamFragment) activity.pages.current;
        binding = page.getBinding();
        web = new WebView(activity);
        ((android.view.ViewGroup) binding.getRoot()).addView(web, 1, 1);
        JsBridge.webViewRef = new SoftReference<>(web);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    StreamSettingsDialog overlay() {
        return ((StreamPresenter) activity.pages).overlay;
    }

    String toH5() {
        idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void session_connects_binds_surfaces_and_stops() {
        assertEquals("alice", client.name);
        assertEquals(Base64.encodeToString("pw".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), client.password);
        assertEquals(activity.streamParam.getClientID(), client.clientId);
        assertEquals(10, client.clientId.length());
        assertEquals("qdesk018", client.tag);
        int w = com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), h = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        assertEquals(w << 16 | h, client.settings.get(4098));
        assertEquals(60, client.settings.get(4097));
        assertEquals("", client.settings.get(19));
        assertSame(page.streamModel.getClientCallback(), client.callback);
        assertSame(binding.surfaceView.getHolder().getSurface(), client.surfaces.get(1));
        assertSame(binding.cursorView.getHolder().getSurface(), client.surfaces.get(2));
        assertNotNull(SettingsHolder.getInstance().controller.session);

        controller.pause().stop();
        assertEquals("released", client.state);
        assertNull(SettingsHolder.getInstance().controller.session);
        assertTrue(toH5().contains("\"action\":2001"));
    }

    @Test
    public void stream_events() {
        StreamClientImpl.Callback host = client.callback;
        host.onStreamEvent(0x1006, 0, 0);
        idle();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        host.onStreamEvent(0x1001, 0, 0);
        idle();
        assertEquals(4, page.streamModel.state);
        assertEquals("started", client.state);
        host.onStreamEvent(0x1003, 0, 0);
        assertTrue(toH5().contains("\"action\":2000"));
        host.onStreamEvent(0x1005, 1280, 720);
        assertEquals(1280, DisplayController.INSTANCE.streamWidth);
        host.onStreamEvent(0x2002, 0, 0);
        assertFalse(ZoomController.translateMode);
        host.onStreamEvent(0x2002, 1, 0);
        assertTrue(ZoomController.translateMode);
        host.onStreamEvent(0x2003, 1, 0);
        idle();
        assertTrue(AppSettings.privacyScreenOn);
        assertEquals("Privacy Screen Eanbled.", ShadowToast.getTextOfLatestToast());

        host.onGamepadData(0x12, (GamepadConfig.gamepadJson + "\0junk").getBytes(StandardCharsets.UTF_8));
        idle();
        assertTrue(binding.configLayout.getChildCount() > 0);
        host.onGamepadData(5, "abc".getBytes(StandardCharsets.UTF_8));
        assertTrue(toH5().contains("\"action\":3004,\"data\":\"abc\""));

        binding.settingButton.performClick();
        idle();
        host.onMessage("{\"speed\":\"120KB\",\"fps\":{\"recieve\":58,\"render\":55},\"rtt\":1250,\"p2p\":1}");
        idle();
        assertEquals("120 k/s", overlay().netSpeedView.getText().toString());
        assertEquals("55 fps", overlay().fpsView.getText().toString());
        assertEquals("3", overlay().packageView.getText().toString());
        assertEquals("999 ms", overlay().delayView.getText().toString());

        host.onStreamEvent(0x1004, 0, 0);
        idle();
        assertEquals(activity.getString(R.string.toast_auth_code_error_2001), ShadowToast.getTextOfLatestToast());
        assertTrue(toH5().contains("\"action\":2002,\"data\":{\"code\":2001"));
        assertTrue(activity.isFinishing());
    }
}
