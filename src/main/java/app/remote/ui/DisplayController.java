/*
 * Process-wide singleton that sizes the stream surface and keeps the touch handler's view size in
 * step with it. attach must run first: it supplies the view binding and touch handler and reads
 * the device screen size. resetSize then posts a DisplayRunnable to the root view that fits the
 * surface to the stream's aspect ratio, but only when display mode 4002 is set.
 */
package app.remote.ui;

import android.util.Log;
import android.view.View;

import app.databinding.StreamActivityBinding;
import app.gesture.GestureCallback;

public final class DisplayController {

    public static final DisplayController INSTANCE = new DisplayController();
    /**
     * Size of the area the touch handler maps input onto. It is 1920x1080 until attach reads the
     * real screen, and it is later replaced by the fitted surface size.
     */
    public int screenWidth = 1920;
    public int screenHeight = 1080;

    public GestureCallback touchHandler;
    public int streamWidth = 1920;
    public int streamHeight = 1080;

    public StreamActivityBinding binding;


    public void resetSize(int width, int height) {
        if (binding == null) {
            Log.e("dlc", "Display object (d) is null!");
            return;
        }

        View rootView = binding.getRoot();
        if (rootView == null) {
            Log.e("dlc", "Root view of d is null!");
            return;
        }

        if (binding.surfaceView == null) {
            Log.e("dlc", "SurfaceView is null!");
            return;
        }

        Log.d("dlc", "start stream resetSize, mode " + AppSettings.settings.getDisplayMode() + " w " + width + " h " + height);
        // Other display modes leave the layout untouched. Posting defers the resize to the view's
        // UI thread.
        if (AppSettings.settings.getDisplayMode() == 4002) {
            StreamActivityBinding display = binding;
            View view;
            if (display != null && (view = display.getRoot()) != null) {
                view.post(new DisplayRunnable(this, height, width, 0));
            }
        }
    }

    public void attach(GestureCallback touch, StreamActivityBinding binding) {
        this.touchHandler = touch;
        this.binding = binding;

        screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();


        // A display mode of 0 means none has been stored yet, so 4002 becomes the default.
        if (AppSettings.settings.getDisplayMode() == 0) {
            AppSettings.settings.setDisplayMode(4002);
        }
    }

    public void resetTouch(GestureCallback touchHandler) {
        if (touchHandler != null) {
            // Resets first, then hands the handler the current screenWidth and screenHeight.
            touchHandler.reset();
            touchHandler.setViewSize(screenWidth, screenHeight);
        } else {
            Log.e("DisplayController", "iTouch is null in resetTouch method");
        }
    }
}
