/*
 * Shows the keyboard list as a full-screen dialog fragment instead of a page. The fragment
 * lifecycle fixes the order. onCreate registers for EventBus, onCreateView inflates the binding,
 * and onViewCreated builds the grid and the adapter with this dialog as host. onStart then sizes
 * the window and reloads the list, and onDestroy unregisters. While it is registered, a posted
 * KeyboardListBean closes the dialog unless its id is 0.
 */
package app.storage.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.RecyclerPageBinding;
import app.listener.ClickDispatcher;
import app.util.ScreenUtils;
import base.BaseDialog;
import data.GamepadConfig;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardListDialog extends BaseDialog {
    /**
     * Assigned in onViewCreated. onStart and AdapterRefresher throw the uninitialized-property
     * exception if it is still null.
     */
    public KeyboardAdapter adapter;
    public RecyclerPageBinding binding;
    /**
     * Bound as the page binding's click listener in onViewCreated.
     */
    public final ClickDispatcher refreshCallback;
    public static final int DEFAULT_ID = 0;

    /**
     * A confirm listener that reloads the dialog's adapter from GamepadConfig when a child dialog
     * confirms.
     */
    public final class AdapterRefresher extends BaseDialog.Listener {
        private final KeyboardListDialog dialog;

        public AdapterRefresher(KeyboardListDialog keyboardListDialog) {
            this.dialog = keyboardListDialog;
        }

        @Override
        public final void onConfirm() {
            KeyboardAdapter keyboardAdapter = this.dialog.adapter;
            if (keyboardAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                // This is never reached, because the call above always throws.
                throw null;
            }
            keyboardAdapter.setItems(GamepadConfig.loadKeyboardList());
        }
    }

    public KeyboardListDialog() {
        this.layoutId = R.layout.dialog_storage;
        this.themeRes = R.style.dialog_fullscreen;
        this.refreshCallback = new ClickDispatcher(5, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDialog();
        // Registering here and unregistering in onDestroy keeps the subscription to the fragment's
        // create-to-destroy span.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RecyclerPageBinding pageBinding = (RecyclerPageBinding) DataBindingUtil.inflate(layoutInflater, this.layoutId, viewGroup, false);
        this.binding = pageBinding;
        // Inflating with attachToRoot false leaves adding the view to the fragment machinery.
        return pageBinding != null ? pageBinding.getRoot() : null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        if (dialog2 != null && window != null) {
            // -1 is MATCH_PARENT for both width and height. A ColorDrawable(0) is fully
            // transparent, so only the layout's own background shows.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        KeyboardAdapter keyboardAdapter = this.adapter;
        if (keyboardAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // onStart runs after onViewCreated, so the adapter exists. Reloading on every start picks
        // up keyboards added or changed while the dialog was stopped.
        keyboardAdapter.setItems(GamepadConfig.loadKeyboardList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectKeyboard(KeyboardListBean keyboardListBean) {
        Intrinsics.checkNotNullParameter(keyboardListBean, "keyboardListBean");
        Long id = keyboardListBean.getId();
        // A null id also dismisses. For example, a use click posting a bean with id 7 dismisses,
        // while an event whose id is 0 leaves the dialog open.
        if (id == null || id.longValue() != 0L) {
            dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView;
        View root;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ImmersionBar with = ImmersionBar.with(this);
        Intrinsics.checkNotNull(with);
        with.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        with.init();
        RecyclerPageBinding recyclerPageBinding = this.binding;
        if (recyclerPageBinding != null) {
            recyclerPageBinding.setClickListener(this.refreshCallback);
        }
        getActivity();
        KeyboardAdapter keyboardAdapter = new KeyboardAdapter();
        // Setting host sends the adapter's delete and edit dialogs through this dialog's child
        // fragment manager, so they appear above this full-screen dialog.
        keyboardAdapter.host = this;
        this.adapter = keyboardAdapter;
        if (recyclerPageBinding != null) {
            recyclerView = recyclerPageBinding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            // The grid has two columns, the same as the activity page.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        if (recyclerPageBinding != null) {
            RecyclerView recyclerView2 = recyclerPageBinding.recyclerView;
            if (recyclerView2 != null) {
                FragmentActivity activity = getActivity();
                // The 16 dp and 24 dp spacings go to two separate decorations, which differ only
                // in their second argument (1 and 0). Both apply together.
                int dpToPx = ScreenUtils.Companion.dpToPx(16.0f);
                recyclerView2.addItemDecoration(new SpacingDecoration(activity, 1, dpToPx));
            }
        }
        if (recyclerPageBinding != null) {
            RecyclerView recyclerView3 = recyclerPageBinding.recyclerView;
            if (recyclerView3 != null) {
                FragmentActivity activity2 = getActivity();
                int dpToPx2 = ScreenUtils.Companion.dpToPx(24.0f);
                recyclerView3.addItemDecoration(new SpacingDecoration(activity2, 0, dpToPx2));
            }
        }
        // This needs recyclerView from the first lookup. If the binding was null, no adapter is
        // attached even though one was built.
        if (recyclerView != null) {
            KeyboardAdapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            recyclerView.setAdapter(currentAdapter);
        }
        if (recyclerPageBinding != null && (root = recyclerPageBinding.getRoot()) != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Resources resources = requireContext.getResources();
            // Only the left padding changes. It becomes the platform's status_bar_height
            // dimension, looked up by name in the "android" package. Top, right and bottom keep
            // their current values.
            root.setPadding(resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
