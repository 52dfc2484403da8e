/*
 * Gives each item a trailing gap of space pixels. Only the bottom or right offset is set, so the
 * first item gets no leading gap and the last item still gets a trailing one.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap after each item: below it for orientation 1 (vertical), to its right for 0 (horizontal).
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int space;

    public SpacingDecoration(Context context, int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView.VERTICAL is 1; any other orientation value uses the right gap.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
