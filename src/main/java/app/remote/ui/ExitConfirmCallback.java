package app.remote.ui;

import app.base.BaseDialog;

/**
 * Confirm step for the exit hot key. It runs the same two steps as the direct path in
 * PowerButtonListener.
 */
public final class ExitConfirmCallback extends BaseDialog.ButtonCallback {

    public final HotKeyFragment.HotKeyViewHolder owner;
    public final HotKeyFragment fragment;


    public ExitConfirmCallback(HotKeyFragment.HotKeyViewHolder outer, HotKeyFragment outerI) {
        this.owner = outer;
        this.fragment = outerI;
    }

    @Override
    public void onConfirm() {
        androidx.fragment.app.b_2 dialog = fragment.model;
        dialog.d(false, false);
        owner.getBean().doClick();
    }
}
