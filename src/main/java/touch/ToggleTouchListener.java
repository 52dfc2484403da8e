package touch;

import android.view.View;

import com.cloud.quicdesk.R;

/**
 * Shows or hides the on-screen VirtualKeyboard (id keyboard) of the stream screen on each press.
 */
public final class ToggleTouchListener extends BaseTouchListener {
    @Override
    public void onPress(View view) {
        View keyboard = view.getRootView().findViewById(R.id.keyboard);
        if (keyboard != null) {
            keyboard.setVisibility(keyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRelease(View view) {
    }
}
