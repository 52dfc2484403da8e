package app.webview;

import com.cloud.common.bean.h5.PageBean;

/**
 * Opens the URL sent by the page in a new web screen.
 */
public final class OpenWebPageAction extends l4.e_2 implements k4.b_2 {
    public static final OpenWebPageAction INSTANCE = new OpenWebPageAction();

    public OpenWebPageAction() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        PageBean page = (PageBean) o;

        String url = page.getUrl();
        Boolean showTitle = page.isShowTitle();
        WebH5Page.showTitle = showTitle != null ? showTitle.booleanValue() : true;
        i1.a_2.b().getClass();
        i1.a_2.a("/common/web").withString("INFO_KEY", url).navigation();
        return c4.d_2.a;
    }
}
