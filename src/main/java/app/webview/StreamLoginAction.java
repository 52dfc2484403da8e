/*
 * Handles a page's 1001 action on the web view's thread: it saves the name and password through
 * UserBean, then opens the stream route with the parameters under INFO_KEY.
 */
package app.webview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the login sent by the page and opens the stream screen.
 */
public final class StreamLoginAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final JsBridge bridge;

    public StreamLoginAction(JsBridge jsBridge) {
        super(1);
        this.bridge = jsBridge;
    }

    @Override
    public final Unit invoke(Object o) {
        StreamParamBean params = (StreamParamBean) o;

        UserBean.Companion companion = UserBean.Companion;
        String name = params.getName();
        String password = params.getPassword();
        // The login is saved before navigation is requested, so it is already stored when the
        // stream screen is opened.
        companion.save(name, password);

        ARouter.getInstance().build("/stream/stream").withParcelable("INFO_KEY", params).navigation();
        return Unit.INSTANCE;
    }
}
