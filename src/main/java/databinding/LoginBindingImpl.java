/*
 * Applies the login listeners lazily. Each setter stores its listener, marks a dirty bit (1 for
 * click, 2 for checked) under the lock and asks for a rebind. executeBindings takes and clears the
 * bits, then sets only the listeners that changed.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;

public final class LoginBindingImpl extends LoginBinding {
    private long dirtyFlags = -1L;

    public LoginBindingImpl(View root, DataBindingComponent component) {
        // Five slots: indices 1 to 4 are the name and password fields, the box and the button,
        // matching the casts below.
        this(root, component, mapBindings(component, root, 5, null, null));
    }

    private LoginBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (EditText) bindings[1], (EditText) bindings[2], (CheckBox) bindings[3], (Button) bindings[4]);
        // Tagging the root lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks both listeners dirty so the first pass applies them, null ones included.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedListener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that races with this pass sets
            // its bit for the next pass instead of losing it.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            button.setOnClickListener(clickListener);
        }
        if ((flags & 2L) != 0L) {
            showPassword.setOnCheckedChangeListener(checkedListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3L;
        }
        requestRebind();
    }
}
