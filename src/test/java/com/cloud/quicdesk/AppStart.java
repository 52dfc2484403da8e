package com.cloud.quicdesk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.cloud.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import databinding.LoginBinding;
import login.LoginFragment;

/**
 * The app's start in its host: Robolectric creates the application the manifest names; this
 * launches the manifest's launcher activity, lets MainActivity's 1 s delay pass, launches the
 * activity it started and prints that screen's class and the texts and hints it shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The launcher activity of the last start. */
    public static Activity main;

    /**
     * ARouter initialises once per JVM and keeps the first test's application; a later test's
     * application gets it here, as a new process would.
     */
    public static void useThisApp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Launches the activity an intent names and lets its main looper run. */
    public static Activity launch(Intent intent) throws ReflectiveOperationException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app started, launched. */
    public static Activity launchNext() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        return launch(shadowOf(app).getNextStartedActivity());
    }

    /** The app's start: the launcher activity, then the screen it opens after its delay. */
    public static Activity start() throws ReflectiveOperationException {
        useThisApp();
        Application app = RuntimeEnvironment.getApplication();
        main = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return launchNext();
    }

    /** From the start: logs in as the given user; the stream screen is the next started activity. */
    public static void login(String name, String password) throws ReflectiveOperationException {
        LoginBinding login = ((LoginFragment) ((BaseActivity) start()).pages).presenter.getBinding();
        login.nameInput.setText(name);
        login.passwordInput.setText(password);
        login.button.performClick();
    }

    static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(view.getClass().getSimpleName()).append(": text='").append(text.getText())
                    .append("' hint='").append(text.getHint() == null ? "" : text.getHint()).append("'\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void start_app() throws Exception {
        Activity screen = start();
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }
}
