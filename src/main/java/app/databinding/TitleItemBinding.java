/*
 * Holds an icon, a title text and a check box for a title row, with no listener slot and no
 * observable local fields (0 is passed to the base).
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {
   public final ImageView titleIcon;
   public final TextView titleText;
   public final CheckBox titleCheck;

   public TitleItemBinding(Object component, View root, ImageView titleIcon, TextView titleText, CheckBox titleCheck) {
      super(component, root, 0);
      this.titleIcon = titleIcon;
      this.titleText = titleText;
      this.titleCheck = titleCheck;
   }
}
