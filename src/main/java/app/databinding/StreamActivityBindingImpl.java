/*
 * Binds the streaming screen: the constructor maps 24 view slots, hands them to the base class and
 * schedules a full rebind. setClickListener stores the listener and sets bit 1, and invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock and, when either is set,
 * points six views at a single reused wrapper that forwards to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.touch.DraggableFrameLayout;
import com.cloud.stream.ui.view.StreamFloatBallView;
import com.cloud.stream.ui.view.VirtualKeyboard;

public final class StreamActivityBindingImpl extends StreamActivityBinding {
   /**
    * Ids are mapped to slots 7 to 23; slots 0 to 6 hold the tagged views, the root frame and the
    * six clickable views.
    */
   public static final SparseIntArray viewIdIndexes;
   /**
    * Created on the first pass that has a non-null listener and reused afterwards; only its value
    * changes.
    */
   public StreamActivityBindingImpl.OnClickListenerImpl clickHandler;
   /**
    * Bit 1 listener changed, bit 2 full invalidation; read and written under this object's
    * monitor.
    */
   public long dirtyFlags;

   static {
      viewIdIndexes = new SparseIntArray();
      viewIdIndexes.put(R.id.surfaceview, 7);
      viewIdIndexes.put(R.id.cursor, 8);
      viewIdIndexes.put(R.id.keyboard, 9);
      viewIdIndexes.put(R.id.configLayout, 10);
      viewIdIndexes.put(R.id.fg_shadow, 11);
      viewIdIndexes.put(R.id.touchClick, 12);
      viewIdIndexes.put(R.id.test_panel, 13);
      viewIdIndexes.put(R.id.progresBar, 14);
      viewIdIndexes.put(R.id.mouse_move_layout, 15);
      viewIdIndexes.put(R.id.pointer, 16);
      viewIdIndexes.put(R.id.float_ball, 17);
      viewIdIndexes.put(R.id.fl_view, 18);
      viewIdIndexes.put(R.id.mouse_layout, 19);
      viewIdIndexes.put(R.id.iv_mouse, 20);
      viewIdIndexes.put(R.id.menuLayout, 21);
      viewIdIndexes.put(R.id.keyboardIv, 22);
      viewIdIndexes.put(R.id.settingsIv, 23);
   }

   public StreamActivityBindingImpl(View root, DataBindingComponent component) {
      // 24 is the slot count, one past the highest index in viewIdIndexes.
      this(root, component, ViewDataBinding.mapBindings(component, root, 24, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
   }

   // The layout's views are mapped once and then handed to the base binding.
   private StreamActivityBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (EditKeyboardConfigLayout)bindings[10], (FrameLayout)bindings[0], (SurfaceView)bindings[8], (RelativeLayout)bindings[11], (DraggableFrameLayout)bindings[18], (StreamFloatBallView)bindings[17], (ImageView)bindings[6], (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[5], (VirtualKeyboard)bindings[9], (ImageView)bindings[22], (LinearLayout)bindings[21], (ImageView)bindings[4], (RelativeLayout)bindings[19], (FrameLayout)bindings[15], (View)bindings[16], (LinearLayout)bindings[14], (TextView)bindings[1], (ImageView)bindings[23], (SurfaceView)bindings[7]);
      // All bits are set for now, but the invalidateAll call at the end of this constructor replaces them
      // with 2.
      this.dirtyFlags = -1L;
      // Tags on the bound views are cleared after mapping; the root view then carries this binding
      // under R.id.dataBinding.
      this.rootFrame.setTag((Object)null);
      this.ivClose.setTag((Object)null);
      this.ivFlDefault.setTag((Object)null);
      this.ivLeft.setTag((Object)null);
      this.ivRight.setTag((Object)null);
      this.settingsIcon.setTag((Object)null);
      this.scaleRecover.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Copying and zeroing the flags in one locked step means a listener set during this pass leaves
    * bit 1 for the next pass.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener listener = this.mClickListener;
      StreamActivityBindingImpl.OnClickListenerImpl handler = null;
      if ((flags & 3L) != 0L) {
         // A null listener leaves handler null, so the block below clears the six views' click
         // listeners. Example: setClickListener(null) gives flags 1, 1 & 3 is nonzero, and each
         // view gets null.
         if (listener != null) {
            handler = this.clickHandler;
            if (handler == null) {
               handler = new StreamActivityBindingImpl.OnClickListenerImpl();
               this.clickHandler = handler;
            }
            handler.value = listener;
         }
      }

      // Every view in the group gets the same wrapper, so the one listener must tell the views
      // apart by the View passed to onClick.
      if ((flags & 3L) != 0L) {
         this.ivClose.setOnClickListener(handler);
         this.ivFlDefault.setOnClickListener(handler);
         this.ivLeft.setOnClickListener(handler);
         this.ivRight.setOnClickListener(handler);
         this.settingsIcon.setOnClickListener(handler);
         this.scaleRecover.setOnClickListener(handler);
      }

   }

   /**
    * There are no included bindings, so pending state is only this binding's bits.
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

   /**
    * Assigns 2 rather than ORing; a pending bit 1 is dropped, which loses nothing since mask 3
    * covers bit 2 and the listener is read from its field.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setClickListener(View.OnClickListener listener) {
      // The field is written before the flag is set under the lock, so an executeBindings that sees bit 1 also
      // reads this listener.
      this.mClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.requestRebind();
   }

   /**
    * value is non-null whenever this is attached, because executeBindings attaches the wrapper only after
    * assigning a non-null listener.
    */
   public static final class OnClickListenerImpl implements View.OnClickListener {
      public View.OnClickListener value;

      @Override
      public final void onClick(View view) {
         this.value.onClick(view);
      }
   }
}
