/*
 * Runs one deferred follow-up step for a StreamFragment, chosen by the integer type given at
 * construction. Type 0 hides the progress bar and pushes each stored setting that is nonzero into
 * the presenter's stream event listener. Type 1 records the fragment state and starts the stream
 * through the shared SettingsHolder. Type 2 and every other value send an error code to the web
 * page through JsBridge, show the same message as a toast, and then close the presenter.
 */
package app.stream.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cloud.common.bean.h5.H5CommonBean;
import com.cloud.common.bean.h5.H5Request;
import com.cloud.quicdesk.R;

import app.remote.ui.AppSettings;
import app.stream.SettingsHolder;
import app.stream.view.StreamPresenter;
import app.util.AppContext;
import app.util.ToastHelper;
import app.webview.JsBridge;

public final class DelayedTask implements Runnable {
    public final int type;
    public final StreamFragment owner;

    @Override
    public final void run() {
        switch (this.type) {

            case 0:
                StreamFragment fragment = this.owner;
                fragment.binding.progressBar.setVisibility(View.GONE);
                StreamPresenter.StreamEventListener listener = fragment.getPresenter().streamEventListener;
                // A zero setting is treated as unset and skipped, so the listener keeps its
                // current value for that option.
                if (AppSettings.SettingsStore.getSettings().getTouchMode() != 0) {
                    listener.onTouchModeChanged(AppSettings.SettingsStore.getSettings().getTouchMode());
                }
                AppSettings.SettingsStore.getSettings().getIsShock();
                if (AppSettings.SettingsStore.getSettings().getMouseSpeed() != 0) {
                    // Mouse speed is stored in tenths, so a stored value of 15 gives a pointer
                    // multiplier of 1.5.
                    AppSettings.alpha = ((float) AppSettings.SettingsStore.getSettings().getMouseSpeed()) * 0.1f;
                }
                if (AppSettings.SettingsStore.getSettings().getKeyboardAlpha() != 0) {
                    // Alpha settings are stored as percentages, so 80 becomes 0.8 here. The same
                    // scaling applies to the float ball alpha below.
                    listener.setPanelAlpha(((float) AppSettings.SettingsStore.getSettings().getKeyboardAlpha()) * 0.01f);
                }
                if (AppSettings.SettingsStore.getSettings().getFloatballAlpha() != 0) {
                    listener.setFloatBallAlpha(((float) AppSettings.SettingsStore.getSettings().getFloatballAlpha()) * 0.01f);
                }
                if (AppSettings.SettingsStore.getSettings().getResolutionMode() != 0) {
                    listener.onBitrateChanged(AppSettings.SettingsStore.getSettings().getResolutionMode());
                }
                if (AppSettings.SettingsStore.getSettings().getQualityMode() != 0) {
                    listener.onQualityChanged(AppSettings.SettingsStore.getSettings().getQualityMode());
                }
                if (AppSettings.SettingsStore.getSettings().getFrameMode() != 0) {
                    listener.onFrameRateChanged(AppSettings.SettingsStore.getSettings().getFrameMode());
                }
                if (AppSettings.SettingsStore.getSettings().getDisplayMode() != 0) {
                    listener.onDisplayModeChanged(AppSettings.SettingsStore.getSettings().getDisplayMode());
                    return;
                }
                return;

            case 1:
                StreamFragment stream = this.owner;
                // The state is copied from startThreshold before startStream runs.
                stream.state = stream.startThreshold;
                Log.d("dlc", "start stream call after connect");
                SettingsHolder.getInstance().startStream();
                break;

            case 2:
                StreamFragment connecting = this.owner;
                Integer num2 = 2002;
                Integer num3 = 1008;
                String string = AppContext.context.getString(R.string.toast_device_offline_1008);
                // The outer request carries code 2002, and the inner bean carries 1008 with the
                // localized offline message. The same message is shown as a toast next.
                JsBridge.H5Dispatcher.send(new H5Request<>(num2, new H5CommonBean(num3, string)));
                Context context = AppContext.context;
                String string3 = context.getString(R.string.toast_device_offline_1008);
                ToastHelper.Companion.show(string3);
                // The presenter is closed only after both the web page and the user have been
                // told.
                connecting.getPresenter().close();
                break;

            // Every type other than 0, 1 and 2 lands here and reports the 2001 auth-code error in
            // the same order as case 2: bridge, then toast, then close.
            default:
                StreamFragment auth = this.owner;
                Integer num4 = 2002;
                Integer num5 = 2001;
                String string4 = AppContext.context.getString(R.string.toast_auth_code_error_2001);
                JsBridge.H5Dispatcher.send(new H5Request<>(num4, new H5CommonBean(num5, string4)));
                Context authContext = AppContext.context;
                String string5 = authContext.getString(R.string.toast_auth_code_error_2001);
                ToastHelper.Companion.show(string5);
                auth.getPresenter().close();
                break;
        }
    }

    public DelayedTask(StreamFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
