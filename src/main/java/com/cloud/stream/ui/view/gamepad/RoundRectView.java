/*
 * Draws a rounded button with centered text and forwards press and release to a Controller built
 * from this view and its text. While the button is held it vibrates briefly and turns the
 * background blue.
 */
package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import controller.Controller;

public class RoundRectView extends View {
    public String text = "";
    public Paint bgPaint;
    public Paint textPaint;

    public final Context context;
    public Controller controller;

    public RoundRectView(Context context, String string) {
        super(context);
        this.context = context;
        text = string;
        // text is assigned before init because init hands it to the Controller; the AttributeSet
        // constructors leave it as the empty default.
        init();
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        controller = new Controller(this, text);
        // background round-rectangle
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setARGB(0x8e, 0xc8, 0xc8, 0xc8);
        // text painter
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called on draw view.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size and corner radii follow the current size: a 200 by 80 view gets text 40 pixels
        // high with its baseline at y 60, and corners with radii 50 by 20.
        textPaint.setTextSize(getHeight()/2);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, getWidth()/4, getHeight()/4, bgPaint);
        canvas.drawText(text, getWidth()/2, getHeight()*3/4, textPaint);
    }

    /**
     * Called on touch view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){     // release
            controller.setPressed(false);
            // Restores the grey set in init, undoing the blue applied on ACTION_DOWN.
            bgPaint.setARGB(0x8e, 0xc8, 0xc8, 0xc8);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN){  // press
            controller.setPressed(true);
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            bgPaint.setARGB(0x8e, 0x00, 0x80, 0xFF);    //blue
        }
        // Other actions such as ACTION_MOVE change nothing, but they still trigger a redraw and
        // are consumed.
        postInvalidate();
        return true;
    }
}
