/*
 * Runs the login screen. createPage supplies a LoginPresenter as the page, and initData fills the
 * name and password fields from the saved user. A click on the button saves the typed credentials
 * and opens the stream route with them. The checkbox handler switches the password field between
 * masked and plain text. Each handler casts the current page to LoginPresenter and reads its
 * binding, so that page's onCreate must have run first, or getBinding throws.
 */
package login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;

import page.BasePage;
import page.PageFactory;

import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.UserBean;
import com.cloud.quicdesk.R;

import databinding.LoginBinding;

import java.io.File;

import storage.Prefs;

public final class LoginFragment extends PageFactory {

    public LoginPresenter presenter;

    @Override
    public final BasePage createPage() {
        return new LoginPresenter();
    }

    @Override
    public final void initData() {
        // Kept in a field because onClick reads the binding through it, so onClick only works
        // after initData has run.
        presenter = (LoginPresenter) getCurrentPage();

        final UserBean user=UserBean.Companion.load();
        presenter.getBinding().nameInput.setText(user.getName());
        presenter.getBinding().passwordInput.setText(user.getPassword());
        final boolean isPrivacy=Prefs.store.getBoolean("read_privacy", false);
        final boolean isLogin=UserBean.Companion.isLogin();
        File file=  hostContext().getExternalFilesDir("web");
        if (file != null) {
            final String html = file.getPath();
        }
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        if (id==R.id.button){
            final String userId= this.presenter.getBinding().nameInput.getText().toString();
            final String pwd= this.presenter.getBinding().passwordInput.getText().toString();
            // The plain password is what gets saved; only the copy placed in the bean is
            // Base64-encoded.
            UserBean.Companion.save(userId,pwd);
            final StreamParamBean bean=new StreamParamBean();
            bean.setName(userId);
            final byte[] bytes = pwd.getBytes(kotlin.text.Charsets.UTF_8);
            // NO_WRAP keeps the result on one line with no trailing newline; for example the text
            // abc becomes YWJj.
            bean.setPassword(Base64.encodeToString(bytes, Base64.NO_WRAP));
            // ARouter opens the /stream/stream path and passes the bean as a Parcelable under the
            // key INFO_KEY.
            ARouter.getInstance().build("/stream/stream").withParcelable("INFO_KEY", bean).navigation();
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final LoginBinding binding = ((LoginPresenter) this.getCurrentPage()).getBinding();
        TransformationMethod transformation;
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked){
            transformation = HideReturnsTransformationMethod.getInstance();
        } else {
            transformation = PasswordTransformationMethod.getInstance();
        }
        binding.passwordInput.setTransformationMethod(transformation);
    }
}
