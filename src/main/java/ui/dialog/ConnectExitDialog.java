/*
 * A dialog using the connect-exit layout that finishes the hosting activity when the confirm view
 * is clicked. It keeps the back key from closing it, and it always dismisses through dismissDialog
 * with both flags false.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.cloud.quicdesk.R;

import base.BaseDialog;

public final class ConnectExitDialog extends BaseDialog {
    @Override
    public final void initViews() {
    }

    public ConnectExitDialog() {
        this.layoutId = R.layout.dialog_connect_exit;
    }

    @Override
    public final void onClick(View view) {
        // Base click handling runs first, before the activity may be finished.
        super.onClick(view);
        if (view.getId() == R.id.dialog_confirm) {
            getActivity().finish();
        }
        view.getId();
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // swallow the back key
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public final void dismiss() {
        dismissDialog(false, false);
        Log.d("dlc", "dismiss: ");
    }
}
