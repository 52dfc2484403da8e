/*
 * Turns a mouse key's press and release into remote mouse button or wheel events, chosen from the
 * KeyBean held in the view's tag.
 */
package touch;

import android.view.View;

import com.cloud.stream.bean.KeyBean;

import app.input.AdapterHolder;
import app.remote.ui.AppSettings;

/**
 * Mouse keys by type: 1 left and 2 right button (swapped while AppSettings.mouseEnabled), 5 wheel
 * up and 6 wheel down. 3 (middle) and 4 (the SwitchKeyButton) send nothing here.
 */
public final class ButtonTouchListener extends BaseTouchListener {
    @Override
    public void onPress(View view) {
        send(view, true);
    }

    @Override
    public void onRelease(View view) {
        send(view, false);
    }

    public final void send(View view, boolean down) {
        // Button codes come in pairs, base for down and base plus one for up: a type-1 key with
        // mouseEnabled false sends 1 on press and 2 on release.
        int up = down ? 0 : 1;
        // The view's tag must be a KeyBean, or the cast throws.
        switch (((KeyBean) view.getTag()).getType()) {
            case 1:
                AdapterHolder.Companion.getInstance().displayBridge.sendMouse(0, 0, 0, (AppSettings.mouseEnabled ? 3 : 1) + up);
                break;
            case 2:
                AdapterHolder.Companion.getInstance().displayBridge.sendMouse(0, 0, 0, (AppSettings.mouseEnabled ? 1 : 3) + up);
                break;
            case 5:
            case 6:
                // Wheel keys scroll 20 once per press; their release sends nothing.
                if (down) {
                    AdapterHolder.Companion.getInstance().displayBridge.sendMouse(0, 0, ((KeyBean) view.getTag()).getType() == 5 ? 20 : -20, 0);
                }
                break;
        }
    }
}
