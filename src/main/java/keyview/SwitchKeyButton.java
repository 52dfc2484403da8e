/*
 * A key button whose releases also toggle the global AppSettings.mouseEnabled flag. Every listener
 * installed on it is wrapped in a MouseSwitchListener. Once setup has run, that wrapper swaps the
 * background and shows a toast on each release, then passes the event on.
 */
package keyview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.cloud.quicdesk.R;

import app.remote.ui.AppSettings;

import app.util.ToastHelper;

public final class SwitchKeyButton extends KeyButton {
    /**
     * Shared by all wrappers. It stays false until setupTouchListener finishes, so earlier
     * releases only reach the delegate.
     */
    public boolean mouseSwitchEnabled;

    public final class MouseSwitchListener implements OnTouchListener {
        public Drawable savedBackground;

        /**
         * Receives every event, and its return value becomes the wrapper's.
         */
        public final OnTouchListener delegate;

        public MouseSwitchListener(OnTouchListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // A null savedBackground marks the off state: the first release
            // stores the background and turns the mouse on, and the next release restores it and
            // turns the mouse off.
            if (mouseSwitchEnabled && event.getAction() == MotionEvent.ACTION_UP) {
                if (this.savedBackground == null) {
                    this.savedBackground = getBackground();
                    setBackgroundResource(R.mipmap.ic_key_mouse_switch_selected);

                    ToastHelper.Companion.show(getContext().getString(R.string.toast_switch_right));
                    AppSettings.mouseEnabled = true;
                } else {
                    setBackground(savedBackground);
                    savedBackground = null;
                    ToastHelper.Companion.show(getContext().getString(R.string.toast_switch_left));
                    AppSettings.mouseEnabled = false;
                }
            }
            return delegate.onTouch(view, event);
        }
    }

    public SwitchKeyButton(Context context) {
        super(context);
    }

    @Override
    public final void setupTouchListener() {
        // The parent installs its listener through the overridden setOnTouchListener, so that
        // listener is wrapped before the toggle is enabled.
        super.setupTouchListener();
        mouseSwitchEnabled = true;
    }

    /**
     * Each call makes a new wrapper whose savedBackground is null, so a replaced listener starts
     * the toggle from its off state.
     */
    @Override
    public void setOnTouchListener(final OnTouchListener onTouchListener) {
        super.setOnTouchListener(new MouseSwitchListener(onTouchListener));
    }
}
