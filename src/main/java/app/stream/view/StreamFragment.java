/*
 * Sets up the streaming screen. It inflates the activity layout through data binding and creates
 * the stream model, sizing the video surfaces to at most 16:9 in some display modes. It then
 * registers the surface callbacks, resets the shared SettingsHolder and attaches the session, and
 * starts the stream. Last, it installs touch, keyboard and float-ball handling. The presenter
 * returned by getFactory() is handed to the stream model, the keyboard controller and the float
 * ball, and it also supplies the surface's touch listener. getBinding and getKeyboardModel throw
 * until onCreate has assigned their fields, so callers must wait until this page is created.
 */
package app.stream.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cloud.common.bean.SettingsBean;
import com.cloud.quicdesk.R;

import app.databinding.StreamActivityBinding;
import app.remote.ui.AppSettings;
import app.stream.SettingsHolder;
import app.stream.model.TouchModel;
import app.stream.ui.KeyboardController;
import app.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;
import page.BasePage;
import session.SessionManager;

public final class StreamFragment extends BasePage {
    public StreamActivityBinding binding;

    public app.stream.ui.StreamFragment streamModel;
    public KeyboardController keyboardModel;
    public TouchModel touchModel;

    @Override
    public final void onCreate(FragmentActivity activity) {
        // DataBindingUtil.setContentView sets the activity content and returns its binding. The
        // cast below relies on activity_stream generating StreamActivityBinding.
        ViewDataBinding d1 = DataBindingUtil.setContentView(activity, R.layout.activity_stream);

        binding = (StreamActivityBinding) d1;

        // The model gets its binding through getBinding(), so the field must already be assigned
        // above, or getBinding throws.
        app.stream.ui.StreamFragment streamModel = new app.stream.ui.StreamFragment(
                activity,
                getBinding(),
                ((StreamPresenter) getFactory())
        );
        this.streamModel = streamModel;

        SettingsBean settings = AppSettings.settings;
        Log.d("dlc", "start stream init, mode " + AppSettings.SettingsStore.getSettings().getDisplayMode());
        int displayMode = AppSettings.SettingsStore.getSettings().getDisplayMode();
        // Only display mode 0 or 4002 gets an explicit centred size. In any other mode the four
        // views keep the sizes from the layout file.
        if (displayMode == 0 || displayMode == 4002) {
            int width = ScreenUtils.Companion.getScreenWidth((Activity) streamModel.context);
            int height = ScreenUtils.Companion.getScreenHeight((Activity) streamModel.context);
            // wider than 16:9: narrow the stream to 16:9
            if ((float) width / height > 1.7777777777777777) {
                // Example: on a 2400x1080 screen the ratio is about 2.22, so the width becomes
                // 1080 / 9.0 * 16 = 1920. The height is unchanged and the centred views leave bars
                // at the sides.
                width = (int) ((double) height / 9.0 * 16);
            }
            Log.d("dlc", "start stream init, width  " + width + " " + height);
            // One params instance is shared by all four views, so they always get the same size
            // and centring.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            streamModel.binding.surfaceView.setLayoutParams(params);
            streamModel.binding.cursorView.setLayoutParams(params);
            streamModel.binding.fgShadowLayout.setLayoutParams(params);
            streamModel.binding.flView.setLayoutParams(params);
        }
        // Surface callbacks are registered before streamModel.configureStream().
        streamModel.binding.surfaceView.getHolder().addCallback(streamModel.surfaceCallback);
        streamModel.binding.cursorView.getHolder().addCallback(streamModel.secondarySurfaceCallback);
        // The cursor surface is placed above the video surface. Its translucent pixel format lets
        // the video show through the areas where no cursor is drawn.
        streamModel.binding.cursorView.setZOrderMediaOverlay(true);
        streamModel.binding.cursorView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        SettingsHolder holder = SettingsHolder.getInstance();
        Activity streamActivity = (Activity) streamModel.context;
        // The client tag, the controller reset and the session attach all happen under
        // holder.lock. StreamPresenter.onStop releases the holder under the same lock, so the two
        // cannot interleave.
        synchronized (holder.lock) {
            holder.clientTag = "qdesk018";
            holder.controller.reset();
            SessionManager.getInstance().attach(streamActivity);
        }
        streamModel.configureStream();

        TouchModel touchModel2 = new TouchModel(getBinding());

        this.touchModel = touchModel2;

        KeyboardController keyboardModel = new KeyboardController(
                (StreamPresenter) getFactory(),
                getBinding()
        );
        this.keyboardModel = keyboardModel;

        // Touches on the video surface go to the presenter's TouchListener. The keyboard model
        // must be assigned before the next line, because getKeyboardModel throws while it is null.
        getBinding().surfaceView.setOnTouchListener(((StreamPresenter) getFactory()).touchListener);
        getBinding().floatBall.setKeyboardModel(getKeyboardModel());
        getBinding().floatBall.setStreamPresenter(((StreamPresenter) getFactory()));

        View menuLayout = getBinding().menuLayout;
        Resources resources = activity.getResources();

        // Only the left padding changes. It is set to the status-bar height, looked up by its
        // framework resource name, and the top, right and bottom padding are kept.
        menuLayout.setPadding(
                resources.getDimensionPixelSize(
                        resources.getIdentifier("status_bar_height", "dimen", "android")
                ),
                menuLayout.getPaddingTop(),
                menuLayout.getPaddingRight(),
                menuLayout.getPaddingBottom()
        );
    }

    /**
     * Throws if called before onCreate sets the binding.
     */
    public final StreamActivityBinding getBinding() {
        StreamActivityBinding dVar = this.binding;
        if (dVar != null) {
            return dVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("d");
        throw null;
    }

    /**
     * Returns the controller created in onCreate, with the same throw-if-unset rule as getBinding.
     */
    public final KeyboardController getKeyboardModel() {
        KeyboardController aVar = this.keyboardModel;
        if (aVar != null) {
            return aVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardModel");
        throw null;
    }

}
