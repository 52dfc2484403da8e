/*
 * A touch listener that forwards each event unchanged to MoveTouchListener and returns its result;
 * it adds no behaviour of its own.
 */
package keyview;

import android.view.MotionEvent;
import android.view.View;

import touch.MoveTouchListener;

public final class MoveKeyTouchListener extends MoveTouchListener {
    public MoveKeyTouchListener() {
        super();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return super.onTouch(view, event);
    }
}
