/*
 * Binds the four-arrow item layout. The public constructor maps the inflated tree into five slots
 * and hands them to the base class: the root direction view is in slot 0 and the four arrow images
 * are found by id. No variables are bound, so the dirty flags only track whether a first pass has
 * run. invalidateAll sets bit 0 and schedules a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports any bit still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ItemDirectionBinding extends AbstractItemDirectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indexes in the array that mapBindings returns.
        // Slot 0 is left for the root.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.left, 1);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.up, 2);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.right, 3);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.down, 4);
    }

    public ItemDirectionBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemDirectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.cloud.stream.ui.keyboard.view.DirectionView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.directionView.setTag(null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings
            // return false after a pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
