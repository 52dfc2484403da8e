/*
 * Binds fragment_frame: four quality radios and two display-mode radios, found by id. The checked
 * listener goes to all six.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.quicdesk.R;

public class FragmentFrameBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.display_fill, 1);
        sViewsWithIds.put(R.id.display_real, 2);
        sViewsWithIds.put(R.id.quality_10, 3);
        sViewsWithIds.put(R.id.quality_2, 4);
        sViewsWithIds.put(R.id.quality_5, 5);
        sViewsWithIds.put(R.id.quality_auto, 6);
    }

    public final RadioButton displayFill;
    public final RadioButton displayReal;
    public final RadioButton quality10;
    public final RadioButton quality2;
    public final RadioButton quality5;
    public final RadioButton qualityAuto;
    public CompoundButton.OnCheckedChangeListener mClickListener;

    public FragmentFrameBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        displayFill = (RadioButton) bindings[1];
        displayReal = (RadioButton) bindings[2];
        quality10 = (RadioButton) bindings[3];
        quality2 = (RadioButton) bindings[4];
        quality5 = (RadioButton) bindings[5];
        qualityAuto = (RadioButton) bindings[6];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setClickListener(CompoundButton.OnCheckedChangeListener listener) {
        mClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            for (RadioButton button : new RadioButton[]{displayFill, displayReal, quality10, quality2, quality5, qualityAuto}) {
                button.setOnCheckedChangeListener(mClickListener);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
