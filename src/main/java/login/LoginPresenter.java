package login;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.fragment.app.FragmentActivity;

import base.Presenter;

import com.cloud.quicdesk.R;

import databinding.LoginBinding;

import l4.d_2;

public final class LoginPresenter extends Presenter {

    public LoginBinding    d;

    @Override
    public final void attach(FragmentActivity activity) {
        final ViewDataBinding d = e_2.c(activity, R.layout.activity_login);
        this.d=(LoginBinding) d;
        this.getBinding().setClickListener(this.getView());
        this.getBinding().setCheckedListener(this.getView());
    }


    public final LoginBinding getBinding() {
        LoginBinding binding = this.d;
        if (binding != null) {
            return binding;
        } else {
            d_2.i("d");
            throw null;
        }
    }
}
