package app.gesture;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Animation end: stops the animation and removes every child of its parent. */
public final class AnimationStopTask implements Runnable {
    public final ImageView iv;
    public AnimationStopTask(ImageView iv) { this.iv = iv; }
    @Override public void run() {
        ((AnimationDrawable) iv.getDrawable()).stop();
        ViewGroup vv = (ViewGroup) iv.getParent();
        if (vv != null)
            vv.removeAllViews();
    }
}
