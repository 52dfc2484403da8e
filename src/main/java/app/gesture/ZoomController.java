/*
 * Turns touch events on the stream view into remote mouse input while letting the user pinch-zoom
 * and pan the local picture. handleTouch is the entry point: single-finger moves either drive an
 * on-screen pointer overlay (translateMode) or send relative deltas, two fingers feed the
 * ScaleListener and a swipe detector that switches into scrolling, and ACTION_UP turns short
 * touches into taps and snaps the pan back in range. Zoom and pan state is shared by handleTouch,
 * panBy, updateSlack and the scale listener and pushed to SettingsHolder. Delayed tasks on one
 * Handler implement the long press, the tap release and clearing the last position.
 */
package app.gesture;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.quicdesk.R;

import app.display.DisplayBridge;
import app.databinding.StreamActivityBinding;
import app.input.AdapterHolder;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.stream.SettingsHolder;
import app.util.ScreenUtils;

import java.lang.ref.SoftReference;

public final class ZoomController implements GestureCallback {

    public final StreamActivityBinding host;
    /**
     * Bridge taken from the AdapterHolder singleton; every mouse move, scroll and button event
     * leaves through it.
     */
    public final DisplayBridge mouse = AdapterHolder.Companion.getInstance().displayBridge;
    /**
     * Overlay layout that hosts the long-press indicator; a soft reference can be cleared, so it
     * is checked before use.
     */
    public final SoftReference<ViewGroup> container;
    /**
     * Bound to the constructing thread's looper, so every task posted below runs there, in order
     * with touch handling.
     */
    public final Handler handler = new Handler();
    public final ScaleGestureDetector scaleDetector;
    /**
     * Runs 300 ms after it is posted unless a move, an extra pointer or ACTION_UP cancels it; it
     * presses with code 1, which ACTION_UP later answers with code 2, and shows a one-shot
     * animation at the press point.
     */
    public final Runnable longPressTask = new Runnable() {
        @Override
        public final void run() {
            ZoomController.this.longPressed = true;
            ZoomController.this.sendMouseState(0, 0, 0, 1);
            float pressX = ZoomController.this.lastX;
            float pressY = ZoomController.this.lastY;
            // The indicator is shown only while the overlay layout is still alive; the button
            // press above is sent either way.
            if (ZoomController.this.container != null && ((ViewGroup)ZoomController.this.container.get()) != null) {
                int size = ScreenUtils.Companion.dpToPx(132.0F);
                ViewGroup parent = (ViewGroup)ZoomController.this.container.get();
                ImageView indicator = new ImageView(parent.getContext());
                indicator.setAlpha(0.65F);
                indicator.setImageResource(R.drawable.ic_dragger_list);
                if (indicator.getParent() != null) {
                    parent = (ViewGroup)indicator.getParent();
                }

                // Clearing the layout first keeps a single indicator on screen when long presses
                // come quickly.
                parent.removeAllViews();
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
                // Margins centre the square on the last touch point: with size 300 px and a press
                // at (500, 400), the indicator's top-left is (350, 250).
                params.leftMargin = (int)(pressX - (float)(size / 2));
                params.topMargin = (int)(pressY - (float)(size / 2));
                parent.addView(indicator, params);
                AnimationDrawable animation = (AnimationDrawable)indicator.getDrawable();
                animation.setOneShot(true);
                animation.start();

                // Remove the indicator once the whole animation has played.
                int totalDuration = 0;
                // The sum of frame durations is the one-shot play time, so AnimationRemover runs
                // just after the last frame.
                for (int frame = 0; frame < animation.getNumberOfFrames(); frame++) {
                    totalDuration += animation.getDuration(frame);
                }

                indicator.postDelayed(new AnimationRemover(indicator), (long)totalDuration);
            }
        }
    };
    /**
     * Posted 88 ms after ACTION_UP; the move paths treat lastX and lastY both being zero as having
     * no previous point and skip the delta.
     */
    public final Runnable resetTask = new Runnable() {
        @Override
        public final void run() {
            ZoomController.this.lastX = 0.0F;
            ZoomController.this.lastY = 0.0F;
            ZoomController.this.downY = 0.0F;
        }
    };
    private final View.OnClickListener touchClickZoomController = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            resetZoom();
        }
    };
    public float lastX;
    public float lastY;
    /**
     * Set once a secondary pointer goes down or up; until the next ACTION_UP, single-finger moves
     * are ignored and a tap becomes the two-finger press/release pair.
     */
    public boolean multiTouch;
    public float downY;
    public float zoom;
    /**
     * Static, so shared by every instance: true moves the pointer overlay and sends absolute
     * positions, false sends relative deltas.
     */
    public static boolean translateMode = true;
    public boolean longPressed;
    /**
     * scaled and swiped are set by a pinch or a two-finger swipe and stop ACTION_UP from sending a
     * tap.
     */
    public boolean scaled;
    public boolean swiped;
    /**
     * stillCount counts moves under 1 px, moveCount real moves; together they decide tap versus
     * drag and whether the long-press timer restarts.
     */
    public int stillCount;
    public int moveCount;
    public int viewWidth;
    public int viewHeight;
    /**
     * Per-finger y positions and the time of the previous two-finger event, used for swipe
     * detection.
     */
    public float lastY1;
    public float lastY2;
    public long lastSwipeTime;
    public int swipeCount;
    /**
     * Total pan applied to the picture, held within ±maxOffset by panBy.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Room left to pan on each side; after updateSlack, slackLeft plus slackRight equals twice
     * maxOffsetX, and a negative value means the picture lies past that edge.
     */
    public int slackLeft;
    public int slackTop;
    public int slackRight;
    public int slackBottom;
    public int maxOffsetX;
    public int maxOffsetY;
    /**
     * moveScale multiplies every pan step; zoom stays between minScale and maxScale.
     */
    public final float moveScale = 1.2F;
    public final float maxScale = 3.0F;
    public final float minScale = 1.0F;

    public ZoomController(final StreamActivityBinding binding) {
        this.zoom = 1.0F;
        this.swipeCount = 0;
        this.host = binding;
        this.viewWidth = ScreenUtils.Companion.getScreenWidth(binding.getRoot().getContext());
        this.viewHeight = ScreenUtils.Companion.getScreenHeight(binding.getRoot().getContext());
        this.container = new SoftReference(binding.fgShadowLayout);
        // Puts the renderer back at scale 1 with no translation, matching zoom 1 and zero offsets.
        SettingsHolder.getInstance().updateSetting(4100, 2);
        SettingsHolder.getInstance().setScale(1.0F);
        SettingsHolder.getInstance().translate(0, 0);
        DisplayController displayController = DisplayController.INSTANCE;
        displayController.resetTouch(this);
        binding.scaleRecover.setOnClickListener(this.touchClickZoomController);
        // Posted so it runs after layout, when surfaceView has a real width; the height stays the
        // screen height.
        binding.getRoot().post(new Runnable() {
            @Override
            public final void run() {
                ZoomController.this.setViewSize(binding.surfaceView.getWidth(), ZoomController.this.viewHeight);
            }
        });
        binding.flView.setVisibility(View.GONE);
        View view = binding.surfaceView;
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        view = binding.pointer;
        // The pointer starts at screen centre, matching the normalized (0.5, 0.5) sent to the
        // remote just below.
        view.setTranslationX((float)this.viewWidth / 2.0F);
        view.setTranslationY((float)this.viewHeight / 2.0F);
        this.mouse.moveMouse(0.5F, 0.5F);
        this.scaleDetector = new ScaleGestureDetector(this.host.getRoot().getContext(), new ScaleListener());
    }

    @Override
    public final void setViewSize(int width, int height) {
        // Only stores the size; maxOffset and slack pick it up the next time updateSlack runs.
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override
    public final void resetZoom() {
        // Bound to the scaleRecover button: restores zoom 1 and zero pan, recomputes slack (all
        // zero at zoom 1) and hides the button.
        this.zoom = 1.0F;
        this.offsetX = 0;
        this.offsetY = 0;
        SettingsHolder.getInstance().setScale(this.zoom);
        SettingsHolder.getInstance().translate(0, 0);
        this.updateSlack();
        this.host.scaleRecover.setVisibility(View.GONE);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        // The scale detector only sees multi-pointer events, so a single finger never changes
        // zoom.
        if (event.getPointerCount() > 1) {
            this.scaleDetector.onTouchEvent(event);
        }

        float x1 = event.getX();
        float y1 = event.getY();
        boolean handled = false;
        switch(event.getAction()) {
            case 0:
                if (AppSettings.showHotkeys) {
                    // Returning here leaves lastX, lastY and downY untouched and the event
                    // unhandled while hotkeys are shown.
                    return false;
                }

                this.handler.postDelayed(this.longPressTask, 300L);
                if (event.getPointerCount() == 2) {
                    this.lastY1 = event.getY(0);
                    this.lastY2 = event.getY(1);
                    this.lastSwipeTime = System.currentTimeMillis();
                    this.swipeCount = 0;
                }
                handled = true;
                break;
            case 1:
                // A tap is fewer than 10 moves with no swipe or pinch. The press code goes out now
                // and the matching release 16 ms later; with mouseEnabled true a single finger
                // sends 3 then 4, a two-finger tap 1 then 2.
                if (this.moveCount < 10 && !this.swiped && !this.scaled) {
                    Runnable releaseTask;
                    if (this.multiTouch) {
                        this.sendMouseState(0, 0, 0, AppSettings.mouseEnabled ? 1 : 3);
                        releaseTask = new Runnable() {
                            @Override
                            public final void run() {
                                int button = AppSettings.mouseEnabled ? 2 : 4;
                                ZoomController.this.sendMouseState(0, 0, 0, button);
                            }
                        };
                    } else {
                        this.sendMouseState(0, 0, 0, AppSettings.mouseEnabled ? 3 : 1);
                        releaseTask = new Runnable() {
                            @Override
                            public final void run() {
                                int button = AppSettings.mouseEnabled ? 4 : 2;
                                ZoomController.this.sendMouseState(0, 0, 0, button);
                            }
                        };
                    }

                    this.handler.postDelayed(releaseTask, 16L);
                }

                // Ends the press that the long-press task started.
                if (this.longPressed) {
                    this.sendMouseState(0, 0, 0, 2);
                }

                // Snaps the pan back when it lies outside the limits, for example after pinching
                // out: with maxOffsetX 100 and offsetX 130, slackLeft is −30, so the picture is
                // translated by −30 and offsetX becomes 100.
                this.updateSlack();
                if (this.slackLeft < 0) {
                    SettingsHolder.getInstance().translate(this.slackLeft, 0);
                    this.offsetX += this.slackLeft;
                    this.slackLeft = 0;
                } else if (this.slackRight < 0) {
                    SettingsHolder.getInstance().translate(-this.slackRight, 0);
                    this.offsetX -= this.slackRight;
                    this.slackRight = 0;
                }

                if (this.slackTop < 0) {
                    SettingsHolder.getInstance().translate(0, this.slackTop);
                    this.offsetY += this.slackTop;
                    this.slackTop = 0;
                } else if (this.slackBottom < 0) {
                    SettingsHolder.getInstance().translate(0, -this.slackBottom);
                    this.offsetY -= this.slackBottom;
                    this.slackBottom = 0;
                }

                // Clears per-gesture state; the reset task is reposted so only the latest
                // ACTION_UP's 88 ms timer remains.
                this.multiTouch = false;
                this.longPressed = false;
                this.scaled = false;
                this.swiped = false;
                this.stillCount = 0;
                this.moveCount = 0;
                this.handler.removeCallbacks(this.longPressTask);
                this.handler.removeCallbacks(this.resetTask);
                this.handler.postDelayed(this.resetTask, 88L);
                break;
            case 2:
                if (AppSettings.showHotkeys) {
                    return false;
                }

                int cnt = event.getPointerCount();
                int deltaX;
                int deltaY;
                float ty;
                float speed;
                switch(cnt) {
                    case 1:
                        // After any secondary pointer event, one-finger moves are ignored until
                        // ACTION_UP.
                        if (this.multiTouch) {
                            break;
                        }

                        // Jitter under 1 px counts as still and does not cancel the long-press
                        // timer.
                        if (Math.abs(x1 - this.lastX) < 1.0F && Math.abs(y1 - this.lastY) < 1.0F) {
                            ++this.stillCount;
                            break;
                        }

                        if (translateMode) {
                            if (this.lastX != 0.0F || this.lastY != 0.0F) {
                                if (this.lastX != x1 || this.lastY != y1) {
                                    // Deltas are rounded and clamped to ±30 px, so a large jump
                                    // between events moves the pointer at most 30 px times speed.
                                    deltaX = Math.round(x1 - this.lastX);
                                    deltaY = Math.round(y1 - this.lastY);
                                    // speed scales movement by the user's alpha setting; with
                                    // alpha 1 a 10 px move shifts the pointer 11.5 px.
                                    speed = AppSettings.alpha * 1.15F;
                                    if (deltaX > 30) {
                                        deltaX = 30;
                                    } else if (deltaX < -30) {
                                        deltaX = -30;
                                    }

                                    if (deltaY > 30) {
                                        deltaY = 30;
                                    } else if (deltaY < -30) {
                                        deltaY = -30;
                                    }

                                    View pointer = this.host.pointer;
                                    float tx = pointer.getTranslationX();
                                    ty = pointer.getTranslationY();
                                    // Keeps the overlay inside [0, width] × [0, height]; an axis
                                    // that was out of range is snapped back and gets no movement
                                    // this event.
                                    if (tx > (float) this.viewWidth) {
                                        pointer.setTranslationX((float) this.viewWidth);
                                        deltaX = 0;
                                    } else if (tx < 0.0F) {
                                        pointer.setTranslationX(0.0F);
                                        deltaX = 0;
                                    }

                                    if (ty > (float) this.viewHeight) {
                                        pointer.setTranslationY((float) this.viewHeight);
                                        deltaY = 0;
                                    } else if (ty < 0.0F) {
                                        pointer.setTranslationY(0.0F);
                                        deltaY = 0;
                                    }

                                    // Near an edge while zoomed in, pan the view instead of only moving the pointer.
                                    if (this.zoom > 1.0F && (tx < (float) this.viewHeight * 0.1F && deltaX < 0 || tx > (float) this.viewWidth - (float) this.viewHeight * 0.1F && deltaX > 0)) {
                                        // The left and right bands are as wide as 10% of the view
                                        // height (108 px for 1080). Panning moves the picture
                                        // opposite to the finger, scaled by zoom; the pointer
                                        // itself moves too only once a side has under 10 px of
                                        // slack.
                                        this.panBy(-((float) deltaX) * this.zoom, 0.0F);
                                        if (this.slackLeft < 10 || this.slackRight < 10) {
                                            pointer.setTranslationX(pointer.getTranslationX() + (float) deltaX * speed);
                                        }
                                    } else if (this.zoom > 1.0F && (ty < 0.1F * (float) this.viewHeight && deltaY < 0 || ty > (float) this.viewHeight * 0.9F && deltaY > 0)) {
                                        // The top and bottom bands are 10% of the height each; the
                                        // same pan rule applies vertically.
                                        this.panBy(0.0F, -((float) deltaY) * this.zoom);
                                        if (this.slackTop < 10 || this.slackBottom < 10) {
                                            if (ty < (float) this.viewHeight) {
                                                pointer.setTranslationY(pointer.getTranslationY() + (float) deltaY * speed);
                                            }
                                        }
                                    } else {
                                        pointer.setTranslationX(pointer.getTranslationX() + (float) deltaX * speed);
                                        pointer.setTranslationY(pointer.getTranslationY() + (float) deltaY * speed);
                                    }

                                    // Pointer position relative to the whole zoomed surface.
                                    float pointerX = pointer.getTranslationX();
                                    float pointerY = pointer.getTranslationY();
                                    // Adding slackLeft and slackTop maps the screen position onto
                                    // the zoomed picture as 0..1: width 1000, zoom 2 and no pan
                                    // give slackLeft 500, so a pointer at 500 sends (500 + 500) /
                                    // 2000 = 0.5.
                                    float pivotY = (pointerY + (float) this.slackTop) / ((float) this.viewHeight * this.zoom);
                                    this.mouse.moveMouse((pointerX + (float) this.slackLeft) / ((float) this.viewWidth * this.zoom), pivotY);
                                }
                            }
                        } else if (this.lastX != 0.0F || this.lastY != 0.0F) {
                            if (this.lastX != x1 || this.lastY != y1) {
                                deltaX = Math.round(x1 - this.lastX);
                                deltaY = Math.round(y1 - this.lastY);
                                speed = AppSettings.alpha * 1.15F;
                                if (deltaX > 30) {
                                    deltaX = 30;
                                } else if (deltaX < -30) {
                                    deltaX = -30;
                                }

                                if (deltaY > 30) {
                                    deltaY = 30;
                                } else if (deltaY < -30) {
                                    deltaY = -30;
                                }

                                // Relative mode sends the clamped delta times speed as movement,
                                // truncated toward zero: 10 px with alpha 1 becomes 11.
                                this.sendMouseState((int) ((float) deltaX * speed), (int) ((float) deltaY * speed), 0, 0);
                            }
                        }

                        this.lastX = x1;
                        this.lastY = y1;
                        // A real move cancels the long press.
                        this.handler.removeCallbacks(this.longPressTask);
                        ++this.moveCount;
                        break;
                    case 2:
                        // Two fingers cancel the long press.
                        this.handler.removeCallbacks(this.longPressTask);
                        float firstY = event.getY(0);
                        float secondY = event.getY(1);
                        float deltaY1 = firstY - this.lastY1;
                        float deltaY2 = secondY - this.lastY2;
                        long currentTime = System.currentTimeMillis();
                        Log.d("dlcscale","delta y1 " + deltaY1 + " y2 " + deltaY2 + " time diff " + (currentTime-lastSwipeTime));

                        // A swipe step is both fingers moving over 5 px the same way within 200 ms
                        // of the previous two-finger event; swipeCount is not cleared by other
                        // events, so the three steps need not be consecutive.
                        if (deltaY1 > 5.0F && deltaY2 > 5.0F && currentTime - this.lastSwipeTime < 200) {
                            ++this.swipeCount;
                            if (this.swipeCount >= 3) {
                                String message = "handowndown()";
                                Log.d("dlcges", message);
                                this.swipeCount = 0;
                                this.swiped = true;
                            }
                        } else if (deltaY1 < -5.0F && deltaY2 < -5.0F && currentTime - this.lastSwipeTime < 200) {
                            ++this.swipeCount;
                            if (this.swipeCount >= 3) {
                                String message = "handleTwoFingerSwipeUp()";
                                Log.d("dlcges", message);
                                this.swipeCount = 0;
                                this.swiped = true;
                            }
                        }

                        // Once swiped, vertical motion of the first pointer becomes scroll: downY
                        // holds the previous event's y, so a 7 px move down sends z = 14.
                        if (this.swiped) {
                            float previousY = this.downY;
                            if (y1 != previousY) {
                                int distance = Math.round(y1 - previousY);
                                if (distance != 0) {
                                    int scroll = distance * 2;
                                    Log.d("dlcscale","scroll " +(scroll ));

                                    this.sendMouseState(0, 0, scroll , 0);
                                    this.swiped = true;
                                }
                            }
                        }

                        // Stored for the next event's per-finger deltas and time gap.
                        ++this.moveCount;
                        this.lastY1 = firstY;
                        this.lastY2 = secondY;
                        this.lastSwipeTime = currentTime;
                }

                if (event.getPointerCount() == 1) {
                    // Restarts the 300 ms long-press timer while the finger has not really moved
                    // yet.
                    if (this.moveCount == 0 && this.stillCount <= 1) {
                        this.handler.removeCallbacks(this.longPressTask);
                        this.handler.postDelayed(this.longPressTask, 300L);
                    }

                    // Handled only when lastX already equals the new x, which the move paths above
                    // set before this check.
                    if (this.lastX == x1) {
                        handled = true;
                    }
                }
                break;
            default:
                // getAction() is compared raw, pointer-index bits included: 5 and 6 are a
                // secondary pointer going down or up at index 0, and 262 is pointer index 1 going
                // up.
                if (event.getAction() == 5 || event.getAction() == 6 || event.getAction() == 262) {
                    this.handler.removeCallbacks(this.longPressTask);
                    this.multiTouch = true;
                }
        }

        // Every event that reaches here records its point; downY feeds the swipe scroll distance
        // on the next event.
        this.lastX = x1;
        this.lastY = y1;
        this.downY = y1;
        return handled;
    }

    // Shifts the zoomed view, limited to the available offset on each side.
    public final void panBy(float dx, float dy) {
        float scale = this.moveScale;
        // Steps are truncated to whole pixels after the moveScale factor: dx −20 gives −24.
        int stepX = (int) ((dx - 0.0F) * scale);
        int stepY = (int) ((dy - 0.0F) * scale);
        this.offsetX += stepX;
        this.offsetY += stepY;
        this.slackLeft -= stepX;
        this.slackRight += stepX;
        this.slackTop -= stepY;
        this.slackBottom += stepY;
        // A step past the negative limit is undone and dropped; one past the positive limit is
        // undone and shrunk so the offset lands on maxOffset. With maxOffsetX 100, offsetX 90 and
        // a step of 24, the step becomes 10 and offsetX 100; with offsetX −90 and a step of −24,
        // nothing moves.
        if (this.offsetX < -this.maxOffsetX) {
            this.offsetX -= stepX;
            this.slackLeft += stepX;
            this.slackRight -= stepX;
            stepX = 0;
        } else if (this.offsetX > this.maxOffsetX) {
            this.offsetX -= stepX;
            this.slackLeft += stepX;
            this.slackRight -= stepX;
            stepX = this.maxOffsetX - this.offsetX;
            this.offsetX += stepX;
            this.slackLeft -= stepX;
            this.slackRight += stepX;
        }

        if (this.offsetY < -this.maxOffsetY) {
            this.offsetY -= stepY;
            this.slackTop += stepY;
            this.slackBottom -= stepY;
            stepY = 0;
        } else if (this.offsetY > this.maxOffsetY) {
            this.offsetY -= stepY;
            this.slackTop += stepY;
            this.slackBottom -= stepY;
            stepY = this.maxOffsetY - this.offsetY;
            this.offsetY += stepY;
            this.slackTop -= stepY;
            this.slackBottom += stepY;
        }

        // Only the step actually applied is sent, and nothing at all when both steps are zero.
        if (stepX != 0 || stepY != 0) {
            SettingsHolder.getInstance().translate(stepX, stepY);
        }

    }

    public final void updateSlack() {
        // maxOffset is half the extra size at the current zoom, cast to int before halving: width
        // 1000 at zoom 1.5 gives 250. Pinch changes reach the limits only here, on the next
        // ACTION_UP or resetZoom.
        this.maxOffsetX = (int) ((float) this.viewWidth * this.zoom - (float) this.viewWidth) / 2;
        this.maxOffsetY = (int) ((float) this.viewHeight * this.zoom - (float) this.viewHeight) / 2;
        this.slackLeft = this.maxOffsetX - this.offsetX;
        this.slackRight = this.maxOffsetX + this.offsetX;
        this.slackTop = this.maxOffsetY - this.offsetY;
        this.slackBottom = this.maxOffsetY + this.offsetY;
    }

    /**
     * Prints each event to stdout, then forwards it: x and y carry relative movement, z the scroll
     * from two-finger swipes, button the press or release code.
     */
    public final void sendMouseState(int x, int y, int z, int button) {
        System.out.println( "sendMousState ->x:"+x+",y:"+y+",z:"+z+",button:"+button);
        this.mouse.sendMouse(x, y, z, button);
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // Ignored while a swipe is active, so scrolling never changes zoom.
            if (ZoomController.this.swiped) {
                return true;
            } else {
                ZoomController.this.zoom *= detector.getScaleFactor();
                // The pinch factor multiplies zoom, clamped to 1..3: 2.8 × 1.2 gives 3. scaled
                // then keeps ACTION_UP from sending a tap.
                ZoomController.this.zoom = Math.max(ZoomController.this.minScale, Math.min(ZoomController.this.zoom, ZoomController.this.maxScale));
                ZoomController.this.scaled = true;
                float newZoom = ZoomController.this.zoom;
                // Back at exactly 1 there is no room to pan, so offsets and the renderer's
                // translation are reset; slack is left for updateSlack.
                if (newZoom == 1.0F) {
                    SettingsHolder.getInstance().translate(0, 0);
                    ZoomController.this.offsetX = 0;
                    ZoomController.this.offsetY = 0;
                }

                SettingsHolder.getInstance().setScale(newZoom);
                return true;
            }
        }
    }
}
