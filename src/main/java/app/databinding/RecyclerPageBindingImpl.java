/*
 * Binds the list page: mapBindings fills four slots, and each rebind attaches one reused click
 * wrapper to the title and back icon. setClickListener sets dirty bit 1, invalidateAll sets bit 2,
 * and executeBindings acts when either bit is present (mask 3).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.quicdesk.R;

public final class RecyclerPageBindingImpl extends RecyclerPageBinding {
   /**
    * Only the RecyclerView is found by id, in slot 3; slots 0 to 2 are the root, the back icon and
    * the title.
    */
   public static final SparseIntArray viewIdIndexes;
   public RecyclerPageBindingImpl.OnClickListenerImpl clickHandler;
   /**
    * Bit 1 listener changed, bit 2 full invalidation; guarded by this object's monitor.
    */
   public long dirtyFlags;

   static {
      viewIdIndexes = new SparseIntArray();
      viewIdIndexes.put(R.id.recycler_view, 3);
   }

   public RecyclerPageBindingImpl(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
   }

   // The layout's views are mapped once and then handed to the base binding.
   private RecyclerPageBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (TextView)bindings[2], (RecyclerView)bindings[3], (ImageView)bindings[1]);
      // Replaced by 2 when invalidateAll runs at the end of the constructor.
      this.dirtyFlags = -1L;
      this.titleText.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.backIcon.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener listener = this.mClickListener;
      RecyclerPageBindingImpl.OnClickListenerImpl handler = null;
      // Example: setClickListener(null) makes the flags 1; 1 & 3 is nonzero, handler stays null,
      // and both views have their listener cleared.
      if ((flags & 3L) != 0L) {
         if (listener != null) {
            handler = this.clickHandler;
            if (handler == null) {
               handler = new RecyclerPageBindingImpl.OnClickListenerImpl();
               this.clickHandler = handler;
            }
            handler.value = listener;
         }
      }

      if ((flags & 3L) != 0L) {
         this.titleText.setOnClickListener(handler);
         this.backIcon.setOnClickListener(handler);
      }

   }

   /**
    * There are no included layouts, so only this binding's own bits count.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setClickListener(View.OnClickListener listener) {
      this.mClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.requestRebind();
   }

   public static final class OnClickListenerImpl implements View.OnClickListener {
      public View.OnClickListener value;

      @Override
      public final void onClick(View view) {
         this.value.onClick(view);
      }
   }
}
