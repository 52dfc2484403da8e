package app.remote.ui;

import android.view.View;

import com.cloud.quicdesk.R;

import androidx.fragment.app.DialogFragment;

import base.BaseDialog;

/**
 * Exit and reboot ask for confirmation first. Every other hot key runs at once.
 */
public final class PowerButtonListener implements View.OnClickListener {

    public final HotKeyFragment.HotKeyViewHolder outer;
    public final HotKeyFragment fragment;


    public PowerButtonListener(HotKeyFragment.HotKeyViewHolder holder, HotKeyFragment fragment) {
        this.outer = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HotKeyFragment outerClass = fragment;

        // Dispatch is keyed on the bean's icon resource, so giving an item one of these two icons
        // changes how it is handled.
        switch (outer.getBean().getIconRes()) {
            case R.drawable.ic_settings_exit_stream_selector:
                BaseDialog exitDialog = new BaseDialog();
                exitDialog.message = outerClass.getString(R.string.are_you_sure_you_want_to_turn_it_off);
                exitDialog.listener = new ExitConfirmCallback(outer, outerClass);

                // Showing on the child manager ties the dialog to this fragment's lifecycle.
                exitDialog.show(outerClass.getChildFragmentManager());
                break;
            case R.drawable.ic_settings_reboot_selector:
                BaseDialog rebootDialog = new BaseDialog();
                rebootDialog.message = outerClass.getString(R.string.are_you_sure_you_want_to_restart);
                rebootDialog.listener = new RebootConfirmCallback(outer, outerClass);

                rebootDialog.show(outerClass.getChildFragmentManager());
                break;
            default:
                // The confirm callbacks for exit and reboot repeat these same two steps.
                DialogFragment dialog = outerClass.model;
                dialog.dismiss();
                outer.getBean().doClick();
        }
    }
}
