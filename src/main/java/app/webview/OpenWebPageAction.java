package app.webview;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cloud.common.bean.h5.PageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the URL sent by the page in a new web screen when it is of the sending page's site; see
 * WebH5Page.openInApp.
 */
public final class OpenWebPageAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final OpenWebPageAction INSTANCE = new OpenWebPageAction();

    public OpenWebPageAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Object o) {
        PageBean page = (PageBean) o;

        String url = page.getUrl();
        WebView sender = JsBridge.webViewRef.get();
        if (!WebH5Page.openInApp(sender.getContext(), url, sender.getUrl())) {
            return Unit.INSTANCE;
        }
        Boolean showTitle = page.isShowTitle();
        WebH5Page.showTitle = showTitle != null ? showTitle.booleanValue() : true;
        ARouter.getInstance().build("/common/web").withString("INFO_KEY", url).navigation();
        return Unit.INSTANCE;
    }
}
