/*
 * Draws a grey disc with four U-shaped arms and lights the arms under a press. The only effects of
 * a press are on the view itself, on vibration and on the debug log. onDraw stores the centre and
 * radius in fields, and onTouchEvent reads them as the hit-test origin and scale. Every event ends
 * in postInvalidate, so paint changes appear on the next draw. Only the XML-style constructors
 * exist, so an AttributeSet is always passed in.
 */
package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Same drawing and hit test as DirectionPadView, but it only repaints, vibrates and logs; no
 * Controller hears of presses.
 */
public class RockerButtonview extends View {

    /**
     * Used only to fetch the vibrator service inside onTouchEvent.
     */
    public final Context context;

    public Paint backgroundPaint;
    /**
     * Per-arm paints let each arm flip between a grey 10 px outline and a blue fill on its own;
     * the background paint never changes after init.
     */
    public Paint downPaint;
    public Paint upPaint;
    public Paint leftPaint;
    public Paint rightPaint;

    /**
     * Set on every draw from the view's size and read by the touch handler, so all three are 0
     * until the first draw.
     */
    public float centerX;
    public float centerY;
    public float radius;



    public RockerButtonview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RockerButtonview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Builds only the paints; no Controller or other listener is created, so presses go nowhere
     * beyond this view.
     */
    public final void init() {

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
        // These halves use integer division, so a 101x101 view gives centre (50, 50) and radius
        // 50.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radius = Math.min(getWidth(), getHeight()) / 2;

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // Each open path runs from the inner square at radius/3 out to 7/8 of the radius; for
        // radius 80, the inner edge is at 26.67 and the outer edge at 70.
        Path downPath = new Path();
        downPath.moveTo(centerX + radius / 3, centerY + radius / 3);
        downPath.lineTo(centerX + radius / 3, centerY + radius*7 / 8);
        downPath.lineTo(centerX - radius / 3, centerY + radius*7 / 8);
        downPath.lineTo(centerX - radius / 3, centerY + radius / 3);
        canvas.drawPath(downPath, downPaint);



        Path leftPath = new Path();
        leftPath.moveTo(centerX - radius / 3, centerY + radius / 3);
        leftPath.lineTo(centerX - radius*7 / 8, centerY + radius / 3);
        leftPath.lineTo(centerX - radius*7 / 8, centerY - radius / 3);
        leftPath.lineTo(centerX - radius / 3, centerY - radius / 3);
        canvas.drawPath(leftPath, leftPaint);


        Path upPath = new Path();
        upPath.moveTo(centerX - radius / 3, centerY - radius / 3);
        upPath.lineTo(centerX - radius / 3, centerY - radius*7 / 8);
        upPath.lineTo(centerX + radius / 3, centerY - radius*7 / 8);
        upPath.lineTo(centerX + radius / 3, centerY - radius / 3);
        canvas.drawPath(upPath, upPaint);


        Path rightPath = new Path();
        rightPath.moveTo(centerX + radius / 3, centerY - radius / 3);
        rightPath.lineTo(centerX + radius*7 / 8, centerY - radius / 3);
        rightPath.lineTo(centerX + radius*7 / 8, centerY + radius / 3);
        rightPath.lineTo(centerX + radius / 3, centerY + radius / 3);
        canvas.drawPath(rightPath, rightPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Only the first finger-down is tested; moves are not tracked, so the arms chosen here
        // stay lit until release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Logs the touch point next to the centre from the most recent draw.
            Log.d("dlc", "onTouchEvent x: " + x + ", y: "+ y + ", centerX: " + centerX + ", centerY: " + centerY);
            // The axis tests are independent, with a dead zone of radius/3. With centre (100,100)
            // and radius 100, a touch at (150,60) lights right (50 > 33.3) and up (40 > 33.3),
            // while (120,90) lights nothing. Each lit arm fires its own 50 ms vibration.
            if (x > centerX && x - centerX > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                rightPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (x < centerX && centerX - x > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                leftPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (y < centerY && centerY - y > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                upPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                upPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }

            if (y > centerY && y - centerY > radius / 3) {
                Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50); // 50ms vibration
                downPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                downPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
            }
        }

        // On ACTION_UP, every arm returns to a grey stroked outline, whichever arms were lit.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upPaint.setStyle(Paint.Style.STROKE);
            upPaint.setARGB(142, 150, 150, 150); // 灰色
            downPaint.setStyle(Paint.Style.STROKE);
            downPaint.setARGB(142, 150, 150, 150); // 灰色
            leftPaint.setStyle(Paint.Style.STROKE);
            leftPaint.setARGB(142, 150, 150, 150); // 灰色
            rightPaint.setStyle(Paint.Style.STROKE);
            rightPaint.setARGB(142, 150, 150, 150); // 灰色
        }
        // Repaints after every event, including moves that changed nothing.
        postInvalidate();
        // Claiming the gesture keeps its later events, including ACTION_UP, coming here, so the
        // arms can be reset.
        return true;
    }
}
