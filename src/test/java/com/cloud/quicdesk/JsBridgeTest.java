/*
 * Sends JSON messages through the "dlc" JavaScript interface of pages opened with WebPageTest.open
 * and checks the result of each action number. The effects checked are started activities, the
 * saved user, stored stream parameters, returned result text, a finished page and data forwarded
 * to StreamClientImpl. toNative calls the bridge directly and then idles the main looper, so work
 * the bridge posts has run before any assertion. nextStarted pops one intent per call from the
 * application's queue of started activities.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.UserBean;
import com.cloud.common.bean.h5.StreamParamData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.webview.JsBridge;
import app.webview.WebH5Page;
import binding.WebViewBinding;
import cloud.deeplink.stream.StreamClientImpl;
import result.ResultHolder;

/** Issue 4: each toNative action, sent as the page sends it, gives its result. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /** Opens a web page and hands its JSON to the page's "dlc" bridge; the main looper then runs. */
    static String toNative(WebViewBinding page, String json) {
        // Looks up the object registered under "dlc" on the WebView's shadow. The cast fails if
        // something other than a JsBridge was registered.
        String result = ((JsBridge) shadowOf(page.webView).getJavascriptInterface("dlc")).toNative(json);
        // Idling runs anything the bridge posted to the main thread, so the caller sees its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static Intent nextStarted() {
        // Returns null when no activity has started since the previous pop, which the local-file
        // check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void login_and_open_page_start_activities() throws Exception {
        WebViewBinding page = WebPageTest.open("https://x.test/a");
        // The password text is passed through unchanged into the StreamParamBean of the
        // StreamActivity intent.
        toNative(page, "{\"action\":1001,\"data\":{\"name\":\"ann\",\"password\":\"cHc=\"}}");
        assertEquals("ann", UserBean.Companion.load().getName());
        Intent stream = nextStarted();
        assertEquals("com.cloud.stream.ui.stream.StreamActivity", stream.getComponent().getClassName());
        StreamParamBean param = stream.getParcelableExtra("INFO_KEY");
        assertEquals("cHc=", param.getPassword());

        toNative(page, "{\"action\":3001,\"data\":{\"url\":\"https://x.test/b\",\"showTitle\":false}}");
        Intent web = nextStarted();
        assertEquals("com.cloud.common.activity.WebActivity", web.getComponent().getClassName());
        assertEquals("https://x.test/b", web.getStringExtra("INFO_KEY"));
        // WebH5Page.showTitle is static, so it is set back to true here to stop this test's false
        // value reaching later tests.
        assertFalse(WebH5Page.showTitle);
        WebH5Page.showTitle = true;

        // another site's page opens in the browser, not with the bridge; a local file not at all
        toNative(page, "{\"action\":3001,\"data\":{\"url\":\"https://y.test/c\"}}");
        // A URL on a host other than the opening page's opens through an ACTION_VIEW intent rather
        // than the app's WebActivity.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // A file: URL starts no activity at all, so the next pop returns null.
        toNative(page, "{\"action\":3001,\"data\":{\"url\":\"file:///sdcard/c.html\"}}");
        assertNull(nextStarted());
    }

    @Test
    public void stored_params_and_result() throws Exception {
        WebViewBinding page = WebPageTest.open("file:///android_asset/a.html");
        // Action 3003 stores its data in the static JsBridge.streamParam, with nested objects
        // mapped to nested getters.
        toNative(page, "{\"action\":3003,\"data\":{\"button\":{\"keyboard\":0,\"setting\":1},"
                + "\"resolution\":{\"w\":1280,\"h\":720},\"fps\":30,\"bitrate\":8,\"zoom\":1}}");
        StreamParamData p = JsBridge.streamParam;
        assertEquals(0, p.getButton().getKeyboard());
        assertEquals(1, p.getButton().getSetting());
        assertEquals(720, p.getResolution().getH());
        assertEquals(30, p.getFps());
        assertEquals(8, p.getBitrate());

        // A null result comes back as an empty string, not null.
        ResultHolder.value = null;
        assertEquals("", toNative(page, "{\"action\":4001}"));
        ResultHolder.value = "r1";
        assertEquals("r1", toNative(page, "{\"action\":4001}"));
        // An unknown action number and text that is not JSON both return an empty string rather
        // than throwing.
        assertEquals("", toNative(page, "{\"action\":9}"));
        assertEquals("", toNative(page, "not json"));
    }

    @Test
    public void close_top_page() throws Exception {
        WebViewBinding page = WebPageTest.open("file:///android_asset/a.html");
        // The WebView's context is the activity hosting the page, and action 3002 finishes it.
        Activity top = (Activity) page.webView.getContext();
        toNative(page, "{\"action\":3002}");
        assertTrue(top.isFinishing());
    }

    @Test
    public void data_goes_to_stream_client() throws Exception {
        WebViewBinding page = WebPageTest.open("file:///android_asset/a.html");
        // Here data is a JSON string, not an object. The client records it as "data " followed by
        // the string's text.
        toNative(page, "{\"action\":3004,\"data\":\"{\\\"key\\\":1}\"}");
        java.util.List<String> sent = StreamClientImpl.getInstance().sent;
        assertEquals("data {\"key\":1}", sent.get(sent.size() - 1));
    }
}
