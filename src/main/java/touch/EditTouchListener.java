/*
 * Lets a key view be dragged in edit mode by adding the pointer's raw screen movement to its
 * translation, and treats a touch that never moved as a click.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Edit mode of a key view: a drag moves it (translation), a tap clicks it.
 */
public class EditTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // A drag starts only once the summed x and y distance from the down point exceeds
                // 10 px (6 and 5 start it); after that every move applies.
                if (moved || Math.abs(dx) + Math.abs(dy) > 10) {
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                    // The reference point advances only when a move is applied, so jitter below
                    // the threshold adds up from the down point.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                break;
        }
        // Every event is consumed, so the view's click runs only through performClick.
        return true;
    }
}
