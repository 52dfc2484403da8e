/*
 * Starts the app with AppStart.start and fills in the login form through the LoginBinding held by
 * the LoginFragment's presenter. It checks the StreamActivity intent that the click starts and its
 * parameters. A second start shows the saved name and password back, and the show-password box
 * toggles masking.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cloud.common.bean.StreamParamBean;
import com.cloud.stream.ui.stream.StreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import databinding.LoginBinding;
import login.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * pages holds the LoginFragment; its presenter owns the binding the tests type into.
     */
    private static LoginBinding binding(Activity login) {
        return ((LoginFragment) ((com.cloud.common.base.BaseActivity) login).pages).presenter.getBinding();
    }

    @Test
    public void login_saves_the_user_and_opens_the_stream_with_its_params() throws Exception {
        LoginBinding binding = binding(AppStart.start());
        binding.nameInput.setText("alice");
        // The non-ASCII character makes the test show that the password is encoded from its UTF-8
        // bytes.
        binding.passwordInput.setText("pä55");
        binding.button.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), started.getComponent().getClassName());
        StreamParamBean bean = started.getParcelableExtra("INFO_KEY");
        assertEquals("alice", bean.getName());
        // The intent carries the password as Base64 with NO_WRAP, so the string has no line
        // breaks, while the name stays plain.
        assertEquals(Base64.encodeToString("pä55".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), bean.getPassword());

        // the next start shows the saved user
        LoginBinding again = binding(AppStart.start());
        // On a fresh start the form shows the saved password as plain text, not its Base64 form.
        assertEquals("alice", again.nameInput.getText().toString());
        assertEquals("pä55", again.passwordInput.getText().toString());
    }

    @Test
    public void check_box_shows_and_hides_the_password() throws Exception {
        LoginBinding binding = binding(AppStart.start());
        EditText password = binding.passwordInput;
        CheckBox show = binding.showPassword;
        // Checking the box sets HideReturnsTransformationMethod, which shows the text. Unchecking
        // restores PasswordTransformationMethod, which masks it.
        show.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
