/*
 * Declares the handles of a settings row: a frame, title, summary and value texts, two check
 * boxes, two icons and a layout, plus one click-listener variable. The constructor only stores
 * views received in its own parameter order, which differs from the field order. Subclasses
 * implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    // fields
    public final FrameLayout frameLayout;
    public final CheckBox firstCheckBox;
    public final ImageView firstIcon;
    public final TextView titleText;
    public final TextView summaryText;
    public final CheckBox secondCheckBox;
    public final ImageView secondIcon;
    public final TextView valueText;
    public final LinearLayout settingsLayout;
    // variables

    public View.OnClickListener clickListener;

    public AbstractSettingsBinding(Object bindingComponent, View root
        , TextView title
        , FrameLayout frame
        , TextView summary
        , CheckBox firstCheck
        , CheckBox secondCheck
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView value
        , LinearLayout settings
        ) {
        // Each parameter goes to the field with the similar name. For example, frame becomes
        // frameLayout and settings becomes settingsLayout.
        super(bindingComponent, root, 0);
        this.frameLayout = frame;
        this.firstCheckBox = firstCheck;
        this.firstIcon = firstIcon;
        this.titleText = title;
        this.summaryText = summary;
        this.secondCheckBox = secondCheck;
        this.secondIcon = secondIcon;
        this.valueText = value;
        this.settingsLayout = settings;
    }
    /**
     * Implementations store clickListener and mark it for the next binding pass.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
