/*
 * Confirmation handler for the turn-off prompt that PowerButtonListener shows. It closes the
 * settings dialog, then runs the hot key's own click action, so fragment.settingsDialog must
 * already be set.
 */
package app.remote.ui;

import androidx.fragment.app.DialogFragment;

import base.BaseDialog;

public final class ExitConfirmCallback extends BaseDialog.Listener {

    public final HotKeyFragment.HotKeyViewHolder owner;
    public final HotKeyFragment fragment;


    public ExitConfirmCallback(HotKeyFragment.HotKeyViewHolder holder, HotKeyFragment fragment) {
        this.owner = holder;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        DialogFragment dialog = fragment.settingsDialog;
        dialog.dismiss();
        owner.getBean().doClick();
    }
}
