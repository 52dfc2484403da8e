package app.storage.keyboard;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.quicdesk.R;

import app.databinding.ActivityStorageBinding;
import base.BaseDelegate;
import decoration.SpacingDecoration;
import intrinsics.Checks;
import screen.ScreenUtils;

/**
 * Builds the storage page: it inflates the layout, sets up a two-column grid and attaches a fresh
 * KeyboardAdapter.
 */
public final class KeyboardStorageDelegate extends BaseDelegate {
    public ActivityStorageBinding binding;
    public KeyboardAdapter adapter;

    /**
     * Throws if called before onActivityCreated has stored the binding.
     */
    public final ActivityStorageBinding getBinding() {
        ActivityStorageBinding activityStorageBinding = this.binding;
        if (activityStorageBinding != null) {
            return activityStorageBinding;
        }
        Checks.throwUninitializedPropertyAccessException("d");
        throw null;
    }

    @Override
    public final void onActivityCreated(FragmentActivity fragmentActivity) {
        Checks.checkNotNullParameter(fragmentActivity, "activity");
        // setContentView both inflates the layout and installs it as the activity content; the
        // returned binding is kept for all later view access.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(fragmentActivity, R.layout.activity_storage);
        Checks.checkNotNullExpressionValue(dataBinding, "setContentView(activity,\u2026.layout.activity_storage)");
        this.binding = (ActivityStorageBinding) dataBinding;
        getBinding().setClickListener(getClickListener());
        // Constructing the adapter loads the keyboard list immediately.
        this.adapter = new KeyboardAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2);
        getBinding().recyclerView.setLayoutManager(gridLayoutManager);
        int dpToPx = ScreenUtils.Density.dpToPx(16.0f);
        // These decorations match the ones in KeyboardListDialog: 16 dp is passed with 1 and 24 dp
        // with 0. Change both places together.
        SpacingDecoration spacingDecoration = new SpacingDecoration(fragmentActivity, 1, dpToPx);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.addItemDecoration(spacingDecoration);
        int dpToPx2 = ScreenUtils.Density.dpToPx(24.0f);
        SpacingDecoration spacingDecoration2 = new SpacingDecoration(fragmentActivity, 0, dpToPx2);
        RecyclerView recyclerView2 = getBinding().recyclerView;
        recyclerView2.addItemDecoration(spacingDecoration2);
        KeyboardAdapter keyboardAdapter = this.adapter;
        if (keyboardAdapter != null) {
            getBinding().recyclerView.setAdapter(keyboardAdapter);
        } else {
            Checks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
