package keyboardedit;

import android.graphics.Point;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;
import com.cloud.stream.ui.edit.EditKeyboardActivity;

import app.databinding.ActivityEditKeyboardBinding;
import app.webview.DeferredAction;
import editor.KeyEditor;
import page.BasePage;
import page.PageFactory;

/**
 * The /stream/edit screen (activity_edit_keyboard): edits the keyboard given as INFO_KEY, or a new
 * one, and closes after a save or on back.
 */
public final class KeyboardEditPage extends PageFactory {
    public ActivityEditKeyboardBinding binding;
    public KeyEditor editor;
    /** Where DeferredAction 2 puts the next added key. */
    public Point position;

    @Override
    public BasePage createPage() {
        return new BasePage() {
            @Override
            public void onCreate(FragmentActivity activity) {
                binding = DataBindingUtil.setContentView(activity, R.layout.activity_edit_keyboard);
            }
        };
    }

    @Override
    public void initView() {
        KeyboardListBean bean = ((EditKeyboardActivity) getHostActivity()).keyboardList;
        editor = new KeyEditor(binding.getRoot(), bean != null ? bean : new KeyboardListBean()) {
            @Override
            public void place(View key) {
                key.post(new DeferredAction(2, KeyboardEditPage.this, key));
            }

            @Override
            public void finish(boolean saved) {
                close();
            }
        };
        binding.setAddClickListener(editor);
        binding.setOptionClickListener(editor);
        binding.setCheckChangeListener(editor);
    }
}
