/*
 * Binds a title row: it maps seven slots, with ids at 4 to 6, and on each full rebind clears the
 * click listeners of the icon, text and check box. Only invalidateAll sets a dirty bit (2) here,
 * so each executeBindings after it detaches those listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;

public final class TitleItemBindingImpl extends TitleItemBinding {
   public static final SparseIntArray viewIdIndexes;
   public long dirtyFlags;

   static {
      viewIdIndexes = new SparseIntArray();
      viewIdIndexes.put(R.id.root, 4);
      viewIdIndexes.put(R.id.title_layout, 5);
      viewIdIndexes.put(R.id.title, 6);
   }

   public TitleItemBindingImpl(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 7, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
   }

   // The layout's views are mapped once and then handed to the base binding.
   private TitleItemBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (ImageView)bindings[1], (TextView)bindings[3], (CheckBox)bindings[2]);
      // Replaced by 2 when invalidateAll runs at the end of the constructor.
      this.dirtyFlags = -1L;
      this.titleIcon.setTag((Object)null);
      this.titleText.setTag((Object)null);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.titleCheck.setTag((Object)null);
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

      // With no listener to bind, the views are given null, so a click listener set on them
      // directly is removed on the next full rebind.
      if ((flags & 3L) != 0L) {
         this.titleIcon.setOnClickListener(null);
         this.titleText.setOnClickListener(null);
         this.titleCheck.setOnClickListener(null);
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
}
