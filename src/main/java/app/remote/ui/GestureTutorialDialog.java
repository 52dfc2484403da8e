/*
 * Full-screen dialog that shows a gesture tutorial, with a close control and a hidden navigation
 * bar.
 */
package app.remote.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cloud.quicdesk.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import base.BaseDialog;
import app.listener.ClickDispatcher;

public final class GestureTutorialDialog extends BaseDialog {

    public static final int DEFAULT_ID = 0;
    public final ClickDispatcher closeListener;

    /**
     * Layout and theme are set before the dialog is created. The ClickDispatcher is attached to
     * the close view in onViewCreated.
     */
    public GestureTutorialDialog() {
        super();
        this.layoutId = R.layout.dialog_gesture_tutorial;
        themeRes = R.style.dialog_fullscreen;
        closeListener = new ClickDispatcher(3, this);
    }

    /*
    Called when the dialog is starting to display.
     */
    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        final Window window = dialog != null ? dialog.getWindow() : null;
        // getDialog is null when the fragment shows no dialog, and the window can also be absent,
        // so there is nothing to size then.
        if (dialog == null || window == null) {
            return;
        }
        // set dialog width & height
        window.setLayout(-1, -1);
        // The -1 values above are MATCH_PARENT, so the window fills the screen. The transparent
        // background leaves all visible color to the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findView(R.id.closeTv).setOnClickListener(closeListener);

        // Hides the navigation bar for this dialog once its view exists.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

}
