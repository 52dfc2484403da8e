/*
 * Drives a RecyclerView from a list of untyped items. setItems copies the list and asks for a full
 * rebind, and onBindViewHolder gives each row's position to a BaseViewHolder. The holder then
 * reads its item through the adapter reference it is handed just before bind.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link #items}; each row is a {@link BaseViewHolder} that inflates its layout
 * through data binding and fills itself in {@link BaseViewHolder#bind(int)}.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Null until the first setItems call; getItemCount reports 0 in that case.
     */
    public ArrayList<Object> items;

    public void setItems(List<?> list) {
        // Copies the list, so later changes to the caller's list show only after another setItems
        // call; a null list throws here.
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assumes the parent is always a RecyclerView.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every holder this adapter creates must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        BaseViewHolder<?> baseHolder = (BaseViewHolder<?>) holder;
        // Set before bind so the holder can read adapter.items at the position it is given.
        baseHolder.adapter = this;
        baseHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract static class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;
        public final Context context;
        public BaseRecyclerAdapter adapter;

        public BaseViewHolder(RecyclerView parent, int layoutId) {
            // Passes false for attaching because RecyclerView adds the row view to itself.
            this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
        }

        private BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        public abstract void bind(int position);
    }
}
