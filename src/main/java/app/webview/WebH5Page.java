package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cloud.common.activity.WebActivity;

import java.lang.ref.SoftReference;

import page.BasePage;
import page.PageFactory;

/**
 * Creates the {@link WebH5Fragment}, reads the URL to show and connects the bridge to the web view.
 * {@code showTitle} tells whether the title bar is shown.
 */
public final class WebH5Page extends PageFactory {
    public static boolean showTitle = true;
    public String url;

    /*
     * Hands the current page's web view to the bridge.
     */
    @Override
    public final void initView() {
        WebH5Fragment webH5Fragment;
        BasePage currentPage = getCurrentPage();
        if (currentPage instanceof WebH5Fragment) {
            webH5Fragment = (WebH5Fragment) currentPage;
        } else {
            webH5Fragment = null;
        }
        if (webH5Fragment != null) {
            JsBridge jsBridge = webH5Fragment.bridgeHolder.getValue();
            WebView webView = webH5Fragment.getBinding().webView;
            jsBridge.getClass();
            JsBridge.webViewRef = new SoftReference<>(webView);
        }
    }

    /**
     * Whether url may show in a web view that exposes the bridge: only when it has the scheme and
     * host of the page at pageUrl. Another site's http(s) page opens in the browser instead.
     */
    public static boolean openInApp(Context context, String url, String pageUrl) {
        Uri uri = Uri.parse(String.valueOf(url)), page = Uri.parse(String.valueOf(pageUrl));
        if (TextUtils.equals(uri.getScheme(), page.getScheme()) && TextUtils.equals(uri.getAuthority(), page.getAuthority())) {
            return true;
        }
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        return false;
    }

    @Override
    public final BasePage createPage() {
        return new WebH5Fragment();
    }

    /**
     * Reads the URL of the web view from the hosting activity.
     */
    @Override
    public final void readArgs() {
        this.url = ((WebActivity) getHostActivity()).url;
    }
}
