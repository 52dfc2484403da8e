/*
 * Holds the four views of activity_login and the two listeners; the subclass applies the listeners
 * to button and showPassword on its next binding pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_login: name and password fields, show-password box and login button. */
public abstract class LoginBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final EditText passwordInput;
    public final CheckBox showPassword;
    public final Button button;
    /**
     * The setters store these; assigning a field directly does not reach the view.
     */
    public View.OnClickListener clickListener;
    public CompoundButton.OnCheckedChangeListener checkedListener;

    protected LoginBinding(DataBindingComponent component, View root, EditText nameInput,
                           EditText passwordInput, CheckBox showPassword, Button button) {
        // There are no observable fields, so only the listener setters mark the binding for a
        // rebind.
        super(component, root, 0);
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.showPassword = showPassword;
        this.button = button;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener listener);
}
