/*
 * Binds a settings row layout with nine slots: the frame root in slot 0, seven views found by tag,
 * and the settings layout found by id in slot 8. One click-listener variable drives the bits:
 * setClickListener sets bit 0 and invalidateAll sets bit 1. executeBindings attaches a single
 * reused forwarder to seven views, which is every handle except the frame and the settings layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ItemStreamFloatBallBinding extends AbstractSettingsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 8 becomes settingsLayout. Apart from the frame root, it is the only handle left
        // without a click listener.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.settings_layout, 8);
    }
    // listeners
    public ClickForwarder clickForwarder;

    public ItemStreamFloatBallBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemStreamFloatBallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as frameLayout. Slot 7 holds the title and slot 1 the value
        // text.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.titleText.setTag(null);
        this.frameLayout.setTag(null);
        this.summaryText.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.valueText.setTag(null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        // Must stay last, because the pass it schedules reads the handles that the base
        // constructor has just stored.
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
        // For example, a setClickListener call right after construction, before any pass has run,
        // leaves the flags at 0x2 | 0x1 = 0x3. The mask keeps 0x3, so all seven views get the
        // forwarder in a single pass.
        ClickForwarder forwarder;
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }
            // The same forwarder object stays on the views, and only its target changes when a new
            // listener arrives.
            forwarder.listener = listener;
        } else {
            forwarder = null;
        }
        if (listenerDirty != 0L) {
            this.titleText.setOnClickListener(forwarder);
            this.summaryText.setOnClickListener(forwarder);
            this.firstCheckBox.setOnClickListener(forwarder);
            this.secondCheckBox.setOnClickListener(forwarder);
            this.firstIcon.setOnClickListener(forwarder);
            this.secondIcon.setOnClickListener(forwarder);
            // The frame and the settings layout are never given a listener here.
            this.valueText.setOnClickListener(forwarder);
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
            // Relies on executeBindings attaching this forwarder only after assigning it a
            // non-null listener.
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
