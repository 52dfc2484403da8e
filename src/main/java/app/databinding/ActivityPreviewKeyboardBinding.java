/*
 * Binds the keyboard preview layout. The constructor maps seven slots into the key-item base
 * class, two of them by id and the rest by tag. A single click-listener variable drives the flags:
 * setClickListener stores it, sets bit 0 and requests a rebind, and invalidateAll sets bit 1.
 * executeBindings then attaches one shared forwarder to the icon, title, item layout and check
 * box, or null when no listener is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ActivityPreviewKeyboardBinding extends AbstractKeyItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 become contentLayout and subtitleText in the constructor. Neither gets a
        // click listener.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.title_layout, 5);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.title, 6);
    }
    // listeners
    public ClickForwarder clickForwarder;

    public ActivityPreviewKeyboardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPreviewKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            );
        // Tags are cleared only for the views placed by tag. Slots 5 and 6 were found by id.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.itemLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a setter called during this
            // pass sets its bit again for the next one.
            mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        // clickListener changed or everything invalidated
        long listenerDirty = dirtyFlags & 0x3L;
        // listenerDirty tests bit 0 (the setter) and bit 1 (invalidateAll). After construction the
        // flags are 0x2, so listenerDirty is 0x2, and the four views are bound even if no listener
        // was ever given.
        ClickForwarder forwarder;
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }
            forwarder.listener = listener;
        } else {
            // A null forwarder clears the views' click listeners when the listener was set to
            // null.
            forwarder = null;
        }
        if (listenerDirty != 0L) {
            this.iconImage.setOnClickListener(forwarder);
            this.titleText.setOnClickListener(forwarder);
            this.itemLayout.setOnClickListener(forwarder);
            this.selectCheckBox.setOnClickListener(forwarder);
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
