/*
 * Full-screen in-stream settings dialog that hosts the control, quality and hot key panels as
 * child fragments and holds the text views for network stats. The three panels are created
 * together with the dialog, linked back to it, and added to their containers once the dialog's
 * view exists. Every panel edits the one shared settings bean in memory. onDetach writes that bean
 * to the database through SettingsStore.save, so changes are persisted only when the dialog goes
 * away.
 */
package app.remote.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cloud.quicdesk.R;
import com.gyf.immersionbar.BarHide;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;

import base.BaseDialog;
import app.listener.ClickDispatcher;

public final class StreamSettingsDialog extends BaseDialog {

    public static final int DEFAULT_ALPHA_GUARD = 0;
    /**
     * These stat views are looked up in onViewCreated and stay null until the view has been
     * created.
     */
    public TextView netSpeedView;
    public TextView fpsView;
    public TextView delayView;
    public TextView packageView;
    public TextView statusView;

    public AppSettings.SettingsStore.DisplayListener listener;
    public final ControlFragment ctrlFragment;
    public final QualityFragment frameFragment;
    public final HotKeyFragment hotkeyFragment;
    public final ClickDispatcher closeListener;
    public final int lowDelayThreshold = 20;
    public final int midDelayThreshold = 50;
    public final int goodColor = Color.parseColor("#31C080");
    public final int warnColor = Color.parseColor("#F5B439");
    public final int badColor = Color.parseColor("#FF4933");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        // PowerButtonListener and both confirm callbacks call dismiss() on settingsDialog. This must
        // be set before any hot key is clicked.
        this.hotkeyFragment.settingsDialog = this;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (dialog == null || window == null) return;
        // -1 is MATCH_PARENT, so the window spans the screen. The transparent background leaves
        // all drawing to the layout.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        netSpeedView = (TextView) findView(R.id.net_speed);
        fpsView = (TextView) findView(R.id.net_fps);
        delayView = (TextView) findView(R.id.net_delay);
        packageView = (TextView) findView(R.id.net_package);
        statusView = (TextView) findView(R.id.tv_status);


        findView(R.id.exitTv).setOnClickListener(closeListener);
        findView(R.id.closeTv).setOnClickListener(closeListener);


        // Links the control panel back to this dialog before the panel is added.
        ctrlFragment.parentDialog = this;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.ctrlContainer, ctrlFragment, ControlFragment.class.getSimpleName());
        transaction.add(R.id.frameContainer, frameFragment, frameFragment.getClass().getSimpleName());
        transaction.add(R.id.hotkeyContainer, hotkeyFragment, hotkeyFragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets the adds go through even after the activity has saved its
        // state, at the cost of losing them if that state is restored.
        transaction.commitAllowingStateLoss();


        ImmersionBar with = ImmersionBar.with(this);

        with.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    /**
     * The child panels and the close dispatcher are built here, so each dialog instance owns its
     * own panels for its whole life.
     */
    public StreamSettingsDialog() {
        layoutId = R.layout.dialog_settings;
        themeRes = R.style.dialog_fullscreen;
        ctrlFragment = new ControlFragment();
        frameFragment = new QualityFragment();
        hotkeyFragment = new HotKeyFragment();
        closeListener = new ClickDispatcher(4, this);
    }


    @Override
    public void onDetach() {
        // This is the single save point for every setting changed through the panels. Edits made
        // while the dialog is open stay in memory until now.
        super.onDetach();
        AppSettings.SettingsStore.save();
    }
}
