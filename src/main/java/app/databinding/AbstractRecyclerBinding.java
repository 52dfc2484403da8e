/*
 * Declares the title, recycler and icon handles of a list screen, plus its click-listener
 * variable. The constructor stores views given in the order title, recycler, icon, and subclasses
 * implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    // fields
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    // variables

    public View.OnClickListener clickListener;

    public AbstractRecyclerBinding(Object bindingComponent, View root
        , TextView title
        , RecyclerView recycler
        , ImageView icon
        ) {
        super(bindingComponent, root, 0);
        this.iconImage = icon;
        this.recyclerView = recycler;
        this.titleText = title;
    }
    /**
     * Implementations store clickListener, set its dirty bit and request a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
