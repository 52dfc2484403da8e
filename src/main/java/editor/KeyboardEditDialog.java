package editor;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.cloud.common.base.BaseActivity;
import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;

import app.databinding.EditKeyboardBinding;
import app.webview.DeferredAction;
import base.BaseDialog;

/**
 * Full-screen keyboard editor over the current screen (dialog_edit_keyboard): edits the bean given
 * as DATA_KEY, or a new one. After a save the listener is told (the lists reload), or else the
 * host screen's page is refreshed.
 */
public final class KeyboardEditDialog extends BaseDialog {
    public EditKeyboardBinding binding;
    public KeyEditor editor;
    /** Where DeferredAction 1 puts the next added key. */
    public Point position;

    public KeyboardEditDialog() {
        this.layoutId = R.layout.dialog_edit_keyboard;
        this.themeRes = R.style.dialog_fullscreen;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        KeyboardListBean bean = getArguments() != null ? getArguments().getParcelable("DATA_KEY") : null;
        editor = new KeyEditor(view, bean != null ? bean : new KeyboardListBean()) {
            @Override
            public void place(View key) {
                key.post(new DeferredAction(1, KeyboardEditDialog.this, key));
            }

            @Override
            public void finish(boolean saved) {
                if (saved && listener != null) {
                    listener.onConfirm();
                } else if (saved && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).pages.refresh();
                }
                dismiss();
            }
        };
        binding.setKeyClickListener(editor);
        binding.setOptionClickListener(editor);
        binding.setCheckedChangeListener(editor);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
