/*
 * Operations a key view supports while being edited: listener swap, preset sizing with a title,
 * and resizing.
 */
package keyview;

import android.graphics.PointF;

import touch.EditTouchListener;

public interface KeyEditable {
    void applyTouchListener(EditTouchListener listener);

    void applySizeAndText(int size, String title);

    PointF resizeBy(float offsetX, float offsetY);
}
