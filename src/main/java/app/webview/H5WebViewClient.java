/*
 * Handles navigation and load events for the web page of WebH5Fragment. A link is loaded in place
 * only when it shares scheme and host with the fragment's starting URL. A finished load pushes
 * status bar data to the page through JsBridge.H5Dispatcher, and load and HTTP errors are only
 * logged.
 */
package app.webview;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.cloud.common.bean.h5.H5Request;
import com.cloud.common.bean.h5.StatusBarBean;
import com.cloud.common.bean.h5.StreamParamData;

public final class H5WebViewClient extends WebViewClient {
    /**
     * Supplies the starting URL and the host activity; it is read on each navigation and page
     * load.
     */
    public final WebH5Fragment fragment;

    public H5WebViewClient(WebH5Fragment fragment) {
        this.fragment = fragment;
    }

    /*
     * Loads a link of the page's own site in the same web view; see WebH5Page.openInApp.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        if (webResourceRequest != null && (uri = webResourceRequest.getUrl()) != null && webView != null) {
            // Compared with the URL the fragment was opened with, not the page now shown. A link
            // to another http or https site opens in the browser, and any other scheme is dropped.
            if (WebH5Page.openInApp(webView.getContext(), uri.toString(), ((WebH5Page) fragment.getFactory()).url)) {
                webView.loadUrl(uri.toString());
            }
        }
        // Always claims the navigation, so the web view never follows a link by itself; only the
        // explicit loadUrl above loads it.
        return true;
    }

    /*
     * Sends the status bar information to the page once it has loaded.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        StreamParamData streamParamData = JsBridge.streamParam;
        FragmentActivity hostActivity = this.fragment.getFactory().getHostActivity();
        // Action 3003 sends the host activity's status bar data each time any page finishes
        // loading, including in-place link loads.
        JsBridge.H5Dispatcher.send(new H5Request<>(3003, StatusBarBean.Companion.get(hostActivity)));
        Log.d("dlcwebconsole", "Page loaded: " + str);
    }

    /*
     * Logs the error code and description of a failed load.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Integer errorCode;
        StringBuilder sb = new StringBuilder("Error code: ");
        if (webResourceError != null) {
            errorCode = Integer.valueOf(webResourceError.getErrorCode());
        } else {
            errorCode = null;
        }
        // A missing error appends the text null for both the code and the description.
        sb.append(errorCode);
        sb.append(", description: ");
        sb.append(webResourceError != null ? webResourceError.getDescription() : null);
        Log.e("dlcweb", sb.toString());
    }

    /*
     * Logs the status code of an HTTP error response on API 23 and above.
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Integer statusCode;
        // Below API level 23 the error is not logged.
        if (Build.VERSION.SDK_INT >= 23) {
            StringBuilder sb = new StringBuilder("HTTP error code: ");
            if (webResourceResponse != null) {
                statusCode = Integer.valueOf(webResourceResponse.getStatusCode());
            } else {
                statusCode = null;
            }
            sb.append(statusCode);
            Log.e("dlcwebconsole", sb.toString());
        }
    }
}
