/*
 * Settings panel for stream quality and display mode, hosted in StreamSettingsDialog. On view
 * creation it checks the radios that match the stored modes. It hands SettingsCheckListener with
 * kind 1 to the layout binding, which writes new choices back to the shared settings bean.
 */
package app.remote.ui;

import android.os.Bundle;
import android.view.View;

import com.cloud.quicdesk.R;

import app.base.BaseFragment;
import app.databinding.FragmentFrameBinding;

public final class QualityFragment extends BaseFragment<FragmentFrameBinding> {

    public static final int DEFAULT_QUALITY = 0;
    public AppSettings.SettingsStore.DisplayListener listener;

    public final SettingsCheckListener qualityListener = new SettingsCheckListener(this, 1);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding().setClickListener(qualityListener);

        // A quality of 0 means none is stored, so no radio is checked. 3001 to 3004 check auto, 2,
        // 5 and 10, and any other value checks none.
        if (AppSettings.SettingsStore.getSettings().getQualityMode() != DEFAULT_QUALITY) {
            switch (AppSettings.SettingsStore.getSettings().getQualityMode()) {
                case 3001:
                    binding().qualityAuto.setChecked(true);
                    break;
                case 3002:
                    binding().quality2.setChecked(true);
                    break;
                case 3003:
                    binding().quality5.setChecked(true);
                    break;
                case 3004:
                    binding().quality10.setChecked(true);
                    break;
            }
        }

        // Display mode follows the same rule: 4001 checks fill and 4002 checks real. 4002 is also
        // the default that DisplayController.attach fills in.
        if (AppSettings.SettingsStore.getSettings().getDisplayMode() != DEFAULT_QUALITY) {
            switch (AppSettings.SettingsStore.getSettings().getDisplayMode()) {
                case 4001:
                    binding().displayFill.setChecked(true);
                    break;
                case 4002:
                    binding().displayReal.setChecked(true);
                    break;
            }
        }

    }
}
