/*
 * Binds the storage list screen. It uses four slots: the recycler view is found by id, and the
 * title and icon by tag, under a root LinearLayout in slot 0. Setting the click listener marks bit
 * 0 and requests a rebind. The next pass attaches one reused forwarder to the title and icon,
 * while this binding never gives the recycler a listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ActivityStorageBinding extends AbstractRecyclerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is cast to RecyclerView in the constructor.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.recycler_view, 3);
    }
    // listeners
    public ClickForwarder clickForwarder;

    public ActivityStorageBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityStorageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The recycler's tag is not cleared because the recycler was found by id.
        this.titleText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are swapped out under the lock, a setClickListener call during a
            // pass only schedules another pass.
            mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        // clickListener changed or everything invalidated
        long listenerDirty = dirtyFlags & 0x3L;
        // Bit 1 from invalidateAll also matches the mask, so the first pass always sets both
        // listeners, to null if no listener has been given.
        ClickForwarder forwarder;
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }
            forwarder.listener = listener;
        } else {
            forwarder = null;
        }
        if (listenerDirty != 0L) {
            this.titleText.setOnClickListener(forwarder);
            this.iconImage.setOnClickListener(forwarder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so a pass that sees bit 0 reads this
        // listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
