package binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * A data binding for a layout with an included title bar and a web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final TitleBarBinding    titleBar;

    public final WebView            webView;

    public WebViewBinding(Object bindingComponent, View root,
                               TitleBarBinding titleBar, WebView webView) {
        super(bindingComponent, root, 1);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
