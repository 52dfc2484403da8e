/*
 * Binds fragment_ctrl: the keyboard and shock switches with their labels and the two touch-mode
 * radios, all found by id. The click listener goes to both radios.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;

public class FragmentCtrlBinding extends OptionItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_text, 1);
        sViewsWithIds.put(R.id.shock_text, 2);
        sViewsWithIds.put(R.id.switch_keyboard, 3);
        sViewsWithIds.put(R.id.switch_shock, 4);
        sViewsWithIds.put(R.id.touch_mode_1001, 5);
        sViewsWithIds.put(R.id.touch_mode_1002, 6);
    }

    public FragmentCtrlBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCtrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3],
                (CheckBox) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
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
            firstRadio.setOnClickListener(mClickListener);
            secondRadio.setOnClickListener(mClickListener);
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
