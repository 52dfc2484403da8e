package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cloud.common.activity.WebActivity;
import com.cloud.common.bean.h5.H5CommonBean;
import com.cloud.common.bean.h5.H5Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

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

        // back closes the page
        binding.titleBar.logoImage.performClick();
        assertTrue(((android.app.Activity) web.getContext()).isFinishing());
    }
}
