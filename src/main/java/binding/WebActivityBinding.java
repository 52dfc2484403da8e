/*
 * Binds the web activity layout, which has three slots: a LinearLayout root at slot 0, the binding
 * of the included title_bar layout at slot 1, and the WebView with id webview at slot 2. The outer
 * binding drives the title bar binding as a child and forwards each call to it. invalidateAll
 * marks both bindings dirty. executeBindings clears its own flag and then runs the child's pending
 * bindings. hasPendingBindings is true if either binding has work.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;

public final class WebActivityBinding extends WebViewBinding {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 2.
     */
    public               long mDirtyFlags=-1L;

    static {
        // Sized to the three slots; entry 0 says the view in slot 0 holds the title_bar include,
        // and indexes place that include's binding at slot 1.
        sIncludes  = new ViewDataBinding.IncludedLayouts(3);
        String[] includeNames=new String[1];
        includeNames[0]="title_bar";
        int[] includeIndexes=new int[1];
        includeIndexes[0]=1;
        int[] includeLayouts=new int[1];
        includeLayouts[0]=R.layout.title_bar;
        sIncludes.layouts[0]=includeNames;
        sIncludes.indexes[0]=includeIndexes;
        sIncludes.layoutIds[0]=includeLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public WebActivityBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
    }

    private WebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleBarBinding) bindings[1], (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        if (titleBar != null) {
            // Making this binding the title bar's container lets the child be updated through this
            // binding's executeBindings.
            setContainedBinding(this.titleBar);
        }
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags=0L;
        }
        // The included title bar has its own dirty state, so it must be executed explicitly here.
        this.titleBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so the answer then depends on the
        // child.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags=2L;
        }
        // The child is marked dirty before the rebind request, so the coming pass also refreshes
        // the title bar.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }
}
