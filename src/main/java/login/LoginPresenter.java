package login;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import page.BasePage;

import com.cloud.quicdesk.R;

import databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePage {

    public LoginBinding    d;

    @Override
    public final void onCreate(FragmentActivity activity) {
        final ViewDataBinding d = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        this.d=(LoginBinding) d;
        this.getBinding().setClickListener(this.getFactory());
        this.getBinding().setCheckedListener(this.getFactory());
    }


    public final LoginBinding getBinding() {
        LoginBinding binding = this.d;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("d");
            throw null;
        }
    }
}
