/*
 * Holds the handles of the streaming screen's views, from surfaces and overlays to menu icons,
 * plus a click listener slot. StreamActivityBindingImpl resolves the views from the inflated tree
 * and passes them in, and they stay fixed in final fields. Once set, the listener is attached by
 * the implementation to the close, left, right, default, settings and scale-recover views.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.touch.DraggableFrameLayout;
import com.cloud.stream.ui.view.StreamFloatBallView;
import com.cloud.stream.ui.view.VirtualKeyboard;

public abstract class StreamActivityBinding extends ViewDataBinding {
   /**
    * Written by setClickListener and read at the next executeBindings; replacing it has no effect
    * on the views until that pass runs.
    */
   public View.OnClickListener mClickListener;
   public final EditKeyboardConfigLayout configLayout;
   public final FrameLayout rootFrame;
   /**
    * cursorView and surfaceView are separate SurfaceView instances, taken from slots 8 and 7 of
    * the implementation's mapping.
    */
   public final SurfaceView cursorView;
   public final RelativeLayout fgShadowLayout;
   public final DraggableFrameLayout flView;
   public final StreamFloatBallView floatBall;
   public final ImageView ivClose;
   public final ImageView ivFlDefault;
   public final ImageView ivLeft;
   public final ImageView ivRight;
   public final VirtualKeyboard virtualKeyboard;
   public final ImageView keyboardButton;
   public final LinearLayout menuLayout;
   public final ImageView settingsIcon;
   public final RelativeLayout mouseLayout;
   public final FrameLayout moveLayout;
   public final View pointer;
   public final LinearLayout progressBar;
   public final TextView scaleRecover;
   public final ImageView settingButton;
   public final SurfaceView surfaceView;

   /**
    * Arguments are stored as given with no checks, so a null view here stays null in its field.
    */
   public StreamActivityBinding(Object component, View root, EditKeyboardConfigLayout configLayout, FrameLayout rootFrame, SurfaceView cursorView, RelativeLayout fgShadowLayout, DraggableFrameLayout flView, StreamFloatBallView floatBall, ImageView ivClose, ImageView ivFlDefault, ImageView ivLeft, ImageView ivRight, VirtualKeyboard virtualKeyboard, ImageView keyboardButton, LinearLayout menuLayout, ImageView settingsIcon, RelativeLayout mouseLayout, FrameLayout moveLayout, View pointer, LinearLayout progressBar, TextView scaleRecover, ImageView settingButton, SurfaceView surfaceView) {
      // 0 means no observable local fields are tracked.
      super(component, root, 0);
      this.configLayout = configLayout;
      this.rootFrame = rootFrame;
      this.cursorView = cursorView;
      this.fgShadowLayout = fgShadowLayout;
      this.flView = flView;
      this.floatBall = floatBall;
      this.ivClose = ivClose;
      this.ivFlDefault = ivFlDefault;
      this.ivLeft = ivLeft;
      this.ivRight = ivRight;
      this.virtualKeyboard = virtualKeyboard;
      this.keyboardButton = keyboardButton;
      this.menuLayout = menuLayout;
      this.settingsIcon = settingsIcon;
      this.mouseLayout = mouseLayout;
      this.moveLayout = moveLayout;
      this.pointer = pointer;
      this.progressBar = progressBar;
      this.scaleRecover = scaleRecover;
      this.settingButton = settingButton;
      this.surfaceView = surfaceView;
   }

   /**
    * The implementation stores the listener and sets dirty bit 1, so executeBindings reattaches it to the
    * clickable views.
    */
   public abstract void setClickListener(View.OnClickListener listener);
}
