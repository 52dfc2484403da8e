/*
 * Declares the view handles and click-listener variable of a selectable key-item layout. A
 * concrete subclass supplies the views in the constructor's parameter order and implements
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractKeyItemBinding extends ViewDataBinding {

    // fields
    public final ImageView iconImage;
    public final RelativeLayout itemLayout;
    public final LinearLayout contentLayout;
    public final CheckBox selectCheckBox;
    public final TextView subtitleText;
    public final TextView titleText;
    // variables

    public View.OnClickListener clickListener;

    /**
     * Parameters arrive as icon, title, item, subtitle, content, selectCheck, which differs from
     * the field order. item becomes itemLayout and content becomes contentLayout.
     */
    public AbstractKeyItemBinding(Object bindingComponent, View root
        , ImageView icon
        , TextView title
        , RelativeLayout item
        , TextView subtitle
        , LinearLayout content
        , CheckBox selectCheck
        ) {
        super(bindingComponent, root, 0);
        this.iconImage = icon;
        this.itemLayout = item;
        this.contentLayout = content;
        this.selectCheckBox = selectCheck;
        this.subtitleText = subtitle;
        this.titleText = title;
    }
    /**
     * Implementations store the listener in clickListener, mark it dirty and request a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
