/*
 * Stops the ImageView's frame animation, then removes every child of its parent layout;
 * ZoomController posts it after the long-press indicator's total frame duration.
 */
package app.gesture;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class AnimationRemover implements Runnable {
    public final ImageView view;

    public AnimationRemover(ImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((AnimationDrawable)this.view.getDrawable()).stop();
        ViewGroup parent = (ViewGroup)this.view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

    }
}
