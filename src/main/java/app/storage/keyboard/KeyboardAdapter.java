/*
 * Lists saved keyboards as rows and turns a row's three click targets into actions: use, delete
 * and edit. Each holder keeps the bean it last bound, and its one click listener reads that bean
 * at click time. The selection lives in the shared KeyboardRegistry singleton. bind checks a row
 * by comparing names with it, and use and delete both update it and announce the change on
 * EventBus. Delete and edit go through dialogs whose confirm callbacks change the list.
 */
package app.storage.keyboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import app.databinding.ItemStorageKeyboardBinding;
import app.db.DatabaseManager;
import app.remote.ui.AppSettings;
import base.BaseDialog;
import base.BaseRecyclerAdapter;
import data.GamepadConfig;
import editor.KeyboardEditDialog;
import kotlin.jvm.internal.Intrinsics;
import state.KeyboardRegistry;

/**
 * Grid adapter over the saved keyboard list, loaded from GamepadConfig when it is built. host must
 * be set for the delete and edit dialogs to show through its child fragment manager; while it is
 * unset (the storage page) they show through the activity's.
 */
public final class KeyboardAdapter extends BaseRecyclerAdapter {
    public Fragment host;
    /**
     * Every KeyboardAdapter points at the same registry instance, so a selection made in one list
     * is seen by all others.
     */
    public final KeyboardRegistry selection = KeyboardRegistry.INSTANCE;

    public KeyboardAdapter() {
        // The list is read once here. Later changes appear only when setItems is called again, as
        // the edit confirm below and the owning screens do.
        setItems(GamepadConfig.loadKeyboardList());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        return new KeyboardViewHolder(recyclerView);
    }

    public final class KeyboardViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ItemStorageKeyboardBinding> {
        /**
         * Set on every bind, so it always holds the item the holder currently shows, not the one
         * it was created for.
         */
        public KeyboardListBean bean;

        public KeyboardViewHolder(RecyclerView recyclerView) {
            // One listener per holder is enough because it reads holder.bean on each click rather
            // than capturing a bean.
            super(recyclerView, R.layout.item_storage_keyboard);
            ((ItemStorageKeyboardBinding) this.binding).setClickListener(new ItemClickListener(this));
            ((ItemStorageKeyboardBinding) this.binding).iconImage.setColorFilter(Color.parseColor("#03FF91"));
        }

        @Override
        public final void bind(int i) {
            BaseRecyclerAdapter adapter = this.adapter;
            ArrayList items = adapter.items;
            // The bounds check yields null when items is null or i falls outside 0..size-1.
            KeyboardListBean bean = this.bean = (KeyboardListBean) (items != null && i >= 0 && i < items.size() ? adapter.items.get(i)
                    : null);
            ItemStorageKeyboardBinding binding = (ItemStorageKeyboardBinding) this.binding;
            binding.titleText.setText(bean.getName());
            // no keyboard is selected after the selected one was deleted
            KeyboardListBean selected = KeyboardAdapter.this.selection.current;
            // Matching is by name, not by identity. Two saved keyboards with the same name would
            // both show as checked.
            boolean equals = selected != null && selected.getName().equals(this.bean.getName());
            binding.selectCheckBox.setChecked(equals);
        }

        public final class ItemClickListener implements View.OnClickListener {
            public final KeyboardViewHolder holder;

            public ItemClickListener(KeyboardViewHolder keyboardViewHolder) {
                this.holder = keyboardViewHolder;
            }

            @Override
            public final void onClick(View view) {
                int id = view.getId();
                KeyboardViewHolder holder = this.holder;
                if (id == R.id.use) {
                    KeyboardRegistry selection = KeyboardAdapter.this.selection;
                    KeyboardListBean bean = holder.bean;
                    // The registry is updated before the post, so anything that reads
                    // selection.current while the event is delivered already sees the new
                    // keyboard.
                    selection.current = bean;
                    Intrinsics.checkNotNullParameter(bean, "event");
                    // Both KeyboardListDialog and KeyboardStorageActivity subscribe to this type
                    // and close themselves when the bean's id is null or nonzero.
                    EventBus.getDefault().post(bean);
                    KeyboardListBean.save(holder.bean);
                    AppSettings.keyboardShown = true;
                } else {
                    BaseDialog dialog;
                    if (id == R.id.delete) {
                        dialog = new BaseDialog();
                        dialog.listener = new BaseDialog.Listener() {
                            @Override
                            public final void onConfirm() {
                                KeyboardAdapter adapter = KeyboardAdapter.this;
                                KeyboardListBean removed = holder.bean;
                                // indexOf relies on the bean's equals. If the bean is no longer in
                                // items, the list is left alone, but the database delete below
                                // still runs.
                                int indexOf = adapter.items.indexOf(removed);
                                if (indexOf >= 0) {
                                    adapter.items.remove(indexOf);
                                    // notify the list that the item at this position is gone
                                    adapter.notifyItemRemoved(indexOf);
                                }
                                KeyboardListBean deleted = holder.bean;
                                String tag = GamepadConfig.TAG;
                                AbstractDao keyboardListBeanDao = DatabaseManager.daoSession.getKeyboardListBeanDao();
                                // A bean with a null id was never stored, so it is only dropped
                                // from the in-memory list.
                                if (deleted.getId() != null) {
                                    keyboardListBeanDao.delete(deleted);
                                }
                                // This uses an identity comparison, unlike bind's name match. The
                                // new empty bean is posted while current still holds the deleted
                                // keyboard, and only then is the selection cleared.
                                if (holder.bean == KeyboardAdapter.this.selection.current) {
                                    KeyboardListBean keyboardListBean = new KeyboardListBean();
                                    EventBus.getDefault().post(keyboardListBean);
                                    KeyboardAdapter.this.selection.current = null;
                                }
                            }
                        };
                        dialog.message = holder.context.getString(R.string.confirm_delete_key_tips);
                    } else {
                        // Click ids other than use, delete and item are ignored, and no dialog is
                        // shown.
                        if (id != R.id.item) {
                            return;
                        }
                        dialog = new KeyboardEditDialog();
                        dialog.listener = new BaseDialog.Listener() {
                            @Override
                            public final void onConfirm() {
                                // The whole list is reloaded from GamepadConfig, so renamed or
                                // changed keyboards show up.
                                KeyboardAdapter.this.setItems(GamepadConfig.loadKeyboardList());
                            }
                        };
                        KeyboardListBean keyboardListBean2 = holder.bean;
                        // Any arguments already set on the dialog are kept, and the bean is added
                        // under "DATA_KEY".
                        Bundle arguments = dialog.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putParcelable("DATA_KEY", keyboardListBean2);
                        dialog.setArguments(arguments);
                    }
                    // With host set, the dialog stacks inside the host fragment's child manager.
                    // Otherwise the holder's context must be a FragmentActivity for the cast to
                    // work.
                    dialog.show(KeyboardAdapter.this.host != null ? KeyboardAdapter.this.host.getChildFragmentManager() : ((FragmentActivity) holder.context).getSupportFragmentManager());
                }
            }
        }
    }
}
