package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.cloud.common.activity.WebActivity;
import com.cloud.common.bean.h5.H5CommonBean;
import com.cloud.common.bean.h5.H5Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.webview.JsBridge;
import app.webview.WebH5Fragment;
import binding.WebViewBinding;

/** Issue 4: /common/web shows a title bar and a web view that loaded the url, with the bridge as "dlc". */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /** Starts WebActivity with the url (extra INFO_KEY) and returns its binding. */
    static WebViewBinding open(String url) throws ReflectiveOperationException {
        AppStart.useThisApp();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("INFO_KEY", url)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((WebH5Fragment) activity.pages.current).binding;
    }

    /** A tap on a link to url, as the web view hands it to its client. */
    static void follow(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void page_loads_url_with_title_bar_and_bridge() throws Exception {
        File page = File.createTempFile("page", ".html");
        Files.writeString(page.toPath(), "<html><body>hi</body></html>");
        String url = "file://" + page.getAbsolutePath();
        WebViewBinding binding = open(url);
        WebView web = binding.webView;

        assertTrue(binding.titleBar.getRoot().isShown() && binding.titleBar.logoImage.isShown());
        assertTrue(web.isShown());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("dlc") instanceof JsBridge);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(web, JsBridge.webViewRef.get());

        // loaded: the page is told 3003 with the status bar
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:toH5('{\"action\":3003,\"data\":{\"statusBarHeight\":"));

        // H5Dispatcher.send evaluates toH5 with the request's JSON
        JsBridge.H5Dispatcher.send(new H5Request<>(2000, new H5CommonBean(1, "success")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:toH5('{\"action\":2000,\"data\":{\"code\":1,\"msg\":\"success\"}}')",
                shadowOf(web).getLastEvaluatedJavascript());

        // a link on the page's own site loads here; another site's page opens in the browser
        String next = "file://" + page.getParent() + "/next.html";
        follow(web, next);
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        follow(web, "https://other.test/");
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.test/", browser.getDataString());

        // back closes the page
        binding.titleBar.logoImage.performClick();
        assertTrue(((android.app.Activity) web.getContext()).isFinishing());
    }
}
