package app.remote.ui;

import app.base.BaseDialog;

/**
 * Confirm step for the reboot hot key. It runs the same two steps as the direct path in
 * PowerButtonListener.
 */
public final class RebootConfirmCallback extends BaseDialog.ButtonCallback {
    public final HotKeyFragment.HotKeyViewHolder owner;
    public final HotKeyFragment fragment;

    public RebootConfirmCallback(HotKeyFragment.HotKeyViewHolder outerClass, HotKeyFragment oUter1) {
        this.owner = outerClass;
        this.fragment = oUter1;
    }

    @Override
    public void onConfirm() {
        androidx.fragment.app.b_2 dialog = fragment.model;
        dialog.d(false, false);
        owner.getBean().doClick();
    }

}
