package app.listener;

import android.view.View;

import com.cloud.quicdesk.R;
import com.cloud.stream.ui.stream.StreamActivity;

import app.remote.ui.AppSettings;
import app.remote.ui.ControlFragment;
import app.remote.ui.GestureTutorialDialog;
import app.remote.ui.StreamSettingsDialog;
import app.storage.keyboard.KeyboardListDialog;
import app.stream.ui.KeyboardController;
import app.stream.view.StreamPresenter;
import editor.KeyboardEditDialog;

/**
 * One click listener for several owners; kind says what the owner is and what a click does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // Touch-mode radios: the mode is stored in the shared bean and applied at once.
                ControlFragment fragment = (ControlFragment) owner;
                int mode = v.getId() == R.id.touch_mode_1001 ? 1001 : v.getId() == R.id.touch_mode_1002 ? 1002 : 0;
                if (mode == 0) {
                    return;
                }
                AppSettings.SettingsStore.getSettings().setTouchMode(mode);
                if (fragment.listener != null) {
                    fragment.listener.onTouchModeChanged(mode);
                }
                return;
            }
            case 3:
                ((GestureTutorialDialog) owner).dismiss();
                return;
            case 4: {
                // Close only dismisses; exit also asks the stream screen to end the session.
                StreamSettingsDialog dialog = (StreamSettingsDialog) owner;
                dialog.dismiss();
                if (v.getId() == R.id.exitTv && dialog.listener != null) {
                    dialog.listener.onReset();
                }
                return;
            }
            case 5: {
                KeyboardListDialog dialog = (KeyboardListDialog) owner;
                if (v == dialog.binding.backIcon) {
                    dialog.dismiss();
                    return;
                }
                KeyboardEditDialog editDialog = new KeyboardEditDialog();
                editDialog.listener = dialog.new AdapterRefresher(dialog);
                editDialog.show(dialog.getChildFragmentManager());
                return;
            }
            case 6: {
                StreamPresenter presenter = (StreamPresenter) ((StreamActivity) owner).pages;
                if (v.getId() == R.id.settingsIv) {
                    presenter.onClickFastCheck();
                } else if (v.getId() == R.id.keyboardIv) {
                    presenter.streamEventListener.onKeyboardChanged(!AppSettings.keyboardShown);
                }
                return;
            }
            case 7:
                ((KeyboardController) owner).binding.virtualKeyboard.setVisibility(View.GONE);
                return;
            default:
        }
    }
}
