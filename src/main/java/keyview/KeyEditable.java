package keyview;

import android.graphics.PointF;

import touch.EditTouchListener;

/**
 * Editable key view: takes an edit-mode touch listener, a size step with a title, and
 * drag-resizing.
 */
public abstract interface KeyEditable {
    public abstract void applyTouchListener(EditTouchListener paramEditTouchListener);

    public abstract void applySizeAndText(int paramInt, String paramString);

    /**
     * Returns the part of the requested offset that was actually applied.
     */
    public abstract PointF resizeBy(float paramFloat1, float paramFloat2);
}
