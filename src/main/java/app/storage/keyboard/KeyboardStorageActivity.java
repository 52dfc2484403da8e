/*
 * Hosts the keyboard storage screen as a full-screen page. createPage supplies a
 * KeyboardStorageDelegate, which builds the layout and adapter, and initView keeps it for refresh.
 * While it is registered between onCreate and onDestroy, the page closes when a KeyboardListBean
 * is posted whose id is null or nonzero. The add and back buttons open the editor or close the
 * page.
 */
package app.storage.keyboard;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import data.GamepadConfig;
import editor.KeyboardEditDialog;
import kotlin.jvm.internal.Intrinsics;
import page.BasePage;
import page.PageFactory;

public final class KeyboardStorageActivity extends PageFactory {
    public KeyboardStorageDelegate page;

    @Override
    public final BasePage createPage() {
        return new KeyboardStorageDelegate();
    }

    @Override
    public final void initView() {
        // The cast holds because createPage returns a KeyboardStorageDelegate.
        this.page = (KeyboardStorageDelegate) getCurrentPage();
    }

    @Override
    public final void onCreate() {
        // Android only accepts requestWindowFeature before the content view is set.
        getHostActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onClick(view);
        if (view.getId() == R.id.addKey) {
            // No confirm listener is set here, so the new keyboard appears only after refresh or a
            // reload.
            new KeyboardEditDialog().show(getHostActivity());
        } else if (view.getId() == R.id.back) {
            close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectKeyboard(KeyboardListBean keyboardListBean) {
        Intrinsics.checkNotNullParameter(keyboardListBean, "keyboardListBean");
        Long id = keyboardListBean.getId();
        // This uses the same rule as KeyboardListDialog: a null or nonzero id closes the page, and
        // id 0 keeps it open.
        if (id == null || id.longValue() != 0L) {
            close();
        }
    }

    @Override
    public final void refresh() {
        // This needs initView and the delegate's onCreate to have run; otherwise
        // it throws.
        KeyboardStorageDelegate keyboardStorageDelegate = this.page;
        if (keyboardStorageDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        KeyboardAdapter keyboardAdapter = keyboardStorageDelegate.adapter;
        if (keyboardAdapter != null) {
            // The adapter's items are replaced with a fresh read of the saved list.
            keyboardAdapter.setItems(GamepadConfig.loadKeyboardList());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
