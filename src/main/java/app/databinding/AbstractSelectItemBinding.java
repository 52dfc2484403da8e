/*
 * Declares the icon, content, title and check-box handles of a selectable item, plus its
 * click-listener variable. The constructor only stores the views, and subclasses implement
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectItemBinding extends ViewDataBinding {

    // fields
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final CheckBox selectCheckBox;
    public final TextView titleText;
    // variables

    public View.OnClickListener clickListener;

    /**
     * The parameters come in the order icon, content, title, selectCheck, and a subclass must pass
     * its slots in that order.
     */
    public AbstractSelectItemBinding(Object bindingComponent, View root
        , ImageView icon
        , LinearLayout content
        , TextView title
        , CheckBox selectCheck
        ) {
        super(bindingComponent, root, 0);
        this.iconImage = icon;
        this.contentLayout = content;
        this.selectCheckBox = selectCheck;
        this.titleText = title;
    }
    /**
     * Implementations store clickListener and request a rebind so the next pass attaches it.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
