package touch;

import android.view.MotionEvent;
import android.view.View;

import app.input.KeySender;
import app.remote.ui.AppSettings;

/**
 * A plain key: the view's id is the key code, sent down on press and up on release.
 * Subclasses change what a press and a release send.
 */
public class BaseTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                AppSettings.vibrate();
                onPress(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                onRelease(view);
                break;
        }
        return true;
    }

    public void onPress(View view) {
        KeySender.sendKey(view.getId(), 1);
    }

    public void onRelease(View view) {
        KeySender.sendKey(view.getId(), 0);
    }
}
