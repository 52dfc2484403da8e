package app.webview;

import android.util.Log;

import com.cloud.common.bean.h5.Button;
import com.cloud.common.bean.h5.StreamParamData;

/**
 * Stores the stream parameters sent by the page.
 */
public final class StoreParamAction extends l4.e_2 implements k4.b_2 {
    public static final StoreParamAction INSTANCE = new StoreParamAction();

    public StoreParamAction() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        StreamParamData data = (StreamParamData) o;

        JsBridge.streamParam = data;
        Button button = data.getButton();
        Log.d("dlcweb", button != null ? "button.setting: " + button.getSetting() : "button is null");
        return c4.d_2.a;
    }
}
