package previewpage;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.preview.PreviewActivity;

import org.greenrobot.eventbus.EventBus;

import app.databinding.ActivityPreviewKeyboardBinding;
import app.keyboard.layout.KeyboardLayoutBuilder;
import app.remote.ui.AppSettings;
import page.BasePage;
import page.PageFactory;
import state.KeyboardRegistry;

/**
 * The /stream/preview screen (activity_preview_keyboard): the keyboard given as INFO_KEY built into
 * the item layout under its name; the icon closes the screen, the check box selects the keyboard.
 */
public final class PreviewFragment extends PageFactory {
    public ActivityPreviewKeyboardBinding binding;

    @Override
    public BasePage createPage() {
        return new BasePage() {
            @Override
            public void onCreate(FragmentActivity activity) {
                binding = DataBindingUtil.setContentView(activity, R.layout.activity_preview_keyboard);
                binding.setClickListener(getFactory());
            }
        };
    }

    @Override
    public void initView() {
        KeyboardListBean bean = ((PreviewActivity) getHostActivity()).keyboardList;
        binding.titleText.setText(bean.getName());
        KeyboardLayoutBuilder.buildKeyboard(binding.itemLayout, KeyboardBean.get(bean));
        // checked when this keyboard is the selected one, matched by name as the storage list does
        KeyboardListBean selected = KeyboardRegistry.INSTANCE.current;
        binding.selectCheckBox.setChecked(selected != null && selected.getName().equals(bean.getName()));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.iconImage) {
            close();
        } else if (v == binding.selectCheckBox) {
            // selects the shown keyboard the way the storage list's use does
            KeyboardListBean bean = ((PreviewActivity) getHostActivity()).keyboardList;
            KeyboardRegistry.INSTANCE.current = bean;
            EventBus.getDefault().post(bean);
            KeyboardListBean.save(bean);
            AppSettings.keyboardShown = true;
        }
    }
}
