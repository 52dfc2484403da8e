/*
 * Receives JSON messages from page script through toNative and sends replies back through
 * H5Dispatcher. Each message names an action. Some are answered at once on the calling thread;
 * others are parsed into a bean and posted to the web view as a callback. State is static and
 * shared by every bridge: the web view reference set by WebH5Page.initView, the last stream
 * parameters, and one lazily built Gson.
 */
package app.webview;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import cloud.deeplink.stream.StreamClientImpl;

import app.stream.SettingsHolder;

import com.cloud.common.base.BaseActivity;
import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.h5.H5Request;
import com.cloud.common.bean.h5.PageBean;
import com.cloud.common.bean.h5.StreamParamData;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONObject;

import result.ResultHolder;

/**
 * Object exposed to page scripts: receives actions from the page and sends replies back to it.
 */
public final class JsBridge {
    /**
     * The last parameters stored by StoreParamAction for action 3003; null until the page sends
     * them.
     */
    public static StreamParamData streamParam;
    /**
     * Held softly, so the web view can be collected; every use checks for null and then does
     * nothing.
     */
    public static SoftReference<WebView> webViewRef;
    public static final Lazy<Gson> parserHolder;

    static {
        parserHolder = LazyKt.lazy(JsonParserFactory.INSTANCE);
    }

    /**
     * Page script calls this through the name given to addJavascriptInterface, on a web view
     * thread rather than the main thread, which is why bean actions are posted back to the web
     * view.
     */
    @JavascriptInterface
    public final String toNative(String str) {
        Log.d("dlcweb", "JSON String: json");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing or non-numeric action reads as 0 and falls through to the empty reply.
            int optInt = jSONObject.optInt("action", 0);
            Class type;
            Lambda callback;
            if (optInt == 1001) {
                type = StreamParamBean.class;
                callback = new StreamLoginAction(this);
            } else if (optInt == 3001) {
                type = PageBean.class;
                callback = OpenWebPageAction.INSTANCE;
            } else if (optInt == 3003) {
                type = StreamParamData.class;
                callback = StoreParamAction.INSTANCE;
            } else {
                if (optInt == 3002) {
                    // Action 3002 finishes the activity popped from the shared stack.
                    Activity popComponent = (FragmentActivity) BaseActivity.activityStack.pop();
                    if (popComponent != null) {
                        popComponent.finish();
                    }
                    return "";
                }
                if (optInt == 3004) {
                    String optString = jSONObject.optString("data");
                    byte[] bytes = optString.getBytes(Charsets.UTF_8);
                    // Action 3004 sends the data text as UTF-8 bytes to the native stream client
                    // while holding the settings lock; a missing data field sends zero bytes.
                    synchronized (SettingsHolder.getInstance().lock) {
                        StreamClientImpl impl = StreamClientImpl.getInstance();
                        impl.nativeSendData(bytes, bytes.length);
                        return "";
                    }
                }
                if (optInt == 4001) {
                    // Action 4001 is the only one that returns text to the script: the stored
                    // result, or an empty string.
                    String value = ResultHolder.value;
                    if (value == null) {
                        value = "";
                    }
                    return value;
                }
                return "";
            }
            // Missing data reads as an empty string, which Gson parses to null, so nothing is
            // posted.
            String data = jSONObject.optString("data");
            if (data != null) {
                Object parsed = parserHolder.getValue().fromJson(data, type);
                if (parsed != null) {
                    SoftReference<WebView> softReference = webViewRef;
                    if (softReference != null) {
                        View webView = softReference.get();
                        if (webView != null) {
                            webView.post(new DeferredAction(0, callback, parsed));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Bad JSON or a failed parse is dropped, and the script receives an empty string.
            ResultKt.createFailure(th);
        }
        return "";
    }

    /**
     * Sends a request to the page on the web view's thread.
     */
    public static final class H5Dispatcher {
        public static void send(H5Request h5Request) {
            SoftReference<WebView> softReference = JsBridge.webViewRef;
            if (softReference != null) {
                View webView = softReference.get();
                if (webView != null) {
                    webView.post(new H5Task(0, h5Request));
                }
            }
        }
    }
}
