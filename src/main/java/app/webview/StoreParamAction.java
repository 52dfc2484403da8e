/*
 * Keeps the stream parameters from a page's 3003 action in JsBridge.streamParam and logs the
 * button setting.
 */
package app.webview;

import android.util.Log;

import com.cloud.common.bean.h5.Button;
import com.cloud.common.bean.h5.StreamParamData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the stream parameters sent by the page.
 */
public final class StoreParamAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final StoreParamAction INSTANCE = new StoreParamAction();

    public StoreParamAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Object o) {
        StreamParamData data = (StreamParamData) o;

        // Replaces any earlier value; the bean is never null here because toNative posts only
        // non-null results.
        JsBridge.streamParam = data;
        Button button = data.getButton();
        Log.d("dlcweb", button != null ? "button.setting: " + button.getSetting() : "button is null");
        return Unit.INSTANCE;
    }
}
