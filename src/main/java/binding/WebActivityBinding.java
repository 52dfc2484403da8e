package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.cloud.quicdesk.R;

public final class WebActivityBinding extends WebViewBinding {

    // Included layouts
    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public               long mDirtyFlags=-1L;

    static {
        sIncludes  = new ViewDataBinding.c(3);
        String[] includeNames=new String[1];
        includeNames[0]="title_bar";
        int[] includeIndexes=new int[1];
        includeIndexes[0]=1;
        int[] includeLayouts=new int[1];
        includeLayouts[0]=R.layout.title_bar;
        sIncludes.a[0]=includeNames;
        sIncludes.b[0]=includeIndexes;
        sIncludes.c[0]=includeLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public WebActivityBinding(View root, d_2 bindingComponent) {
        this(bindingComponent, root, i0(bindingComponent,root,3,sIncludes,sViewsWithIds));
    }

    private WebActivityBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleBarBinding) bindings[1], (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        if (titleBar != null) {
            this.titleBar.f1=this;
        }
        root.setTag(R.id.dataBinding,this);
        g0();
    }

    @Override
    public final void c0() {
        synchronized (this) {
            this.mDirtyFlags=0L;
        }
        this.titleBar.d0();
    }

    @Override
    public final boolean f0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleBar.f0();
    }

    @Override
    public final void g0() {
        synchronized (this) {
            this.mDirtyFlags=2L;
        }
        this.titleBar.g0();
        this.j0();
    }
}
