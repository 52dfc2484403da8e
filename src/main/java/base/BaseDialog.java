package base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cloud.quicdesk.R;

/**
 * The one dialog base. A plain instance shows dialog_common with title, message and the two
 * buttons; subclasses set layoutId (and themeRes) and find their own views.
 */
public class BaseDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    public int layoutId = R.layout.dialog_common;
    public int themeRes;
    public Dialog dialog;
    public String title;
    public String message;
    public String positiveText;
    public boolean cancelable = true;
    public Listener listener;

    public static abstract class Listener {
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }

    public void initDialog() {
        setStyle(STYLE_NO_TITLE, themeRes);
    }

    public void initViews() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this);
        setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setText(R.id.dialog_title, title);
        setText(R.id.dialog_message, message);
        setText(R.id.dialog_confirm, positiveText);
        for (int id : new int[]{R.id.dialog_confirm, R.id.dialog_cancel}) {
            View button = view.findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        initViews();
    }

    private void setText(int id, String text) {
        View view = findView(id);
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public View findView(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_confirm) {
            dismissDialog(false, false);
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == R.id.dialog_cancel) {
            dismissDialog(false, false);
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
