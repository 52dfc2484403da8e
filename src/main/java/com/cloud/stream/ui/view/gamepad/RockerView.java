/*
 * Draws a translucent joystick made of an outer disc and a smaller knob disc, and reports touches
 * to a Controller built from this view and its label. onDraw lays out both discs from the view
 * size on its first pass, and onTouchEvent moves the knob with the finger, keeping it inside the
 * disc on each axis. A lift with no move before it counts as a tap: the controller is set pressed,
 * the device vibrates, and the controller is set released. A lift after moving sends the view
 * center as the position and puts the knob back. Every event ends with a redraw.
 */
package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import controller.Controller;

public class RockerView extends View {
    public float centerX;   // need_init
    public float centerY;   // need_init
    public float outerRadius;   // need_init
    public float rockerX;   // need_init
    public float rockerY;   // need_init
    public float rockerRadius;   // need_init
    public Paint outerPaint;
    public Paint rockerPaint;
    public boolean touched = false;
    public boolean needInit = true;  // tag, be used on first time init UI;
    public String label = "";

    public final Context context;
    public Controller controller;

    public RockerView(Context context, String string) {
        super(context);
        this.context = context;
        label = string;
        // label is assigned before init because init passes it to the Controller; the AttributeSet
        // constructors never set it, so their Controller gets the empty default.
        init();
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        controller = new Controller(this, label);
        // outer circle on canvas
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setARGB(0x8e, 0xc8, 0xc8, 0xc8);
        // inner circle on canvas
        rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rockerPaint.setStyle(Paint.Style.FILL);
        rockerPaint.setARGB(0x8e, 0x96, 0x96, 0x96);
    }

    /**
     * Called on draw view.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needInit) {
            // init circle position and size
            centerX = getWidth() / 2;
            // The sizes use integer division, so a 301 by 200 view gives center 150,100, outer
            // radius 100 and knob radius 33. They are read only once, so a later resize keeps the
            // old layout.
            centerY = getHeight() / 2;
            outerRadius = Math.min(getWidth(), getHeight()) / 2;
            rockerX = getWidth() / 2;
            rockerY = getHeight() / 2;
            rockerRadius = Math.min(getWidth(), getHeight()) / 6;
            needInit = false;
        }
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
        canvas.drawCircle(rockerX, rockerY, rockerRadius, rockerPaint);
        Log.d("dlc", "onDraw: x:"+centerX+"y:"+centerY);
    }

    /**
     * Called on touch view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){     //hand release
            // touched is set only by ACTION_MOVE, so a lift without any movement is handled as a
            // tap rather than a joystick release; a cancel taps nothing.
            if(touched == false && event.getAction() == MotionEvent.ACTION_UP){   // press
                controller.setPressed(true);
                Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
                controller.setPressed(false);
            } else if (touched) {    //rocker release
                // init rocker position
                controller.setPosition((short) (getWidth()/2), (short) (getHeight()/2));
            }
            rockerX = getWidth() / 2;
            rockerY = getHeight() / 2;
            touched = false;
        } else if(event.getAction() == MotionEvent.ACTION_MOVE){    //rocker move
            touched = true; // tag, be used on onTouch;
            // The knob starts at the touch point and is then clamped on each axis separately, so
            // it stays inside a square, not a circle: with radii 100 and 33 its center stays
            // within 67 pixels of the center on each axis.
            rockerY = event.getY();
            rockerX = event.getX();
            // The controller receives the raw touch coordinates cast to short, taken before the
            // clamping below.
            controller.setPosition((short) event.getX(), (short) event.getY());
            // limit circle edge
            if (event.getY() > centerY && (event.getY() - centerY) > (outerRadius - rockerRadius)) {
                rockerY = centerY + outerRadius - rockerRadius;
            }
            if (event.getY() < centerY && (centerY - event.getY()) > (outerRadius - rockerRadius)) {
                rockerY = centerY - (outerRadius - rockerRadius);
            }
            if (event.getX() > centerX && (event.getX() - centerX) > (outerRadius - rockerRadius)) {
                rockerX = centerX + outerRadius - rockerRadius;
            }
            if (event.getX() < centerX && (centerX - event.getX()) > (outerRadius - rockerRadius)) {
                rockerX = centerX - (outerRadius - rockerRadius);
            }
        } else {
            event.getAction();
        }
        // Every action, including ACTION_DOWN, returns true, so the view keeps receiving the rest
        // of the gesture.
        postInvalidate();
        return true;
    }
}
