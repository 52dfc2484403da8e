/*
 * Renders a configurable on-screen thumb pad from bitmaps and turns drags of its knob into
 * normalized offsets for a KeyListener. applyConfig must run first: it decodes and scales the
 * base, knob and optional arrow bitmaps, sizes the view and places the pad center through
 * computeHome, and until then onDraw draws nothing. onTouchEvent accepts a press on the pad, or in
 * FOLLOW style moves the pad to the press. dragTo keeps the knob within the base and moveKnob
 * reports its offset. On release, computeHome and resetKnob return the knob home with a short
 * animation.
 */
package com.cloud.stream.ui.view.rocker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.quicdesk.R;

import com.cloud.stream.bean.KeyBean;

import app.util.ScreenUtils;
import keyinput.KeyListener;

import pad.PadConfig;
import pad.PadStyle;

import util.Ordinals;

public class TouchView extends View {
    public boolean hasArrow;
    public PadStyle padStyle = PadStyle.FIXED;
    public int direction = 1;
    public PadConfig config;
    public float margin = 20;
    public Bitmap baseBitmap;
    public Bitmap basePressedBitmap;
    public Bitmap arrowBitmap;     // arrow
    public Bitmap knobBitmap;      // control button
    public Bitmap knobPressedBitmap;

    public float viewHeight;
    public float viewWidth;
    public float arrowWidth;
    public float arrowHeight;
    public int padSize;
    /**
     * homeX and homeY are the knob bitmap's top-left corner when it rests at the pad center; knobX
     * and knobY hold its current top-left corner, not its center.
     */
    public float homeX, homeY;
    /**
     * The pad center in view coordinates; FOLLOW style moves it to each press and computeHome
     * restores it.
     */
    public float centerX, centerY;
    public float knobX, knobY;
    public boolean pressed;

    public ValueAnimator animatorX;
    public ValueAnimator animatorY;
    public KeyListener listener;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Angle in degrees of (x, y) around (cx, cy), y up.
     */
    public static double angle(float cx, float cy, float x, float y) {
        return Math.toDegrees(Math.atan2(cy - y, x - cx));
    }

    /**
     * Sizes the pad from the bean (w of the screen width, square; 160dp when unplaced), places it
     * like a KeyButton and adds it to the layout with the bean as its tag.
     */
    public final void placeInLayout(RelativeLayout layout, KeyBean bean) {
        setTag(bean);
        int screenWidth = ScreenUtils.Companion.getScreenWidth(layout.getContext());
        int screenHeight = ScreenUtils.Companion.getScreenHeight(layout.getContext());
        int size = bean.getW() != 0 ? (int) (bean.getW() * screenWidth) : ScreenUtils.Companion.dpToPx(160);
        PadConfig config = new PadConfig();
        config.width = config.height = config.semicircleWidth = config.semicircleHeight = size;
        config.size = size / 2;
        config.roundMargin = size / 10F;
        config.roundSize = size / 8;
        config.bg = R.mipmap.bg_rocker;
        config.bgPressed = R.mipmap.bg_rocker_pressed;
        config.hasSemicircle = true;
        config.semicircle = R.mipmap.ic_rocker_arrow;
        applyConfig(config);
        if (bean.getX() != 0 || bean.getY() != 0) {
            setTranslationX(bean.getX() * screenWidth);
            setTranslationY(bean.getY() * screenHeight);
        } else {
            setTranslationX((screenWidth - size) / 2);
            setTranslationY((screenHeight - size) / 2);
        }
        layout.addView(this, getLayoutParams());
    }

    public void setPadStyle(PadStyle padStyle) {
        this.padStyle = padStyle;
    }

