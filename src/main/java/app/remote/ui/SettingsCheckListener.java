/*
 * Shared checked-change handler for the two settings panels, where kind chooses which one it
 * serves: 0 casts owner to ControlFragment and any other value casts it to QualityFragment. Each
 * handled change first writes the shared settings bean or AppSettings flags. It then tells the
 * owner's DisplayListener, if one is set, so the listener sees the new state. Nothing is saved
 * here; the bean reaches the database when StreamSettingsDialog detaches.
 */
package app.remote.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.cloud.quicdesk.R;

import app.base.BaseFragment;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseFragment owner;
    /**
     * kind must agree with the owner's type. A ControlFragment paired with a non-zero kind fails
     * the cast on the first event.
     */
    public final int kind;
    public SettingsCheckListener(BaseFragment owner, int idx) {
        this.kind = idx;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                ControlFragment ctrl = (ControlFragment) owner;
                int id2 = compoundButton.getId();

                // Vibration is stored in the bean and mirrored into the static flag that
                // AppSettings.vibrate reads. This way the change takes effect at once and is kept
                // by the next save.
                if (id2 == R.id.switch_shock) {
                    AppSettings.SettingsStore.getSettings().setIsShock(isChecked);
                    AppSettings.shockEnabled = isChecked;
                    AppSettings.SettingsStore.DisplayListener listener1 = ctrl.listener;
                    if (listener1 != null) {
                        listener1.onShockToggled();
                    }
                    return;
                } else if (id2 == R.id.switch_keyboard) {
                    AppSettings.keyboardShown = isChecked;
                    Log.d("dlc", "isShowjoystick = " + isChecked);
                    AppSettings.SettingsStore.DisplayListener listener1 = ctrl.listener;
                    if (listener1 != null) {
                        listener1.onKeyboardChanged(isChecked);
                    }
                }
                // Changes from any other control in this panel are ignored.
                return;
            default:
                QualityFragment frag = (QualityFragment) owner;
                // Only a newly checked control is handled. Uncheck events, such as the previous
                // choice being cleared, cause no write and no callback.
                if (isChecked) {
                    int id3 = compoundButton.getId();
                    // Each control maps to one code: quality_auto 3001, quality_2 3002, quality_5
                    // 3003, quality_10 3004, display_fill 4001 and display_real 4002. These are
                    // the same codes QualityFragment reads back to restore the radios.
                    if (id3 == R.id.quality_2) {
                        AppSettings.SettingsStore.getSettings().setQualityMode(3002);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onQualityChanged(3002);
                            return;
                        }
                        return;
                    }
                    if (id3 == R.id.quality_5) {
                        AppSettings.SettingsStore.getSettings().setQualityMode(3003);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onQualityChanged(3003);
                            return;
                        }
                        return;
                    }
                    if (id3 == R.id.quality_10) {
                        AppSettings.SettingsStore.getSettings().setQualityMode(3004);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onQualityChanged(3004);
                            return;
                        }
                        return;
                    }
                    if (id3 == R.id.quality_auto) {
                        AppSettings.SettingsStore.getSettings().setQualityMode(3001);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onQualityChanged(3001);
                            return;
                        }
                        return;
                    }
                    if (id3 == R.id.display_fill) {
                        AppSettings.SettingsStore.getSettings().setDisplayMode(4001);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onDisplayModeChanged(4001);
                            return;
                        }
                        return;
                    }
                    if (id3 == R.id.display_real) {
                        AppSettings.SettingsStore.getSettings().setDisplayMode(4002);
                        AppSettings.SettingsStore.DisplayListener listener1 = frag.listener;
                        if (listener1 != null) {
                            listener1.onDisplayModeChanged(4002);
                            return;
                        }
                        return;
                    }
                }
        }
    }
}
