package app.webview;

import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.UserBean;

/**
 * Saves the login sent by the page and opens the stream screen.
 */
public final class StreamLoginAction extends l4.e_2 implements k4.b_2 {
    public final JsBridge bridge;

    public StreamLoginAction(JsBridge jsBridge) {
        super(1);
        this.bridge = jsBridge;
    }

    @Override
    public final Object b(Object o) {
        StreamParamBean params = (StreamParamBean) o;

        UserBean.Companion companion = UserBean.Companion;
        String name = params.getName();
        String password = params.getPassword();
        companion.save(name, password);

        i1.a_2.b().getClass();
        i1.a_2.a("/stream/stream").withParcelable("INFO_KEY", params).navigation();
        return c4.d_2.a;
    }
}