    final public void applyConfig(PadConfig config) {
        this.config = config;
        this.padStyle = config.locate;
        this.direction = config.type;
        int baseId = config.bg;
        int basePressedId = config.bgPressed;
        // The knob uses the same drawable for both states, so pressing changes only the base
        // image.
        int circleId = R.mipmap.ic_wheel_control;
        int circlePressedId = R.mipmap.ic_wheel_control;
        Bitmap baseBitmap = BitmapFactory.decodeResource(getResources(), baseId);
        Bitmap basePressedBitmap = BitmapFactory.decodeResource(getResources(), basePressedId);
        Bitmap circleBitmap = BitmapFactory.decodeResource(getResources(), circleId);
        Bitmap circlePressedBitmap = BitmapFactory.decodeResource(getResources(), circlePressedId);
        this.margin = config.roundMargin;
        this.viewHeight = config.height;
        this.viewWidth = config.width;
        this.arrowWidth = config.semicircleWidth;
        this.arrowHeight = config.semicircleHeight;
        this.padSize = config.size;
        this.pressed = false;
        this.hasArrow = config.hasSemicircle;
        if (hasArrow) {
            int semicircleId = config.semicircle;
            Bitmap semicircleBitmap = BitmapFactory.decodeResource(getResources(), semicircleId);
            this.arrowBitmap = Bitmap.createScaledBitmap(semicircleBitmap, (int) arrowWidth, (int) arrowHeight, true);
        }
        this.baseBitmap = baseBitmap;
        this.basePressedBitmap = basePressedBitmap;
        this.knobBitmap = circleBitmap;
        this.knobPressedBitmap = circlePressedBitmap;
        // The cast applies before the doubling: padSize 100 and margin 20.5 give (int) 79.5 = 79,
        // so the base is 158 pixels square.
        int baseSize = (int)(padSize - margin) * 2;
        this.baseBitmap = Bitmap.createScaledBitmap(baseBitmap, baseSize, baseSize, true);
        this.basePressedBitmap = Bitmap.createScaledBitmap(basePressedBitmap, baseSize, baseSize, true);
        this.knobBitmap = Bitmap.createScaledBitmap(circleBitmap, config.roundSize*2, config.roundSize*2, false);
        this.knobPressedBitmap = Bitmap.createScaledBitmap(circlePressedBitmap, config.roundSize*2, config.roundSize*2, false);
        // computeHome reads the scaled knob bitmap's size, so it has to run after the scaling
        // above.
        computeHome();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) config.width, (int) config.height);
        setLayoutParams(layoutParams);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Touches are refused while disabled, so a knob held away from home would stay there; this
        // sends it back and fires onReset, but not onUp.
        if (!enabled && pressed) {
            pressed = false;
            resetKnob();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bitmaps stay null until applyConfig, and a view that has not been laid out has width
        // 0.
        if (baseBitmap == null || getWidth() <= 0) {
            return;
        }
        // draw back ground
        canvas.drawBitmap(
                pressed ? basePressedBitmap : baseBitmap,
                centerX - baseBitmap.getWidth() / 2,
                centerY - baseBitmap.getHeight() / 2,
                null);
        if (hasArrow) {
            // The arrow is drawn only when the knob is off home on both axes. It is rotated by the
            // value angle() gives for the pad center and a point half a knob width from the knob's
            // corner.
            if (!(homeX == knobX || homeY == knobY)) {
                double angle = angle(centerX, centerY, knobX + knobBitmap.getWidth() / 2, knobY + knobBitmap.getWidth() / 2);
                drawRotateBitmap((float) angle, arrowBitmap, canvas, centerX - arrowWidth / 2, centerY - arrowHeight / 2);
            }
        }
        // draw knob
        canvas.drawBitmap(
                pressed ? knobPressedBitmap : knobBitmap,
                knobX,
                knobY,
                null);
    }

    public void setListener(KeyListener listener) {
        this.listener = listener;
    }

    private void drawRotateBitmap(float rotateAngle, Bitmap bitmap, Canvas canvas, float x, float y) {
        Matrix matrix;
        matrix = new Matrix();
        // Moving the bitmap's center to the origin, rotating by 180 minus the angle and moving it
        // back draws the bitmap at x, y turned about its own center.
        int centerX = bitmap.getWidth() / 2;
        int centerY = bitmap.getHeight() / 2;
        matrix.postTranslate(-centerX, -centerY);
        matrix.postRotate(180.0f - rotateAngle);
        matrix.postTranslate(x + centerX, y + centerY);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public final void dragTo(MotionEvent motionEvent) {
        // Removing the update listeners of a running return animation stops it from overwriting
        // the knob position set by this drag.
        if (animatorY != null && animatorX != null) {
            // 清除之前的
            animatorX.removeAllUpdateListeners();
            animatorY.removeAllUpdateListeners();
        }
        float distance = (float) Math.sqrt(Math.pow((double) motionEvent.getX() - centerX, 2) + Math.pow((double) motionEvent.getY() - centerY, 2));
        // r is the knob's travel radius, computed in integer pixels: a 158 base and a 60 knob give
        // r 49.
        double r = (baseBitmap.getWidth() - knobBitmap.getWidth()) / 2;
        if (distance <= r) {
            moveKnob(motionEvent.getX(), motionEvent.getY());
        } else {
            // clamp the knob to the edge of the base along the touch direction
            double radians = angle(centerX, centerY, motionEvent.getX(), motionEvent.getY()) * Math.PI / 180;
            float innerX = (float) (centerX + r * Math.cos(radians));
            float innerY = (float) (centerY - r * Math.sin(radians));
            moveKnob(innerX, innerY);
        }
    }

    public final void moveKnob(float x, float y) {
        // knobX and knobY hold the bitmap's top-left corner, so half the knob's size is subtracted
        // from the touch point.
        knobX = x - knobBitmap.getWidth() / 2;
        knobY = y - knobBitmap.getHeight() / 2;
        invalidate();
        if (listener == null) {
            return;
        }
        // Offsets are scaled so the base rim maps to 1: with base 158, knob 60 and the knob 49
        // pixels right of center, dx = 49 / 98 * 2 = 1.0. dy is negated so that up is positive.
        float dx = ((x - centerX) / (baseBitmap.getWidth() - knobBitmap.getWidth())) * 2;
        float dy = ((centerY - y) / (baseBitmap.getHeight() - knobBitmap.getHeight())) * 2;
        listener.onMove(dx, dy);
    }

    public final void resetKnob() {
        // Each axis animates separately over 200 ms from the current corner to home, and redraws
        // on every frame.
        animatorX = new ValueAnimator();
        animatorX.setFloatValues(knobX, homeX);
        animatorX.setDuration(200);
        animatorX.start();
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                knobX = value;
                invalidate();
            }
        });

        animatorY = new ValueAnimator();
        animatorY.setFloatValues(knobY, homeY);
        animatorY.setDuration(200);
        animatorY.start();
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                knobY = value;
                invalidate();
            }
        });
        if (listener != null) {
            listener.onReset();
        }
    }

    public final void computeHome() {
        switch (Ordinals.ordinal(direction)) {
            // Case 0 puts the pad center half an arrow size in from the bottom-left corner and
            // case 1 from the bottom-right; any other value keeps the current center.
            case 0:
                centerX = arrowWidth / 2;
                centerY = viewHeight - arrowHeight / 2;
                break;
            case 1:
                centerX = viewWidth - arrowWidth / 2;
                centerY = viewHeight - arrowHeight / 2;
                break;
            default:
                break;
        }
        homeX = centerX - knobBitmap.getWidth() / 2;
        homeY = centerY - knobBitmap.getHeight() / 2;
        knobX = homeX;
        knobY = homeY;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a press outside the pad leaves the gesture unhandled by this
                // view.
                switch (padStyle) {
                    case FOLLOW:
                        // FOLLOW accepts presses in the left part of the view and below the top
                        // half-arrow band, then moves the pad center to the press; unlike FIXED,
                        // it does not call onDown.
                        if (event.getX() > viewWidth / 2 + arrowWidth / 2) {
                            return false;
                        }
                        if (event.getY() < arrowHeight / 2) {
                            return false;
                        }
                        centerX = event.getX();
                        centerY = event.getY();
                        pressed = true;
                        dragTo(event);
                        break;
                    case FIXED:
                        // FIXED accepts only presses inside the arrow-sized box around the pad
                        // center.
                        if (event.getX() < centerX - arrowWidth / 2
                                || event.getX() > centerX + arrowWidth / 2) {
                            return false;
                        }
                        if (event.getY() < centerY - arrowHeight / 2
                                || event.getY() > centerY + arrowHeight / 2) {
                            return false;
                        }
                        pressed = true;
                        dragTo(event);
                        if (listener != null) {
                            listener.onDown();
                        }
                        break;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    dragTo(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // computeHome restores the center that FOLLOW style moved before the knob is sent
                // back.
                computeHome();
                resetKnob();
                if (listener != null) {
                    listener.onUp();
                }
                break;
        }
        return false;
    }
}
