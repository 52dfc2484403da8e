/*
 * Binds the mouse part of the add-key panel (item_add_key_mouse), included by the edit screens. It has
 * no variables: the editor gives each entry of the root its click listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemAddKeyMouseBinding extends ViewDataBinding {

    public ItemAddKeyMouseBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(com.cloud.quicdesk.R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
