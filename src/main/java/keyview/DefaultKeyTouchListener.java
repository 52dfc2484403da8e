/*
 * A touch listener that passes every event unchanged to BaseTouchListener and returns its result.
 */
package keyview;

import android.view.MotionEvent;
import android.view.View;

import touch.BaseTouchListener;

public final class DefaultKeyTouchListener extends BaseTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return super.onTouch(view, event);
    }
}
