/*
 * Confirmation handler for the restart prompt from PowerButtonListener. It dismisses the settings
 * dialog before running the hot key's click action, so fragment.settingsDialog must be set
 * beforehand.
 */
package app.remote.ui;

import androidx.fragment.app.DialogFragment;

import base.BaseDialog;

public final class RebootConfirmCallback extends BaseDialog.Listener {
    public final HotKeyFragment.HotKeyViewHolder owner;
    public final HotKeyFragment fragment;

    public RebootConfirmCallback(HotKeyFragment.HotKeyViewHolder holder, HotKeyFragment fragment) {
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
