/*
 * Wires the float ball's inflated layout to the stream session. The constructor inflates
 * item_stream_float_ball into this frame and routes every click the layout binds to onClick.
 * setKeyboardModel seeds both check boxes from AppSettings, and onClick dispatches on which view
 * was clicked. setKeyboardModel and setStreamPresenter must run before the first box or the icon
 * is clicked, since onClick calls them without a null check.
 */
package com.cloud.stream.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.cloud.quicdesk.R;

import app.databinding.ItemStreamFloatBallBinding;
import app.remote.ui.AppSettings;
import app.stream.ui.KeyboardController;
import app.stream.view.StreamPresenter;

/**
 * The float ball of the stream screen (item_stream_float_ball): the ball (title) opens and closes
 * its panel, whose first box shows the on-screen keyboard, second box swaps the mouse buttons and
 * first icon opens the settings overlay.
 */
public class StreamFloatBallView extends FrameLayout implements View.OnClickListener {
    public final ItemStreamFloatBallBinding binding;
    public KeyboardController keyboardModel;
    public StreamPresenter streamPresenter;

    public StreamFloatBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_stream_float_ball, this, true);
        binding.setClickListener(this);
    }

    public void setKeyboardModel(KeyboardController keyboardModel) {
        this.keyboardModel = keyboardModel;
        // The box states come from the shared settings, so a reopened stream screen shows the
        // current keyboard visibility and mouse flag.
        binding.firstCheckBox.setChecked(AppSettings.keyboardShown);
        binding.secondCheckBox.setChecked(AppSettings.mouseEnabled);
    }

    public void setStreamPresenter(StreamPresenter streamPresenter) {
        this.streamPresenter = streamPresenter;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.firstCheckBox) {
            keyboardModel.setKeyboardVisible(binding.firstCheckBox.isChecked());
        } else if (view == binding.secondCheckBox) {
            // The box writes straight to the global flag; nothing else is notified here.
            AppSettings.mouseEnabled = binding.secondCheckBox.isChecked();
        } else if (view == binding.firstIcon) {
            streamPresenter.onClickFastCheck();
        } else {
            // Any other clicked view, such as the ball itself, flips the panel between shown and
            // gone.
            binding.settingsLayout.setVisibility(binding.settingsLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }
}
