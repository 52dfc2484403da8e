package previewpage;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.preview.PreviewActivity;

import app.databinding.ActivityPreviewKeyboardBinding;
import app.keyboard.layout.KeyboardLayoutBuilder;
import page.BasePage;
import page.PageFactory;

/**
 * The /stream/preview screen (activity_preview_keyboard): the keyboard given as INFO_KEY built into
 * the item layout under its name; the icon closes the screen.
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
    }

    @Override
    public void onClick(View v) {
        if (v == binding.iconImage) {
            close();
        }
    }
}
