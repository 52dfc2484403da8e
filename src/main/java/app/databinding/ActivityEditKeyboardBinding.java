/*
 * Binds the keyboard-editing screen. The constructor maps twenty slots, including two included
 * layouts, passes them to the base class and links the included bindings back to this one. Each of
 * the three listener variables has its own dirty bit: a setter stores the listener, sets its bit
 * and asks for a rebind, and executeBindings then attaches a shared forwarder to the views of
 * every dirty group. Bit 5 stands for everything and is set by invalidateAll, so the first pass
 * attaches all three groups. Invalidation and pending state also reach the mouse and rocker
 * bindings, so this binding is clean only when both of them are too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  final class ActivityEditKeyboardBinding extends AbstractAddKeyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots in all. Entry 0 of each array describes the layouts included
        // directly under slot 0, listed by layout name, slot index and layout resource in matching
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.layouts[0] = new String[] {"item_add_key_mouse", "item_add_key_rocker"};
        // The included mouse and rocker bindings occupy slots 12 and 13, which the constructor
        // casts to their binding types.
        sIncludes.indexes[0] = new int[] {12, 13};
        sIncludes.layoutIds[0] = new int[] {com.cloud.quicdesk.R.layout.item_add_key_mouse,
                com.cloud.quicdesk.R.layout.item_add_key_rocker};
        sViewsWithIds = new SparseIntArray();
        // These views are reached by id rather than by tag, and each is given a fixed slot from 14
        // to 19.
        sViewsWithIds.put(com.cloud.quicdesk.R.id.root, 14);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.optionLayout, 15);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.delete_layout, 16);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.virtualKeyboard, 17);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.addHotKeyLayout, 18);
        sViewsWithIds.put(com.cloud.quicdesk.R.id.addHotKeyName, 19);
    }
    // listeners
    public FirstClickForwarder firstClickForwarder;
    /**
     * Each forwarder is created on the first pass that has a non-null listener for its group.
     * After that it is kept, and only its listener field is replaced.
     */
    public SecondClickForwarder secondClickForwarder;
    public CheckChangeForwarder checkChangeForwarder;

    public ActivityEditKeyboardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEditKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (app.databinding.ItemAddKeyMouseBinding) bindings[12]
            , (app.databinding.ItemAddKeyRockerBinding) bindings[13]
            , (com.cloud.stream.ui.view.VirtualKeyboard) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Each view's tag is cleared once mapBindings has put the view in its slot.
        this.addHotKeyNameText.setTag(null);
        this.addHotKeyText.setTag(null);
        this.titleText.setTag(null);
        this.mouseCheckBox.setTag(null);
        this.rockerCheckBox.setTag(null);
        this.hintText.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        // included layouts point back to this binding
        ViewDataBinding mouseBinding = this.mouseItemBinding;
        // These null checks are the only ones. invalidateAll, hasPendingBindings and
        // executeBindings call both included bindings directly, and invalidateAll already runs at
        // the end of this constructor.
        if (mouseBinding != null) {
            setContainedBinding(mouseBinding);
        }
        ViewDataBinding rockerBinding = this.rockerItemBinding;
        if (rockerBinding != null) {
            setContainedBinding(rockerBinding);
        }
        this.virtualKeyboard.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.deleteText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
        // Called last because invalidateAll uses mouseItemBinding and rockerItemBinding, which
        // must be stored before this call.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running at the same time
            // either falls into this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listeners are copied into locals once, so the whole pass works from one set of
        // values.
        View.OnClickListener addListener = addClickListener;
        View.OnClickListener optionListener = optionClickListener;
        CompoundButton.OnCheckedChangeListener checkListener = checkChangeListener;
        // addClickListener changed or everything invalidated
        long addDirty = 0x24L & dirtyFlags;
        // Each group's mask pairs its own bit with bit 5: 0x24 for add, 0x28 for option and 0x30
        // for check. For example, after only setAddClickListener the flags are 0x4, so addDirty is
        // 0x4, the other two masks give 0, and only the four add views are touched. checkForwarder
        // starts as null, which is why its branch needs no else.
        CheckChangeForwarder checkForwarder = null;
        FirstClickForwarder addForwarder;
        // When the add listener is dirty but null, the forwarder stays null, and passing null
        // below removes the views' click listeners.
        if (addDirty != 0L && addListener != null) {
            addForwarder = firstClickForwarder;
            if (addForwarder == null) {
                addForwarder = new FirstClickForwarder();
                firstClickForwarder = addForwarder;
            }
            // Retargeting the cached forwarder makes views that already hold it follow the new
            // listener.
            addForwarder.listener = addListener;
        } else {
            addForwarder = null;
        }
        // optionClickListener changed or everything invalidated
        long optionDirty = 0x28L & dirtyFlags;
        SecondClickForwarder optionForwarder;
        if (optionDirty != 0L && optionListener != null) {
            optionForwarder = secondClickForwarder;
            if (optionForwarder == null) {
                optionForwarder = new SecondClickForwarder();
                secondClickForwarder = optionForwarder;
            }
            optionForwarder.listener = optionListener;
        } else {
            optionForwarder = null;
        }
        // checkChangeListener changed or everything invalidated
        long checkDirty = dirtyFlags & 0x30L;
        if (checkDirty != 0L && checkListener != null) {
            checkForwarder = checkChangeForwarder;
            if (checkForwarder == null) {
                checkForwarder = new CheckChangeForwarder();
                checkChangeForwarder = checkForwarder;
            }
            checkForwarder.listener = checkListener;
        }
        // Each group is touched only when its own bit or bit 5 is set, so calling one setter does
        // not reset the other groups' listeners.
        if (addDirty != 0L) {
            this.addHotKeyNameText.setOnClickListener(addForwarder);
            this.addHotKeyText.setOnClickListener(addForwarder);
            this.titleText.setOnClickListener(addForwarder);
            this.virtualKeyboard.setOnClickListener(addForwarder);
        }
        if (checkDirty != 0L) {
            this.mouseCheckBox.setOnCheckedChangeListener(checkForwarder);
            this.rockerCheckBox.setOnCheckedChangeListener(checkForwarder);
            this.thirdCheckBox.setOnCheckedChangeListener(checkForwarder);
        }
        if (optionDirty != 0L) {
            this.hintText.setOnClickListener(optionForwarder);
            this.firstActionText.setOnClickListener(optionForwarder);
            this.secondActionText.setOnClickListener(optionForwarder);
            this.deleteText.setOnClickListener(optionForwarder);
        }
        // Both included bindings are reached on every pass, whatever the dirty bits.
        mouseItemBinding.executePendingBindings();
        rockerItemBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any single-listener bits with bit 5,
                // which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        // Invalidation cascades to the included bindings before this binding requests its own
        // rebind.
        mouseItemBinding.invalidateAll();
        rockerItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work of this one.
        if (mouseItemBinding.hasPendingBindings()) {
            return true;
        }
        if (rockerItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAddClickListener(android.view.View.OnClickListener AddClickListener) {
        this.addClickListener = AddClickListener;
        synchronized(this) {
            // Bit 2 marks only the add-click views (two name texts, the title and the virtual
            // keyboard) for the next pass.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public void setOptionClickListener(android.view.View.OnClickListener OptionClickListener) {
        this.optionClickListener = OptionClickListener;
        synchronized(this) {
            // Bit 3 marks only the hint, the two action texts and the delete text.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public void setCheckChangeListener(android.widget.CompoundButton.OnCheckedChangeListener CheckChangeListener) {
        this.checkChangeListener = CheckChangeListener;
        synchronized(this) {
            // Bit 4 marks only the three check boxes.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class FirstClickForwarder implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            // This calls whatever listener was assigned last. executeBindings only attaches a
            // forwarder after giving it a non-null listener.
            this.listener.onClick(arg0);
        }
    }
    public static class SecondClickForwarder implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards in the same way, for the option group.
            this.listener.onClick(arg0);
        }
    }
    public static class CheckChangeForwarder implements android.widget.CompoundButton.OnCheckedChangeListener{
        public android.widget.CompoundButton.OnCheckedChangeListener listener;

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards both the button and the new checked state unchanged.
            this.listener.onCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): addClickListener
        flag 3 (0x8L): optionClickListener
        flag 4 (0x10L): checkChangeListener
        flag 5 (0x20L): null
    flag mapping end*/
}
