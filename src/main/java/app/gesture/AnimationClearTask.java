package app.gesture;

import android.view.ViewGroup;

/** Animation end: stops the animation and removes every child of its parent. */
public final class AnimationClearTask implements Runnable {
    public final android.widget.ImageView iv;
    public AnimationClearTask(android.widget.ImageView iv) { this.iv = iv; }
    @Override public void run() {
        ((android.graphics.drawable.AnimationDrawable) iv.getDrawable()).stop();
        ViewGroup vv = (ViewGroup) iv.getParent();
        if (vv != null)
            vv.removeAllViews();
    }
}
