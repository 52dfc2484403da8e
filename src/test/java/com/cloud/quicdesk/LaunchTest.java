/*
 * AppStart.start launches the app and returns the activity shown. The test checks that this
 * activity is LoginActivity, that AppStart.main is finishing, and that the login button is on
 * screen.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cloud.user.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void start_opens_login_and_finishes_main() throws Exception {
        Activity screen = AppStart.start();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(AppStart.main.isFinishing());
        assertTrue(screen.findViewById(R.id.button).isShown());
    }
}
