/*
 * Builds the web page screen: it inflates the layout, sets up the web view and its clients,
 * exposes the shared JsBridge to scripts and loads the URL read by WebH5Page. When
 * WebH5Page.showTitle is false, the title bar is hidden and the navigation bar is made
 * transparent.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import binding.WebViewBinding;

import com.cloud.quicdesk.R;
import com.gyf.immersionbar.ImmersionBar;

import page.BasePage;
import page.CloseListener;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Page that shows a web view and exposes {@link JsBridge} to it as "dlc".
 */
public final class WebH5Fragment extends BasePage {
    /**
     * Created on first read; WebH5Page.initView reads the same instance to hand it the web view.
     */
    public final Lazy<JsBridge> bridgeHolder = LazyKt.lazy(BridgeFactory.INSTANCE);
    public WebViewBinding binding;

    public final WebViewBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(FragmentActivity activity) {
        // The binding must be set first, since every later step reads its views through
        // getBinding.
        ViewDataBinding setContentView = DataBindingUtil.setContentView(activity, R.layout.activity_web);
        this.binding = (WebViewBinding) setContentView;

        ImageView imageView = getBinding().titleBar.logoImage;
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new CloseListener());

        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
        Log.d("dlcwebconsole", "Current WebView version: " + (currentWebViewPackage != null ? currentWebViewPackage.versionName : null));

        WebViewBinding binding = getBinding();
        JsBridge jsBridge = this.bridgeHolder.getValue();

        // Scripts reach toNative as dlc.toNative, which works only because JavaScript was enabled
        // above.
        binding.webView.addJavascriptInterface(jsBridge, "dlc");

        WebViewBinding binding2 = getBinding();
        H5WebViewClient webViewClient = new H5WebViewClient(this);
        binding2.webView.setWebViewClient(webViewClient);

        WebViewBinding binding3 = getBinding();
        H5WebChromeClient chromeClient = new H5WebChromeClient();
        binding3.webView.setWebChromeClient(chromeClient);
        String url = ((WebH5Page) getFactory()).url;
        // An empty or null URL loads nothing and is only logged, leaving the web view blank.
        if (url == null || url.length() == 0) {
            Log.e("WebH5View", "URL is empty or null.");
        } else {
            getBinding().webView.loadUrl(url);
        }

        // showTitle is static, defaults to true, and is set by OpenWebPageAction before it opens a
        // new web screen, so the value in force when this page is created decides the title bar.
        if (!WebH5Page.showTitle) {
            ImmersionBar barInstance = ImmersionBar.with(getFactory().getHostActivity());
            barInstance.transparentNavigationBar();
            barInstance.init();
            View view = getBinding().titleBar.getRoot();
            view.setVisibility(View.GONE);
        }
    }
}
