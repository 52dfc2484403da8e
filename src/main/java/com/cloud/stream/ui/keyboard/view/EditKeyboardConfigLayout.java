/*
 * A `RelativeLayout` for editing keyboards that fades the key views added to it. Each child added
 * through the two-argument `addView` has its alpha set to 0.8 on a later pass of the UI queue, if
 * it has a background by then. The constructor sets up a 1dp round-capped stroke paint and
 * switches the layout to software rendering.
 */
package com.cloud.stream.ui.keyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.ScreenUtils;

public class EditKeyboardConfigLayout extends RelativeLayout {
    public final Paint paint = new Paint();

    public EditKeyboardConfigLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenUtils.Companion.dpToPx(5.0F);
        // Software layer
        this.setLayerType(1, (Paint) null);
        // The paint is kept in a public field; the drawing override shown here only calls the
        // default drawing.
        this.paint.setColor(Color.parseColor("#EC970E"));
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(ScreenUtils.Companion.dpToPx(1.0F));
    }

    /**
     * Posting defers the change until the view's queue runs, after the current call returns. The
     * background is checked when the runnable runs, not when it is posted. A view without a
     * background keeps its alpha.
     */
    public static void setViewAlpha(final View view, final boolean visible) {
        view.post(new Runnable() {
            @Override
            public final void run() {
                if (view.getBackground() != null) {
                    view.setAlpha(visible ? 1.0F : 0.8F);
                }

            }
        });
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams preference) {
        super.addView(child, preference);
        // The alpha is 0.8 because `visible` is false here. Children added through other `addView`
        // overloads skip this step.
        setViewAlpha(child, false);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
