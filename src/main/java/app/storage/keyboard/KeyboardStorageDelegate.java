/*
 * Builds the storage page's view. It sets activity_storage as the activity's content, routes the
 * layout's clicks to the page's factory, and fills a two-column grid with a KeyboardAdapter. The
 * binding and adapter are set only in onCreate, and callers such as
 * KeyboardStorageActivity.refresh depend on that having run.
 */
package app.storage.keyboard;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.quicdesk.R;

import app.databinding.ActivityStorageBinding;
import app.util.ScreenUtils;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import page.BasePage;

public final class KeyboardStorageDelegate extends BasePage {
    public ActivityStorageBinding binding;
    public KeyboardAdapter adapter;

    /**
     * Throws if called before onCreate has stored the binding.
     */
    public final ActivityStorageBinding getBinding() {
        ActivityStorageBinding activityStorageBinding = this.binding;
        if (activityStorageBinding != null) {
            return activityStorageBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("d");
        throw null;
    }

    @Override
    public final void onCreate(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        // setContentView replaces the activity's content with this layout and returns its binding.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(fragmentActivity, R.layout.activity_storage);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(activity,\u2026.layout.activity_storage)");
        this.binding = (ActivityStorageBinding) dataBinding;
        // Clicks bound in the layout go to getFactory(), not to this page.
        getBinding().setClickListener(getFactory());
        // host stays unset, so the adapter's delete and edit dialogs use the activity's support
        // fragment manager.
        this.adapter = new KeyboardAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2);
        getBinding().recyclerView.setLayoutManager(gridLayoutManager);
        int dpToPx = ScreenUtils.Companion.dpToPx(16.0f);
        // This spacing matches KeyboardListDialog: 16 dp with argument 1 and 24 dp with argument
        // 0, each as its own decoration.
        SpacingDecoration spacingDecoration = new SpacingDecoration(fragmentActivity, 1, dpToPx);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.addItemDecoration(spacingDecoration);
        int dpToPx2 = ScreenUtils.Companion.dpToPx(24.0f);
        SpacingDecoration spacingDecoration2 = new SpacingDecoration(fragmentActivity, 0, dpToPx2);
        RecyclerView recyclerView2 = getBinding().recyclerView;
        recyclerView2.addItemDecoration(spacingDecoration2);
        KeyboardAdapter keyboardAdapter = this.adapter;
        // The adapter was assigned just above, so the else branch does not run here.
        if (keyboardAdapter != null) {
            getBinding().recyclerView.setAdapter(keyboardAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
