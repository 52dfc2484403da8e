/*
 * Binds the layout-sw600dp variant of fragment_ctrl: the same views under the same ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCtrlSw600dpBinding extends FragmentCtrlBinding {

    public FragmentCtrlSw600dpBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
