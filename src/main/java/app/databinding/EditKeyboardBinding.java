/*
 * Declares the view handles and listener slots for the keyboard-editing layout, and leaves the
 * listener setters to EditKeyboardBindingImpl. The implementation resolves each view from the
 * inflated tree and passes it to the constructor, which stores it in a final field, so the views
 * are fixed for the life of the binding. The three listener fields are written by the setters and
 * read later during executeBindings, which attaches them to the clickable and checkable views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.view.VirtualKeyboard;

public abstract class EditKeyboardBinding extends ViewDataBinding {
   /**
    * Listens to the check boxes and radio buttons once bound; a null value leaves them without a
    * listener after the next rebind.
    */
   public CompoundButton.OnCheckedChangeListener mCheckedListener;
   public View.OnClickListener mOptionClickListener;
   public View.OnClickListener mKeyClickListener;
   public final TextView mouseText;
   public final TextView rockerText;
   public final LinearLayout mouseRow;
   public final TextView rockerRow;
   public final TextView mouseTitle;
   public final CheckBox mouseCheck;
   public final CheckBox rockerCheck;
   public final TextView optionOneText;
   public final CheckBox optionCheck;
   public final TextView optionTwoText;
   public final TextView optionThreeText;
   public final LinearLayout optionLayout;
   public final RadioButton optionOneRadio;
   public final RadioButton optionTwoRadio;
   /**
    * Bindings of included layouts; the implementation makes this binding their container and runs
    * their pending bindings after its own.
    */
   public final ItemAddKeyMouseBinding mouseItem;
   public final ItemAddKeyRockerBinding rockerItem;
   public final VirtualKeyboard virtualKeyboard;
   public final LinearLayout deleteLayout;
   public final EditKeyboardConfigLayout addHotKeyName;
   public final TextView addHotKeyText;
   public final LinearLayout addHotKeyLayout;

   public EditKeyboardBinding(Object component, View root, TextView mouseText, TextView rockerText, LinearLayout mouseRow, TextView rockerRow, TextView mouseTitle, CheckBox mouseCheck, CheckBox rockerCheck, TextView optionOneText, CheckBox optionCheck, TextView optionTwoText, TextView optionThreeText, LinearLayout optionLayout, RadioButton optionOneRadio, RadioButton optionTwoRadio, ItemAddKeyMouseBinding mouseItem, ItemAddKeyRockerBinding rockerItem, VirtualKeyboard virtualKeyboard, LinearLayout deleteLayout, EditKeyboardConfigLayout addHotKeyName, TextView addHotKeyText, LinearLayout addHotKeyLayout) {
      // 2 is the count of observable local fields reported to ViewDataBinding.
      super(component, root, 2);
      this.mouseText = mouseText;
      this.rockerText = rockerText;
      this.mouseRow = mouseRow;
      this.rockerRow = rockerRow;
      this.mouseTitle = mouseTitle;
      this.mouseCheck = mouseCheck;
      this.rockerCheck = rockerCheck;
      this.optionOneText = optionOneText;
      this.optionCheck = optionCheck;
      this.optionTwoText = optionTwoText;
      this.optionThreeText = optionThreeText;
      this.optionLayout = optionLayout;
      this.optionOneRadio = optionOneRadio;
      this.optionTwoRadio = optionTwoRadio;
      this.mouseItem = mouseItem;
      this.rockerItem = rockerItem;
      this.virtualKeyboard = virtualKeyboard;
      this.deleteLayout = deleteLayout;
      this.addHotKeyName = addHotKeyName;
      this.addHotKeyText = addHotKeyText;
      this.addHotKeyLayout = addHotKeyLayout;
   }

   /**
    * Implementations store the listener and mark it dirty, so views see it only after the next
    * executeBindings pass.
    */
   public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

   public abstract void setOptionClickListener(View.OnClickListener listener);

   public abstract void setKeyClickListener(View.OnClickListener listener);
}
