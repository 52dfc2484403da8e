package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.d_2;

import com.cloud.quicdesk.R;

public final class TitleUserBinding extends TitleBarBinding{

    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    public               long mDirtyFlags=-1L;

    static {
        sViewsWithIds.put(R.id.title_left, 1);
        sViewsWithIds.put(R.id.title_userId, 2);
    }

    public TitleUserBinding(View root, d_2 bindingComponent) {
        this(bindingComponent, root, i0(bindingComponent,root,3,null,sViewsWithIds));
    }

    private TitleUserBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        this.g0();
    }

    @Override
    public final void c0() {
        synchronized (this){
            this.mDirtyFlags=0;
        }
    }

    @Override
    public final boolean f0() {
        synchronized (this){
            if (this.mDirtyFlags != 0L){
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void g0() {
        synchronized (this){
            this.mDirtyFlags = 1L;
        }
        this.j0();
    }
}
