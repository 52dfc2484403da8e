package com.cloud.stream.ui.view.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import controller.Controller;

/**
 * Round button whose fill turns blue while pressed and grey on release, reporting each press and
 * release to its Controller.
 */
public class CircleView extends View {
    public Paint fillPaint;
    public Paint textPaint;
    public float centerX;
    public float centerY;

    public String label = "";

    public Controller touchHandler;


    public final Context context;

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * label is set before init() because init() passes it to the Controller; the XML
     * constructors keep the default label.
     */
    public CircleView(Context context, String label) {
        super(context);
        this.context = context;
        this.label = label;
        init();
    }

    public final void init() {
        touchHandler = new Controller(this, this.label);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setARGB(142, 200, 200, 200); // 填充色：灰色
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL); // 画笔样式
        textPaint.setTextAlign(Paint.Align.CENTER); // 文字居中

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates: a 121 px wide view gives centerX 60, and radius is half the
        // shorter side.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        float radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        textPaint.setTextSize(getHeight() / 2); // 根据控件高度调整文字大小
        // The baseline sits a fixed 50 px below center, while the text size follows the height.
        canvas.drawText(label, centerX, centerY + 50, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchHandler.setButtonPressed(false);
            fillPaint.setARGB(142, 200, 200, 200); // 填充色：灰色
        }  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchHandler.setButtonPressed(true);
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50); // 50ms vibration
            fillPaint.setARGB(142, 0, 128, 255); // 填充色：蓝色
        }
        postInvalidate();
        // Returning true keeps the rest of the gesture coming here; actions other than DOWN, UP
        // and CANCEL change nothing but still repaint.
        return true;
    }
}
