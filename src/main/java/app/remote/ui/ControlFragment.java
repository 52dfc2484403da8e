/*
 * Settings panel for touch mode, vibration and the on-screen keyboard, hosted in
 * StreamSettingsDialog. It fills its controls from the shared settings bean and the AppSettings
 * flags. SettingsCheckListener with kind 0 turns switch changes back into settings writes and
 * DisplayListener calls. An EventBus subscription turns the keyboard switch on when a keyboard is
 * picked elsewhere.
 */
package app.remote.ui;

import android.os.Bundle;
import android.view.View;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.databinding.OptionItemBinding;
import app.listener.ClickDispatcher;

public final class ControlFragment extends BaseFragment<OptionItemBinding> {

    public static final int DEFAULT_TOUCH_MODE = 0;
    public AppSettings.SettingsStore.DisplayListener listener;

    public StreamSettingsDialog parentDialog;
    public final ClickDispatcher controlListener = new ClickDispatcher(2, this);
    public final SettingsCheckListener checkListener = new SettingsCheckListener(this, 0);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ctrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, matching the unregister in onDestroy, so
        // onSelectKeyboard receives events only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding().setClickListener(controlListener);
        // Listeners are attached before the states below are restored. A restored state that
        // differs from the current one therefore fires the listener, which writes the same value
        // back.
        binding().secondCheck.setOnCheckedChangeListener(checkListener);
        binding().firstCheck.setOnCheckedChangeListener(checkListener);


        // A touch mode of 0 means unset and leaves both radios as laid out. 1001 checks the first
        // radio, 1002 checks the second, and any other value checks neither.
        if (AppSettings.SettingsStore.getSettings().getTouchMode() != DEFAULT_TOUCH_MODE) {
            switch (AppSettings.SettingsStore.getSettings().getTouchMode()) {
                case 1001:
                    binding().firstRadio.setChecked(true);

                    break;
                case 1002:
                    binding().secondRadio.setChecked(true);

                    break;
            }
        }
        binding().secondCheck.setChecked(AppSettings.SettingsStore.getSettings().getIsShock());
        AppSettings.SettingsStore.getSettings().getMouseSpeed();
        AppSettings.SettingsStore.getSettings().getKeyboardAlpha();

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after the view's saved state is restored, so the static keyboard flag overrides
        // whatever checked state was saved with the view.
        binding().firstCheck.setChecked(AppSettings.keyboardShown);
    }

    /**
     * Delivered on the main thread, which the view access requires. Picking a keyboard turns the
     * keyboard switch on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectKeyboard(KeyboardListBean keyboardListBean) {
        binding().firstCheck.setChecked(true);
    }

}
