/*
 * Holds the login layout's binding. onCreate inflates activity_login as the activity's content and
 * registers the page's factory as both the click and the checked listener. getBinding fails when
 * called before onCreate.
 */
package login;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import page.BasePage;

import com.cloud.quicdesk.R;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePage {

    public LoginBinding binding;

    @Override
    public final void onCreate(FragmentActivity activity) {
        this.binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        this.getBinding().setClickListener(this.getFactory());
        this.getBinding().setCheckedListener(this.getFactory());
    }


    public final LoginBinding getBinding() {
        LoginBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // This call always throws, as a Kotlin lateinit access does, so the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
