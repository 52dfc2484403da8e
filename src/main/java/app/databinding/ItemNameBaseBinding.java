/*
 * Holds the single name text view for layouts that bind only that view. The constructor stores the
 * view and passes 0 to the base constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNameBaseBinding extends ViewDataBinding {

    // fields
    public final TextView nameText;

    public ItemNameBaseBinding(Object bindingComponent, View root
        , TextView name
        ) {
        super(bindingComponent, root, 0);
        this.nameText = name;
    }
}
