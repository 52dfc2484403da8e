/*
 * Holds a title, a RecyclerView and a back icon for a list page, with a click listener slot that
 * RecyclerPageBindingImpl stores and attaches to the title and back icon on rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
   public View.OnClickListener mClickListener;
   public final TextView titleText;
   public final RecyclerView recyclerView;
   public final ImageView backIcon;

   public RecyclerPageBinding(Object component, View root, TextView titleText, RecyclerView recyclerView, ImageView backIcon) {
      super(component, root, 0);
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.backIcon = backIcon;
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
