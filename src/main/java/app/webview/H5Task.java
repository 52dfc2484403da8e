/*
 * Runs single-argument work posted to a view's thread, choosing the task from kind. Kind 0
 * delivers a request to the page script, and JsBridge.H5Dispatcher.send posts it for every
 * native-to-page message. Kind 3 wraps raw bytes into such a request, so those bytes pass through
 * two posts. The other kinds return to the login screen, capture the pointer on the stream
 * surface, or show the host-shutdown dialog and end the activity.
 */
package app.webview;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.stream.ui.StreamFragment.StreamClientCallback.ActivityFinisher;
import app.stream.view.StreamPresenter;
import app.util.AppContext;

import base.BaseDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cloud.common.bean.h5.H5Request;
import com.cloud.common.bean.h5.StreamParamData;
import com.cloud.quicdesk.MainActivity;
import com.cloud.quicdesk.R;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;

import kotlin.ResultKt;
import kotlin.text.Charsets;

/**
 * Runs one of several single-argument tasks, chosen by {@code kind}.
 */
public final class H5Task implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                H5Request h5Action = (H5Request) this.target;
                try {
                    // The web view may never have been set or may have been released by the soft
                    // reference; either way the request is dropped without notice.
                    SoftReference<WebView> softReference = JsBridge.webViewRef;
                    if (softReference != null) {
                        WebView webView = softReference.get();
                        if (webView != null) {
                            // The request is serialised with the bridge's shared Gson and passed
                            // as the one argument of the page's toH5 function; JsResultCallback
                            // discards the result.
                            webView.evaluateJavascript("javascript:toH5('" + ((Gson) JsBridge.parserHolder.getValue()).toJson(h5Action) + "')", new JsResultCallback());
                        }
                    }
                } catch (Throwable th) {
                    // Any failure is wrapped and dropped, so the posting thread never sees it.
                    ResultKt.createFailure(th);
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                int none = MainActivity.NONE;
                ARouter.getInstance().build("/login/login").navigation();
                mainActivity.finish();
                return;
            }
            case 2: {
                StreamPresenter presenter = (StreamPresenter) this.target;
                presenter.getView().getBinding().surfaceView.requestPointerCapture();
                return;
            }
            case 3: {
                byte[] bArr = (byte[]) this.target;
                // A null buffer is sent as an empty string rather than skipped.
                String data = bArr != null ? new String(bArr, Charsets.UTF_8) : "";
                StreamParamData streamParam = JsBridge.streamParam;
                // Action 3004 carries the text to the page, the reverse of the page's own 3004
                // request, which JsBridge.toNative forwards to the stream client.
                JsBridge.H5Dispatcher.send(new H5Request<>(3004, data));
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    BaseDialog baseDialog = new BaseDialog();
                    String title = AppContext.context.getString(R.string.the_remote_is_shut_down_by_the_host);
                    baseDialog.title = title;
                    String positiveText = AppContext.context.getString(R.string.confirm);
                    baseDialog.positiveText = positiveText;
                    baseDialog.cancelable = false;
                    baseDialog.listener = new ActivityFinisher(activity);
                    // A live activity shows the dialog normally. A finishing or destroyed one
                    // commits the dialog allowing state loss and finishes at once, without waiting
                    // for the dialog's listener.
                    if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                        baseDialog.show(supportFragmentManager, "shutdownDialog");
                    } else {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.add(baseDialog, "shutdownDialog");
                        transaction.commitAllowingStateLoss();
                        activity.finish();
                    }
                } else {
                    // Without fragment support no dialog can be shown, so the activity only
                    // finishes.
                    activity.finish();
                    Log.d("StreamModel", "Activity is not a FragmentActivity");
                }
                return;
            }
        }
    }

    public H5Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
