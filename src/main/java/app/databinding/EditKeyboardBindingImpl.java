/*
 * Binds the keyboard-editing layout: it maps the inflated views into slots, then on each rebind
 * attaches three listener wrappers to the key, option and check views. Each setter stores its
 * listener, ORs in a dirty bit (4 key, 8 option, 16 checked) and requests a rebind, while
 * invalidateAll sets bit 32, which every group's mask includes. executeBindings takes and clears
 * the bits under the lock, refreshes only the groups whose mask matches, then runs the two
 * included bindings, whose pending state also counts in hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cloud.quicdesk.R;
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.view.VirtualKeyboard;

public final class EditKeyboardBindingImpl extends EditKeyboardBinding {
   /**
    * Describes the two included layouts placed under slot 0, the root; their bindings land in
    * slots 14 and 15.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Maps view ids to their slots 16 to 21 in the bindings array.
    */
   public static final SparseIntArray viewIdIndexes;
   /**
    * Wrappers are created once and reused; each rebind only swaps the listener they forward to.
    */
   public EditKeyboardBindingImpl.ClickListenerImpl1 clickHandler1;
   public EditKeyboardBindingImpl.ClickListenerImpl2 clickHandler2;
   public EditKeyboardBindingImpl.CheckedChangeListenerImpl checkedHandler;
   /**
    * Bits: 4 key listener, 8 option listener, 16 checked listener, 32 full invalidation; guarded
    * by this object's monitor.
    */
   public long dirtyFlags;

   static {
      String[] layoutNames = new String[]{"item_add_key_mouse", "item_add_key_rocker"};
      // 22 is the slot count, the same size passed to mapBindings.
      includedLayouts = new ViewDataBinding.IncludedLayouts(22);
      includedLayouts.layouts[0] = layoutNames;
      includedLayouts.indexes[0] = new int[]{14, 15};
      includedLayouts.layoutIds[0] = new int[]{R.layout.item_add_key_mouse, R.layout.item_add_key_rocker};
      viewIdIndexes = new SparseIntArray();
      viewIdIndexes.put(R.id.root, 16);
      viewIdIndexes.put(R.id.optionLayout, 17);
      viewIdIndexes.put(R.id.delete_layout, 18);
      viewIdIndexes.put(R.id.virtualKeyboard, 19);
      viewIdIndexes.put(R.id.addHotKeyLayout, 20);
      viewIdIndexes.put(R.id.addHotKeyName, 21);
   }

   public EditKeyboardBindingImpl(View root, DataBindingComponent component) {
      // mapBindings fills a 22-slot array with the tagged views, the included bindings at 14 and
      // 15, and the id-mapped views at 16 to 21.
      this(root, component, ViewDataBinding.mapBindings(component, root, 22, includedLayouts, viewIdIndexes));
   }

   // The layout's views are mapped once and then handed to the base binding.
   private EditKeyboardBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (TextView)bindings[10], (TextView)bindings[11], (LinearLayout)bindings[20], (TextView)bindings[21], (TextView)bindings[12], (CheckBox)bindings[2], (CheckBox)bindings[1], (TextView)bindings[5], (CheckBox)bindings[3], (TextView)bindings[4], (TextView)bindings[8], (LinearLayout)bindings[17], (RadioButton)bindings[6], (RadioButton)bindings[7], (ItemAddKeyMouseBinding)bindings[14], (ItemAddKeyRockerBinding)bindings[15], (VirtualKeyboard)bindings[13], (LinearLayout)bindings[18], (EditKeyboardConfigLayout)bindings[16], (TextView)bindings[9], (LinearLayout)bindings[19]);
      // Replaced by 32 when invalidateAll runs at the end of this constructor.
      this.dirtyFlags = -1L;
      // Tags on the bound views are cleared once mapping has used them.
      this.mouseText.setTag((Object)null);
      this.rockerText.setTag((Object)null);
      this.mouseTitle.setTag((Object)null);
      this.mouseCheck.setTag((Object)null);
      this.rockerCheck.setTag((Object)null);
      this.optionOneText.setTag((Object)null);
      this.optionCheck.setTag((Object)null);
      this.optionTwoText.setTag((Object)null);
      this.optionThreeText.setTag((Object)null);
      this.optionOneRadio.setTag((Object)null);
      this.optionTwoRadio.setTag((Object)null);
      // Included layouts report back to this binding as their container.
      ViewDataBinding includedBinding = this.mouseItem;
      if (includedBinding != null) {
         setContainedBinding(includedBinding);
      }

      includedBinding = this.rockerItem;
      if (includedBinding != null) {
         setContainedBinding(includedBinding);
      }

      this.virtualKeyboard.setTag((Object)null);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.addHotKeyText.setTag((Object)null);
      // Stores this binding on the root so it can be looked up from the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Copying and zeroing the flags under the lock means a setter running during this pass leaves
    * its bit for the next pass instead of losing it.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener keyListener = this.mKeyClickListener;
      View.OnClickListener optionListener = this.mOptionClickListener;
      CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
      EditKeyboardBindingImpl.ClickListenerImpl1 keyImpl = null;
      EditKeyboardBindingImpl.ClickListenerImpl2 optionImpl = null;
      EditKeyboardBindingImpl.CheckedChangeListenerImpl checkedImpl = null;
      // 36 is 4 | 32: the key listener changed or everything was invalidated. Example: after
      // setKeyClickListener alone the flags are 4, so 4 & 36 is nonzero while 4 & 40 and 4 & 48
      // are zero, and only the key views are rebound.
      if ((flags & 36L) != 0L) {
         // When the listener is null the wrapper stays null, so the views below are given null and
         // lose any earlier listener.
         if (keyListener != null) {
            keyImpl = this.clickHandler1;
            if (keyImpl == null) {
               keyImpl = new EditKeyboardBindingImpl.ClickListenerImpl1();
               this.clickHandler1 = keyImpl;
            }
            keyImpl.value = keyListener;
         }
      }

      // 40 is 8 | 32: option listener changed or full invalidation.
      if ((flags & 40L) != 0L) {
         if (optionListener != null) {
            optionImpl = this.clickHandler2;
            if (optionImpl == null) {
               optionImpl = new EditKeyboardBindingImpl.ClickListenerImpl2();
               this.clickHandler2 = optionImpl;
            }
            optionImpl.value = optionListener;
         }
      }

      // 48 is 16 | 32: checked listener changed or full invalidation.
      if ((flags & 48L) != 0L) {
         if (checkedListener != null) {
            checkedImpl = this.checkedHandler;
            if (checkedImpl == null) {
               checkedImpl = new EditKeyboardBindingImpl.CheckedChangeListenerImpl();
               this.checkedHandler = checkedImpl;
            }
            checkedImpl.value = checkedListener;
         }
      }

      if ((flags & 36L) != 0L) {
         this.mouseText.setOnClickListener(keyImpl);
         this.rockerText.setOnClickListener(keyImpl);
         this.mouseTitle.setOnClickListener(keyImpl);
         this.virtualKeyboard.setOnClickListener(keyImpl);
      }

      if ((flags & 48L) != 0L) {
         // All five buttons share one wrapper, so a single listener receives changes from every
         // check box and radio button and must tell them apart by the button passed in.
         this.mouseCheck.setOnCheckedChangeListener(checkedImpl);
         this.rockerCheck.setOnCheckedChangeListener(checkedImpl);
         this.optionCheck.setOnCheckedChangeListener(checkedImpl);
         this.optionOneRadio.setOnCheckedChangeListener(checkedImpl);
         this.optionTwoRadio.setOnCheckedChangeListener(checkedImpl);
      }

      if ((flags & 40L) != 0L) {
         this.optionOneText.setOnClickListener(optionImpl);
         this.optionTwoText.setOnClickListener(optionImpl);
         this.optionThreeText.setOnClickListener(optionImpl);
         this.addHotKeyText.setOnClickListener(optionImpl);
      }

      // Included bindings are run on every pass, whatever the flags, so their own pending changes
      // apply now as well.
      this.mouseItem.executePendingBindings();
      this.rockerItem.executePendingBindings();
   }

   /**
    * True if this binding has dirty bits, otherwise if either included binding still has pending
    * work; the mouse item is asked first.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.mouseItem.hasPendingBindings() ? true : this.rockerItem.hasPendingBindings();
   }

   /**
    * Assigning 32 rather than ORing drops any specific bits, which loses nothing because 32 is in
    * every mask; the included bindings are invalidated too.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 32L;
      }

      this.mouseItem.invalidateAll();
      this.rockerItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
      // Set before the lock, so a executeBindings that sees bit 16 reads this listener.
      this.mCheckedListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.requestRebind();
   }

   /**
    * Same pattern as setCheckedChangeListener, using bit 8.
    */
   @Override
   public final void setOptionClickListener(View.OnClickListener listener) {
      this.mOptionClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.requestRebind();
   }

   /**
    * Same pattern as setCheckedChangeListener, using bit 4.
    */
   @Override
   public final void setKeyClickListener(View.OnClickListener listener) {
      this.mKeyClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.requestRebind();
   }

   /**
    * Forwards to value. executeBindings attaches the wrapper only after value is set to a non-null listener.
    */
   public static final class CheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
      public CompoundButton.OnCheckedChangeListener value;

      @Override
      public final void onCheckedChanged(CompoundButton button, boolean checked) {
         this.value.onCheckedChanged(button, checked);
      }
   }

   /**
    * Key click wrapper; it is attached only after value holds a non-null listener, so onClick
    * always has a target.
    */
   public static final class ClickListenerImpl1 implements View.OnClickListener {
      public View.OnClickListener value;

      @Override
      public final void onClick(View view) {
         this.value.onClick(view);
      }
   }

   /**
    * Option click wrapper, attached under the same rule as ClickListenerImpl1.
    */
   public static final class ClickListenerImpl2 implements View.OnClickListener {
      public View.OnClickListener value;

      @Override
      public final void onClick(View view) {
         this.value.onClick(view);
      }
   }
}
