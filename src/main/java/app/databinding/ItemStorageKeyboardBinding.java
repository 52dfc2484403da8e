/*
 * Binds the storage list item. It uses four slots: the title is found by id, the rest by tag, and
 * the root LinearLayout in slot 0 also serves as contentLayout. One click-listener variable drives
 * the dirty bits: setClickListener sets bit 0 and invalidateAll sets bit 1. Each pass attaches a
 * shared forwarder to the icon, the content layout and the check box.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ItemStorageKeyboardBinding extends AbstractSelectItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 becomes titleText, which receives no click listener in executeBindings.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.name, 3);
    }
    // listeners
    public ClickForwarder clickForwarder;

    public ItemStorageKeyboardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemStorageKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, passed as contentLayout, so setting contentLayout's
        // click listener sets the root's listener.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            );
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        // clickListener changed or everything invalidated
        long listenerDirty = dirtyFlags & 0x3L;
        // For example, setClickListener(null) on a settled binding leaves the flags at 0x1, so
        // listenerDirty is 0x1, the forwarder stays null, and the three views lose their
        // listeners.
        ClickForwarder forwarder;
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }
            // Views that already hold this shared forwarder switch to the new listener as soon as
            // it is assigned, before they are set again below.
            forwarder.listener = listener;
        } else {
            forwarder = null;
        }
        if (listenerDirty != 0L) {
            this.iconImage.setOnClickListener(forwarder);
            this.contentLayout.setOnClickListener(forwarder);
            this.selectCheckBox.setOnClickListener(forwarder);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1, which the 0x3 mask in executeBindings
                // still matches.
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
