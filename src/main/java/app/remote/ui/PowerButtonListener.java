/*
 * Click handler for one hot key item that uses the item's icon to decide whether to ask the user
 * first. The exit and reboot icons open a confirmation BaseDialog, whose callback later dismisses
 * the settings dialog and runs the click. Any other icon closes the settings dialog and runs the
 * item's click at once.
 */
package app.remote.ui;

import android.view.View;

import com.cloud.quicdesk.R;

import androidx.fragment.app.DialogFragment;

import base.BaseDialog;

public final class PowerButtonListener implements View.OnClickListener {

    public final HotKeyFragment.HotKeyViewHolder holder;
    public final HotKeyFragment fragment;


    public PowerButtonListener(HotKeyFragment.HotKeyViewHolder holder, HotKeyFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (holder.getBean().getIconRes()) {
            case R.drawable.ic_settings_exit_stream_selector:
                BaseDialog exitDialog = new BaseDialog();
                exitDialog.message = fragment.getString(R.string.are_you_sure_you_want_to_turn_it_off);
                exitDialog.listener = new ExitConfirmCallback(holder, fragment);

                // Shown through the child fragment manager, so the prompt belongs to the hot key
                // fragment.
                exitDialog.show(fragment.getChildFragmentManager());
                break;
            case R.drawable.ic_settings_reboot_selector:
                BaseDialog rebootDialog = new BaseDialog();
                rebootDialog.message = fragment.getString(R.string.are_you_sure_you_want_to_restart);
                rebootDialog.listener = new RebootConfirmCallback(holder, fragment);

                rebootDialog.show(fragment.getChildFragmentManager());
                break;
            default:
                // Needs settingsDialog to have been set by StreamSettingsDialog.onCreate.
                DialogFragment dialog = fragment.settingsDialog;
                dialog.dismiss();
                holder.getBean().doClick();
        }
    }
}
