/*
 * One Runnable type that serves three posted jobs, chosen by kind: fitting the stream surface
 * inside the screen, re-running DisplayController.resetSize, and reporting a stream result to the
 * web page through JsBridge. The DisplayController constructor takes kind from its caller. The
 * StreamClientCallback constructor always sets kind 2, which falls into the default branch. owner
 * is cast back to DisplayController only in cases 0 and 1.
 */
package app.remote.ui;

import android.util.Log;
import android.view.ViewGroup;

import com.cloud.common.bean.h5.H5CommonBean;
import com.cloud.common.bean.h5.H5Request;

import app.stream.ui.StreamFragment.StreamClientCallback;
import app.webview.JsBridge;

public final class DisplayRunnable implements Runnable {

    // 0: fit the surface to the stream size, 1: reset size, other: report a stream result
    public final int kind;
    public final Object owner;
    /**
     * Meaning depends on the job. For kind 0 posted by resetSize, first is the stream height and
     * second is the width. For kind 1 they are width and height. In the default branch they are
     * the status code and the result flag.
     */
    public final int first;
    public final int second;

    public DisplayRunnable(int first, StreamClientCallback owner, int second) {
        this.kind = 2;
        this.first = first;
        this.owner = owner;
        this.second = second;
    }

    public DisplayRunnable(DisplayController controller, int first, int second, int kind) {
        this.kind = kind;
        this.owner = controller;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DisplayController controller = (DisplayController) owner;
                (controller.touchHandler).reset();
                int sw = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                int sh = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
                // Width that keeps the stream's aspect ratio at full screen height. Example: a
                // 1920x1080 stream on a 2000x1200 screen gives 1200/1080*1920 = 2133, which is too
                // wide, so the else branch fits the width instead and gives width 2000 and height
                // 2000/1920*1080 = 1125. On a 2400x1080 screen the same stream gives 1920, which
                // fits.
                int scaledWidth = (int)((sh * 1.0f) / first * second);
                if (scaledWidth <= sw) {
                    controller.screenWidth = scaledWidth;
                } else {
                    sh = (int)((sw * 1.0f) / second * first);
                    controller.screenWidth = sw;
                }

                controller.screenHeight = sh;
                Log.d("dlc", "start stream setlayout surfacechange width"+controller.screenWidth+" Height "+controller.screenHeight);
                // The one params object is set on every overlay layer, so they all take exactly
                // the fitted surface size.
                ViewGroup.LayoutParams layoutParams = controller.binding.surfaceView.getLayoutParams();
                layoutParams.width = controller.screenWidth;
                layoutParams.height = controller.screenHeight;
                controller.binding.surfaceView.setLayoutParams(layoutParams);
                controller.binding.configLayout.setLayoutParams(layoutParams);
                controller.binding.fgShadowLayout.setLayoutParams(layoutParams);

                controller.binding.moveLayout.setLayoutParams(layoutParams);
                controller.binding.flView.setLayoutParams(layoutParams);
                controller.binding.rootFrame.requestLayout();
                // Runs after the new size is stored, so the touch handler maps input onto the
                // fitted area.
                controller.resetTouch(controller.touchHandler);
                return;
            }
            case 1: {
                DisplayController controller = (DisplayController) owner;
                controller.resetSize(first, second);
                controller.resetTouch(controller.touchHandler);
                return;
            }
            default: {
                Integer status = first;
                String str =  "unknown";
                // Maps 0 to failed, 1 to success, and any other value to unknown.
                switch (second) {
                    case 0:
                        str = "failed";
                        break;
                    case 1:
                        str = "success";
                        break;
                }

                H5CommonBean data = new H5CommonBean(status, str);
                H5Request<H5CommonBean> request = new H5Request<H5CommonBean>(2000, data);
                JsBridge.H5Dispatcher.send(request);
            }
        }
    }
}
