/*
 * Binds the title bar layout without pushing any values into its views. The constructor maps the
 * view tree into three slots: slot 0 is the root, and the ids title_left and title_userId fill
 * slots 1 and 2. Slots 0 and 1 are passed up as the root layout and logo. Pending work is tracked
 * by one flag word: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings is true while it is non-zero.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;

public final class TitleUserBinding extends TitleBarBinding{

    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    /**
     * Starts at -1, meaning every bit is dirty, until the constructor's invalidateAll sets it to
     * 1.
     */
    public               long mDirtyFlags=-1L;

    static {
        sViewsWithIds.put(R.id.title_left, 1);
        sViewsWithIds.put(R.id.title_userId, 2);
    }

    public TitleUserBinding(View root, DataBindingComponent bindingComponent) {
        // Three is the slot count and must cover the highest index in sViewsWithIds, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent,root,3,null,sViewsWithIds));
    }

    private TitleUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it again from the
        // root view.
        root.setTag(R.id.dataBinding,this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this){
            this.mDirtyFlags=0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0L){
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
