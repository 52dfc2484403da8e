package app.storage.keyboard;

import android.view.View;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseDelegate;
import base.PageFactory;
import data.GamepadConfig;
import editor.KeyboardEditDialog;
import events.Subscribe;
import intrinsics.Checks;

/**
 * Full-screen page listing saved keyboards. It closes when a keyboard selection event arrives.
 */
public final class KeyboardStorageActivity extends PageFactory {
    public KeyboardStorageDelegate v;

    @Override
    public final BaseDelegate createDelegate() {
        return new KeyboardStorageDelegate();
    }

    @Override
    public final void onDelegateReady() {
        this.v = (KeyboardStorageDelegate) getDelegate();
    }

    @Override
    public final void onPageCreate() {
        // 1 is FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN. Android only accepts
        // requestWindowFeature before the content view is set.
        getHostActivity().requestWindowFeature(1);
        getHostActivity().getWindow().setFlags(1024, 1024);
        androidx.databinding.a_2.O(this);
    }

    @Override
    public final void onPageDestroy() {
        androidx.databinding.a_2.b0(this);
    }

    @Override
    public final void onClick(View view) {
        Checks.checkNotNullParameter(view, "v");
        // The base click handling runs first; addKey then opens an empty editor to create a
        // keyboard.
        super.onClick(view);
        if (view.getId() == R.id.addKey) {
            new KeyboardEditDialog().showFrom(getHostActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectKeyboard(KeyboardListBean keyboardListBean) {
        Checks.checkNotNullParameter(keyboardListBean, "keyboardListBean");
        Long id = keyboardListBean.getId();
        // The same rule as the dialog: a null or non-zero id closes the page, and an id of 0
        // leaves it open.
        if (id == null || id.longValue() != 0L) {
            close();
        }
    }

    @Override
    public final void refresh() {
        // This needs onDelegateReady and the delegate's onActivityCreated to have run; otherwise
        // it throws.
        KeyboardStorageDelegate keyboardStorageDelegate = this.v;
        if (keyboardStorageDelegate == null) {
            Checks.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        KeyboardAdapter keyboardAdapter = keyboardStorageDelegate.adapter;
        if (keyboardAdapter != null) {
            keyboardAdapter.setItems(GamepadConfig.loadKeyboardList());
        } else {
            Checks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
