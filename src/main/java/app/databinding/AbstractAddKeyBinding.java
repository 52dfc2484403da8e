/*
 * Declares the view handles and listener variables of the add-key editing screen and leaves the
 * binding work to a concrete subclass. The constructor only stores what it receives. Every handle
 * is final, so a subclass must pass every view at construction, including the two included-layout
 * bindings. The three listener fields are written by the subclass's setters, which are abstract
 * here, and are read later when bindings are applied.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.view.VirtualKeyboard;

public abstract class AbstractAddKeyBinding extends ViewDataBinding {

    // fields
    public final TextView addHotKeyNameText;
    public final TextView addHotKeyText;
    public final LinearLayout addHotKeyLayout;
    public final CheckBox mouseCheckBox;
    public final LinearLayout deleteLayout;
    public final TextView deleteText;
    public final TextView firstActionText;
    public final EditKeyboardConfigLayout keyboardConfigLayout;
    public final TextView hintText;
    /**
     * This handle and rockerItemBinding hold binding objects for included layouts, not Views.
     */
    public final ItemAddKeyMouseBinding mouseItemBinding;
    public final TextView nameText;
    public final LinearLayout optionLayout;
    public final TextView secondActionText;
    public final LinearLayout rootLayout;
    public final CheckBox rockerCheckBox;
    public final ItemAddKeyRockerBinding rockerItemBinding;
    public final TextView titleText;
    public final CheckBox thirdCheckBox;
    public final VirtualKeyboard virtualKeyboard;
    // variables

    public View.OnClickListener optionClickListener;
    /**
     * These listener fields are not attached to any view directly. A binding pass reads them and
     * attaches forwarders that call them.
     */
    public View.OnClickListener addClickListener;
    public CompoundButton.OnCheckedChangeListener checkChangeListener;

    public AbstractAddKeyBinding(Object bindingComponent, View root
        , TextView addHotKeyName
        , TextView addHotKeyText
        , LinearLayout addHotKeyLayout
        , TextView name
        , TextView title
        , CheckBox mouseCheckBox
        , CheckBox rockerCheckBox
        , TextView hintText
        , CheckBox thirdCheckBox
        , TextView firstActionText
        , TextView secondActionText
        , LinearLayout deleteLayout
        , ItemAddKeyMouseBinding mouseItemBinding
        , ItemAddKeyRockerBinding rockerItemBinding
        , VirtualKeyboard virtualKeyboard
        , LinearLayout optionLayout
        , EditKeyboardConfigLayout keyboardConfigLayout
        , TextView deleteText
        , LinearLayout rootLayout
        ) {
        // The leading 2 differs from the 0 that the other abstract bindings in this package pass.
        // The remaining arguments are the root view and the binding component, in that order.
        super(bindingComponent, root, 2);
        // Callers must follow the parameter order, not the field order. The name and title
        // parameters land in nameText and titleText, and addHotKeyName lands in addHotKeyNameText.
        this.addHotKeyNameText = addHotKeyName;
        this.addHotKeyText = addHotKeyText;
        this.addHotKeyLayout = addHotKeyLayout;
        this.nameText = name;
        this.titleText = title;
        this.mouseCheckBox = mouseCheckBox;
        this.rockerCheckBox = rockerCheckBox;
        this.hintText = hintText;
        this.thirdCheckBox = thirdCheckBox;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.deleteLayout = deleteLayout;
        this.mouseItemBinding = mouseItemBinding;
        this.rockerItemBinding = rockerItemBinding;
        this.virtualKeyboard = virtualKeyboard;
        this.optionLayout = optionLayout;
        this.keyboardConfigLayout = keyboardConfigLayout;
        this.deleteText = deleteText;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations store the listener in its field, set that listener's dirty bit and request a
     * rebind, so the next pass attaches it.
     */
    public abstract void setOptionClickListener(View.OnClickListener optionClickListener);
    public abstract void setAddClickListener(View.OnClickListener addClickListener);
    public abstract void setCheckChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener);
}
