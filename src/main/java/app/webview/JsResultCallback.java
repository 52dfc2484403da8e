package app.webview;

import android.webkit.ValueCallback;

/**
 * Receives the result of an evaluated script; the result is ignored.
 */
public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
