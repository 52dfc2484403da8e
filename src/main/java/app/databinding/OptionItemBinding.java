/*
 * Holds the text, check box and radio button handles of an option row, plus a click listener slot
 * whose setter a subclass supplies; the base class is told there are 0 observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBinding extends ViewDataBinding {
   public View.OnClickListener mClickListener;
   public final TextView firstText;
   public final TextView secondText;
   public final CheckBox firstCheck;
   public final CheckBox secondCheck;
   public final RadioButton firstRadio;
   public final RadioButton secondRadio;

   public OptionItemBinding(Object component, View root, TextView firstText, TextView secondText, CheckBox firstCheck, CheckBox secondCheck, RadioButton firstRadio, RadioButton secondRadio) {
      super(component, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.firstCheck = firstCheck;
      this.secondCheck = secondCheck;
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
   }

   /**
    * Abstract, so a subclass decides how the listener reaches the views.
    */
   public abstract void setClickListener(View.OnClickListener listener);
}
