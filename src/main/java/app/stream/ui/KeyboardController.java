/*
 * Wires the stream screen's virtual keyboard and the keyboard config overlay. The constructor
 * hooks up click and key listeners and indents both views by the system status bar height.
 * setKeyboardVisible shows or hides the config overlay and rebuilds its keys from the keyboard
 * currently held in KeyboardRegistry. It also keeps the AppSettings keyboardShown and showHotkeys
 * flags in step.
 */
package app.stream.ui;

import android.content.res.Resources;
import android.view.View;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.view.VirtualKeyboard;

import app.remote.ui.AppSettings;
import app.stream.view.StreamPresenter;
import app.databinding.StreamActivityBinding;
import app.input.AdapterHolder;
import app.input.KeySender;
import app.listener.ClickDispatcher;
import app.keyboard.layout.KeyboardLayoutBuilder;
import state.KeyboardRegistry;

public final class KeyboardController {
    public final StreamPresenter host;
    public final StreamActivityBinding binding;
    public final KeySender keySender;

    public KeyboardController(StreamPresenter host, StreamActivityBinding binding) {
        this.host = host;
        this.binding = binding;
        // The sender comes from the shared AdapterHolder and is read once, when the controller is
        // built.
        this.keySender = AdapterHolder.Companion.getInstance().keySender;
        ClickDispatcher clickDispatcher = new ClickDispatcher(7, this);
        VirtualKeyboard keyboard = binding.virtualKeyboard;
        keyboard.setOnClickListener(clickDispatcher);
        // Key presses from the on-screen keyboard go through KeyboardEventForwarder as down and up
        // events.
        keyboard.setOnKeyboardListener(new KeyboardEventForwarder(this));
        Resources resources = host.hostContext().getResources();
        // The left padding becomes the platform status_bar_height dimension, so keys are not drawn
        // under a side status bar in landscape. The other three paddings are kept as they are.
        keyboard.setPadding(resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), keyboard.getPaddingTop(), keyboard.getPaddingRight(), keyboard.getPaddingBottom());
        EditKeyboardConfigLayout configLayout = binding.configLayout;
        Resources resources1 = host.hostContext().getResources();
        configLayout.setPadding(resources1.getDimensionPixelSize(resources1.getIdentifier("status_bar_height", "dimen", "android")), configLayout.getPaddingTop(), configLayout.getPaddingRight(), configLayout.getPaddingBottom());
    }

    public final void setKeyboardVisible(boolean visible) {
        binding.configLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        EditKeyboardConfigLayout layout = binding.configLayout;
        layout.removeAllViews();
        // The layout has just been emptied, so the keys are rebuilt on every call. If the registry
        // holds no keyboard, the built-in gamepad is used.
        if (layout.getChildCount() == 0 ) {
            KeyboardListBean keyboardList = KeyboardRegistry.INSTANCE.current;
            KeyboardBean kb = keyboardList == null ? KeyboardBean.getGamepad() : KeyboardBean.get(keyboardList);
            // Hotkeys are flagged only when the chosen keyboard is of type 1.
            AppSettings.showHotkeys = kb.getType() == 1;
            KeyboardLayoutBuilder.buildKeyboard(layout, kb);
        }
        AppSettings.keyboardShown = visible;
        if (!visible) {
            // Hiding always clears the hotkey flag, whatever keyboard was built.
            AppSettings.showHotkeys = false;
        }
    }
}
