/*
 * Draws a four-arm direction pad and turns touches into a set of four direction flags for a
 * Controller. onDraw sizes a grey disc and four U-shaped arms from the view's current size and
 * stores the centre and radius in fields. onTouchEvent reads those fields, so hit testing uses the
 * geometry from the most recent draw. A finger-down lights every arm whose axis offset clears the
 * dead zone and sends the flags to the Controller; a lift or cancel sends all false and greys
 * every arm. Every event ends with postInvalidate, so the next onDraw shows the changed paints.
 */
package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import controller.Controller;

/**
 * Four-way pad: a grey disc with one stroked arm per direction. Pressed arms turn blue and filled,
 * and the pressed set goes to the Controller.
 */
public class DirectionPadView extends View {


    /**
     * Used only to look up the vibrator service while handling touches.
     */
    public final Context context;

    public Paint backgroundPaint;
    /**
     * There is one paint per arm, so each arm can switch between a grey outline and a blue fill on
     * its own; the four start identical.
     */
    public Paint downPaint;
    public Paint upPaint;
    public Paint leftPaint;
    public Paint rightPaint;


    /**
     * Written by each onDraw and read by onTouchEvent as the hit-test origin and scale; all three
     * hold 0 until the first draw.
     */
    public float centerX;
    public float centerY;
    public float radius;

    /**
     * Created once in init with this view and the empty label; receives the direction flags on
     * every press and release.
     */
    public Controller touchHandler;
    /**
     * Always empty, so every constructor builds the Controller with an empty label.
     */
    public final String label = "";

    public DirectionPadView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DirectionPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DirectionPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * All three constructors share this: it builds the Controller, then the unchanging background
     * fill and four grey 10 px stroked arm paints.
     */
    public final void init() {
        touchHandler = new Controller(this, this.label);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setARGB(142, 200, 200, 200); // 填充色：灰色

        downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        downPaint.setStyle(Paint.Style.STROKE);
        downPaint.setARGB(142, 150, 150, 150); // 灰色
        downPaint.setStrokeWidth(10);

        upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upPaint.setStyle(Paint.Style.STROKE);
        upPaint.setARGB(142, 150, 150, 150); // 灰色
        upPaint.setStrokeWidth(10);

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setARGB(142, 150, 150, 150); // 灰色
        leftPaint.setStrokeWidth(10);

        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setARGB(142, 150, 150, 150); // 灰色
        rightPaint.setStrokeWidth(10);



    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth and getHeight are ints, so these halves are integer divisions; a 101 px wide
        // view gives centerX 50.0.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The radius fits the shorter side, so a non-square view shows a centred circle with spare
        // space along the longer axis.
        radius = Math.min(getWidth(), getHeight()) / 2;

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // Each arm is an open three-segment path that starts and ends on the inner square at
        // radius/3 from the centre and reaches out to 7/8 of the radius. With radius 150, the down
        // arm runs from (cx+50, cy+50) down to cy+131.25, across to cx-50 and back up to cy+50.
        // Because the path stays open, the stroke draws only three sides.
        Path downPath = new Path();
        downPath.moveTo(centerX + radius / 3, centerY + radius / 3);
        downPath.lineTo(centerX + radius / 3, centerY + radius*7 / 8);
        downPath.lineTo(centerX - radius / 3, centerY + radius*7 / 8);
        downPath.lineTo(centerX - radius / 3, centerY + radius / 3);
        canvas.drawPath(downPath, downPaint);



        // Left arm: spans x from cx-7r/8 to cx-r/3, between y = cy-r/3 and cy+r/3.
        Path leftPath = new Path();
        leftPath.moveTo(centerX - radius / 3, centerY + radius / 3);
        leftPath.lineTo(centerX - radius*7 / 8, centerY + radius / 3);
        leftPath.lineTo(centerX - radius*7 / 8, centerY - radius / 3);
        leftPath.lineTo(centerX - radius / 3, centerY - radius / 3);
        canvas.drawPath(leftPath, leftPaint);


        // Up arm: the down arm mirrored above the centre.
        Path upPath = new Path();
        upPath.moveTo(centerX - radius / 3, centerY - radius / 3);
        upPath.lineTo(centerX - radius / 3, centerY - radius*7 / 8);
        upPath.lineTo(centerX + radius / 3, centerY - radius*7 / 8);
        upPath.lineTo(centerX + radius / 3, centerY - radius / 3);
        canvas.drawPath(upPath, upPaint);


        // Right arm: the left arm mirrored to the right of the centre.
        Path rightPath = new Path();
        rightPath.moveTo(centerX + radius / 3, centerY - radius / 3);
        rightPath.lineTo(centerX + radius*7 / 8, centerY - radius / 3);
        rightPath.lineTo(centerX + radius*7 / 8, centerY + radius / 3);
        rightPath.lineTo(centerX + radius / 3, centerY + radius / 3);
        canvas.drawPath(rightPath, rightPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The flags start false on every event, so a finger-down inside the centre square reports
        // no direction at all.
        boolean right = false, left = false, down = false, up = false;
        // Only the initial finger-down is hit-tested, and moves are not tracked, so the pressed
        // set stays fixed until the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // The four tests are independent per axis, with a dead zone of radius/3. With centre
            // (150,150) and radius 150, a touch at (220,230) passes both right (70 > 50) and down
            // (80 > 50), so it reports a diagonal and vibrates twice. No distance check is made,
            // so touches outside the disc also count.
            if (x > centerX && x - centerX > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                right = true;
                rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                rightPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (x < centerX && centerX - x > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                left = true;
                leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                leftPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (y < centerY && centerY - y > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                up = true;
                upPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                upPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (y > centerY && y - centerY > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                down = true;
                downPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                downPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            // This is sent even when no flag was set, so the Controller hears every press.
            touchHandler.setDirectionPressed(right, left, down, up);
        }

        // A lift or cancel clears all four flags and greys every arm, whichever arms were lit.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchHandler.setDirectionPressed(false, false, false, false);
            upPaint.setStyle(Paint.Style.STROKE);
            upPaint.setARGB(142, 150, 150, 150); // 灰色
            downPaint.setStyle(Paint.Style.STROKE);
            downPaint.setARGB(142, 150, 150, 150); // 灰色
            leftPaint.setStyle(Paint.Style.STROKE);
            leftPaint.setARGB(142, 150, 150, 150); // 灰色
            rightPaint.setStyle(Paint.Style.STROKE);
            rightPaint.setARGB(142, 150, 150, 150); // 灰色
        }
        postInvalidate();
        // Returning true claims the gesture, so the matching UP or CANCEL comes back here to
        // release the pad.
        return true;
    }

}
