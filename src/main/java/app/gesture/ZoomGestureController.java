/*
 * Turns touches on the stream view into remote mouse input and into local zoom and pan of the
 * picture. handleTouch is the main path. Two-finger events feed the ScaleGestureDetector, whose
 * ScaleListener changes scale. Single-finger moves pan the zoomed picture through
 * SettingsHolder.translate, drag after a 300 ms long press, or send relative motion when
 * panEnabled is off, and lifting the finger sends a click, a right click after two fingers, or
 * ends the drag. recalcBounds derives the shared pan limits from scale, view size and offset, and
 * moveTo uses them to map a touch to normalized remote coordinates. The Handler field uses the
 * no-argument constructor, so the controller must be built on a thread with a Looper.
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

import app.display.DisplayBridge;
import app.databinding.StreamActivityBinding;
import app.input.AdapterHolder;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.stream.SettingsHolder;
import app.util.ScreenUtils;
import app.webview.JsBridge;

import com.cloud.common.bean.h5.StreamParamData;
import com.cloud.quicdesk.R;

import java.lang.ref.SoftReference;

/**
 * Gesture router for the stream view.
 * <p>
 * Incoming touch events are classified into scale, pan, drag, scroll,
 * two-finger swipe, or click and forwarded to the appropriate handler.
 */
public final class ZoomGestureController implements
		GestureCallback, View.OnClickListener, View.OnTouchListener {

	/**
	 * Binding whose views this controller shows, hides and listens to; the constructor registers
	 * this object as its click listener and as the touch listener of flView.
	 */
	public final StreamActivityBinding layout;

	/**
	 * Receives every remote mouse call: absolute moves from moveTo, and relative motion, wheel and
	 * button codes from sendCommand.
	 */
	public final DisplayBridge zoomBridge;

	/**
	 * Holds the container for the click and drag indicator images softly, so each use first checks
	 * that get() still returns a view.
	 */
	public final SoftReference<ViewGroup> containerRef;


	/**
	 * Fed only events with more than one pointer, and skipped when the stream parameters set zoom
	 * to 0.
	 */
	public final ScaleGestureDetector scaleDetector;

	/**
	 * downX/downY and lastTouchY are rewritten at the end of every handleTouch call, so
	 * differences against them are per-event steps; (0,0) counts as no previous point.
	 * clickX/clickY keep the last tap.
	 */
	public float downX = 0, downY = 0,lastTouchY = 0,clickX = 0,clickY = 0;
	/**
	 * Pixel distance on each axis within which a repeated tap counts as the same place.
	 */
	public final int clickSlop = 80;

	public float scale = 1.0f;

	public final float maxScale = 3.0f;
	public final float minScale = 1.0f;

	/**
	 * A 10 px finger step pans the zoomed picture by 12 px.
	 */
	public final float panFactor = 1.2f;

	/**
	 * Bound to the Looper of the creating thread; the long-press and button-release tasks run
	 * there.
	 */
	public final Handler handler = new Handler();

	/**
	 * Screen size at construction, replaced by setViewSize; used for the pan limits and by moveTo.
	 */
	public int viewWidth = 0;
	public int viewHeight = 0;

	/**
	 * Total translation applied through SettingsHolder.translate since the last reset.
	 */
	public int offsetX, offsetY;

	/**
	 * Room left to pan on each side: minOffset is maxPan minus offset and maxOffset is maxPan plus
	 * offset, and the pan code keeps this relation step by step. A negative value means the
	 * picture is past its limit.
	 */
	public int minOffsetX, minOffsetY;
	public int maxOffsetX, maxOffsetY;

	/**
	 * Half of the extra size the zoom adds; at width 1080 and scale 2 it is (2160 - 1080) / 2 =
	 * 540.
	 */
	public int maxPanX, maxPanY;

	public float lastPanX, lastPanY;

	/**
	 * scaling and scaled record a zoom or a pan in the current gesture; either one stops the
	 * finger-up click.
	 */
	public boolean dragging = false;
	public boolean scaling;
	public boolean scaled;
	/**
	 * Static, so it applies to every instance; when false, single-finger moves send relative mouse
	 * motion instead of panning.
	 */
	public static boolean panEnabled = true;

	public long lastClickTime;

	public boolean twoFingerMode = false;
	/**
	 * Per-pointer Y and time of the previous two-finger move; each swipe step is measured against
	 * them.
	 */
	public float pointer1StartY, pointer2StartY;
	public long swipeStartTime;
	public boolean swipeActive = false;
	/**
	 * Counts qualifying swipe steps; reset on ACTION_DOWN and after reaching three, but not by a
	 * step that fails the test.
	 */
	public int swipeCount = 0;

	/** Move events without noticeable finger movement in the current gesture. */
	public int pressCount;
	/** Move events with noticeable finger movement in the current gesture. */
	public int moveCount;

	/**
	 * Mouse layout position, refreshed while it is dragged; iv_left clicks there.
	 */
	public float layoutX, layoutY;
	public boolean mouseLayoutShown;
	/**
	 * Set while the drag in onTouch is past a threshold and the surface is shifted; full* applies
	 * to display mode 4001, small* to 4002.
	 */
	public boolean fullDragX, fullDragY;
	public boolean smallDragX, smallDragY;

	/**
	 * Scheduled 300 ms after ACTION_DOWN. Early still moves reschedule it. It is removed on finger
	 * up, when a second finger arrives, or after more than five moving events.
	 */
	public final DragRunnable dragRunnable = new DragRunnable();

	/** Long press (300 ms): start dragging at the press point and play the drag animation. */
	public final class DragRunnable implements Runnable {
		@Override
		public void run() {
			// Setting dragging first makes later moves call moveTo and makes the finger up send
			// release code 2.
			dragging = true;
			moveTo(downX, downY);
			float x = downX;
			float y = downY;

			SoftReference<ViewGroup> mRef = containerRef;
			if (mRef != null && mRef.get() != null) {
				// A 132 dp square centred on the press point: each margin is the coordinate minus
				// half the size.
				int wh = ScreenUtils.Companion.dpToPx(132f);
				ViewGroup va = mRef.get();

				ImageView mImg = new ImageView(va.getContext());

				mImg.setAlpha(0.65f);
				mImg.setImageResource(R.drawable.ic_dragger_list);

				((ViewGroup)(mImg.getParent() != null ? mImg.getParent() : va)).removeAllViews();
				// The container is emptied before adding, so only one indicator shows; the new
				// image has no parent, so the container itself is cleared.
				va.addView(mImg, new ViewGroup.MarginLayoutParams(wh, wh){{
					leftMargin = (int) (x - wh/2);
					topMargin = (int) (y - wh/2);
				}});

				AnimationDrawable drawable = (AnimationDrawable) mImg.getDrawable();
				drawable.setOneShot(true);
				drawable.start();
				// Play time is the sum of all frame durations; AnimationClearTask then stops the
				// animation and clears the container.
				int duration = 0;
				for (int i = 0; i < drawable.getNumberOfFrames(); ++i) {
					duration += drawable.getDuration(i);
				}
				mImg.postDelayed(new AnimationClearTask(mImg),duration);
			}



			// Presses with code 1; the finger up that ends the drag releases with code 2.
			sendCommand(0, 0, 0, 1);
		}
	};

	/** Delayed release of the right button after a two-finger tap. */
	private static final class RightButtonUpTask implements Runnable {
		private final ZoomGestureController controller;
		RightButtonUpTask(ZoomGestureController controller) { this.controller = controller; }
		@Override public void run() {
			// Pairs with the press code, mouseEnabled ? 1 : 3, that a two-finger tap sends.
			controller.sendCommand(0, 0, 0, AppSettings.mouseEnabled ? 2 : 4);
		}
	}

	/** Delayed release of the button pressed by a single tap. */
	private static final class ButtonUpTask implements Runnable {
		private final ZoomGestureController controller;
		ButtonUpTask(ZoomGestureController controller) { this.controller = controller; }
		@Override public void run() {
			// Pairs with the press code, mouseEnabled ? 3 : 1, that a single tap sends.
			controller.sendCommand(0, 0, 0, AppSettings.mouseEnabled ? 4 : 2);
		}
	}

	public ZoomGestureController(StreamActivityBinding layout) {
		this.zoomBridge = AdapterHolder.Companion.getInstance().displayBridge;
		this.layout = layout;
		this.viewWidth = ScreenUtils.Companion.getScreenWidth(layout.getRoot().getContext());
		this.viewHeight = ScreenUtils.Companion.getScreenHeight(layout.getRoot().getContext());
		containerRef = new SoftReference<>(layout.fgShadowLayout);

		// Starts the shared view transform at scale 1 with no translation, matching the field
		// defaults.
		SettingsHolder.getInstance().setScale(1.0f);
		SettingsHolder.getInstance().translate(0, 0);

		DisplayController.INSTANCE.attach(this, layout);

		this.layout.scaleRecover.setVisibility(View.GONE);

		layout.flView.setVisibility(View.GONE);
		layout.setClickListener(this);
		// Passing false shows the mouse layout and sets mouseLayoutShown, which turns on the drag
		// handling in onTouch.
		setLayoutMode(false);

		layout.flView.setOnTouchListener(this);

		scaleDetector = new ScaleGestureDetector(layout.getRoot().getContext(), new ScaleListener());
	}

	@Override
	public boolean handleTouch(MotionEvent event) {

		// Start scaling only when StreamParamData allows zoom.
		if (event.getPointerCount() > 1) {
			// A missing streamParam counts as zoom allowed; only zoom equal to 0 skips the
			// detector.
			StreamParamData streamParam = JsBridge.streamParam;
			if (streamParam != null && streamParam.getZoom() == 0) {
				Log.d("dlc", "zoom disable");
			} else {
				scaleDetector.onTouchEvent(event);
			}
		}


		float currentX = event.getX();
		float currentY = event.getY();

		boolean handled;
		// getAction() keeps the pointer index bits, so a second finger's down or up event does not
		// match these cases and falls to default.
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// With hotkeys shown, the event is left unhandled and downX/downY keep their old
				// values.
				if (AppSettings.showHotkeys) {
					return false;
				}
				handler.postDelayed(dragRunnable, 300);

				Log.d("dlcscale", "---ACTION_DOWN---1111111-------");
				if (event.getPointerCount() == 2) {
					pointer1StartY = event.getY(0);
					pointer2StartY = event.getY(1);
					swipeStartTime = System.currentTimeMillis();
					swipeCount = 0;
				}

				handled = true;
				break;
			case MotionEvent.ACTION_MOVE:
				int pointerCount = event.getPointerCount();
				if (pointerCount == 1) {
					// Handles a move only when there is a previous point and the finger actually
					// moved.
					if ((downX != 0 || downY != 0) && (downX != currentX || downY != currentY)) {
						if (dragging) {
							moveTo(currentX, currentY);
							Log.d("dlcscale", "---ACTION_MOVE--isDraging");
						} else if (!panEnabled) {

							if ((lastPanX != 0 || lastPanY != 0) && (lastPanX != currentX || lastPanY != currentY)) {

								float panX = currentX - lastPanX;
								float panY = currentY - lastPanY;
								// With alpha 1, a 10 px step gives round(10) * 0.68 = 6.8, which
								// is sent as 6.
								float moveFactor = AppSettings.alpha * 0.68f;
								int accPanX = (int) (Math.round(panX) * moveFactor);
								int accPanY = (int) (Math.round(panY) * moveFactor);
								sendCommand(accPanX, accPanY, 0, 0);
							}

							lastPanX = currentX;
							lastPanY = currentY;
						}
					}

					// Panning waits for three moving events, so jitter during a tap does not shift
					// the picture.
					if (moveCount > 2 && !scaling && !twoFingerMode && !dragging) {
						if (downX != 0 || downY != 0) {

							// Uses the step since the previous event, not since the press.
							int panX = (int) ((currentX - downX) * panFactor);
							int panY = (int) ((currentY - downY) * panFactor);

							offsetX += panX;
							offsetY += panY;

							minOffsetX -= panX;
							maxOffsetX += panX;
							minOffsetY -= panY;
							maxOffsetY += panY;

							// Past the negative limit, the whole step on this axis is undone and
							// dropped.
							if (offsetX < -maxPanX) {
								minOffsetX += panX;
								maxOffsetX -= panX;
								offsetX -= panX;
								panX = 0;
							} else if (offsetX > maxPanX) {
								minOffsetX += panX;
								maxOffsetX -= panX;
								offsetX -= panX;
								panX = maxPanX - offsetX;
								offsetX += panX;
								minOffsetX -= panX;
								maxOffsetX += panX;
							}

							if (offsetY < -maxPanY) {
								minOffsetY += panY;
								maxOffsetY -= panY;
								offsetY -= panY;
								panY = 0;
							} else if (offsetY > maxPanY) {
								minOffsetY += panY;
								maxOffsetY -= panY;
								offsetY -= panY;
								panY = maxPanY - offsetY;
								offsetY += panY;
								minOffsetY -= panY;
								maxOffsetY += panY;
							}


							if (panX != 0 || panY != 0) {
								SettingsHolder.getInstance().translate(panX, panY);
							}

							// Marks the gesture as a pan, so the finger up sends no click.
							scaled = true;
							Log.d("dlcscale", "---doScaleMove---3333333-------");

						}
					}


					// Compares with the previous event, so a very slow drag can still count as
					// still.
					if (Math.abs(currentX - downX) < 3 && Math.abs(currentY - downY) < 3) {
						// Count events where the finger stays still versus moves.
						pressCount++;
					} else {
						moveCount++;
					}

					if (moveCount > 5) {
						Log.d("dlcscale", "---moveTime > 5---3333333-------");
						handler.removeCallbacks(dragRunnable);
					}

					// While nothing has moved and fewer than five still events have arrived, the
					// timer restarts, so the 300 ms counts from the latest still event.
					if (moveCount == 0 && pressCount < 5) {
						Log.d("dlcscale", "---moveTime == 0 && pressedTime < 5)");
						handler.removeCallbacks(dragRunnable);
						handler.postDelayed(dragRunnable, 300);
					}

					handled = true;
				} else {
					// Two-finger detection: >5 px dy on both pointers within 200 ms, three times -> swipe.
					if (pointerCount == 2) {
						twoFingerMode = true;
						handler.removeCallbacks(dragRunnable);
						float y1 = event.getY(0);
						float y2 = event.getY(1);
						float dy1 = y1 - pointer1StartY;
						float dy2 = y2 - pointer2StartY;
						long now = System.currentTimeMillis();
						long elapsed = now - swipeStartTime;
						Log.d("dlcscale", "delta y1 " + dy1 + " y2 " + dy2 + " time diff " + elapsed);
						// A step counts when both fingers move more than 5 px the same way, under
						// 200 ms after the previous event.
						if (dy1 > 5 && dy2 > 5 && elapsed < 200) {
							swipeCount++;
							if (swipeCount >= 3) {
								Log.d("dlcges", "handowndown()");
								swipeCount = 0;
								swipeActive = true;
							}
						} else if (dy1 < -5 && dy2 < -5 && elapsed < 200) {
							swipeCount++;
							if (swipeCount >= 3) {
								Log.d("dlcges", "handleTwoFingerSwipeUp()");
								swipeCount = 0;
								swipeActive = true;
							}
						}

						// While a swipe is active, each event scrolls by twice the first pointer's
						// vertical step: 12 px down sends a wheel value of 24.
						if (swipeActive && currentY != lastTouchY) {
							int scrollY = Math.round(currentY - lastTouchY);
							if (scrollY != 0) {
								scrollY = scrollY * 2;
								Log.d("dlcscale", "scroll " + scrollY);
								sendCommand(0, 0, scrollY, 0);
								swipeActive = true;
							}
						}

						// Remember the pointer positions and time for the next move event.
						moveCount++;
						pointer1StartY = y1;
						pointer2StartY = y2;
						swipeStartTime = now;
					}
					// Two-finger moves are reported as not handled.
					handled = false;
				}

				// Mouse-up: pick the right command, then reset state for the next gesture.
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				Log.d("dlc", "mouseup " + event.getPointerCount());
				handler.removeCallbacks(dragRunnable);
				// Ending a drag sends release code 2 and no click.
				if (dragging) {
					sendCommand(0, 0, 0, 2);
				} else if (action == MotionEvent.ACTION_UP && moveCount < 10 && !scaling &&!scaled && !swipeActive) {
					// A click needs ACTION_UP, fewer than ten moving events, and no zoom, pan or
					// swipe during the gesture.
					if (twoFingerMode) {
						Log.d("dlcscale", "---ACTION_UP----call mouse right btn-------" + moveCount);
						sendCommand(0, 0, 0, AppSettings.mouseEnabled ? 1 : 3);
						handler.postDelayed(new RightButtonUpTask(this), 16);
					} else {
						Log.d("dlcscale", "touch move , "
								+ currentX+" "+currentY+" "+ clickX + " " + clickY + " " + Math.abs(currentX - clickX) + " " + Math.abs(currentY - clickY));
						// Debounce: a quick repeat tap near the last one keeps the previous position.
						if (!((Math.abs(currentX - clickX) < clickSlop) && (Math.abs(currentY - clickY) < clickSlop)) || (System.currentTimeMillis() - lastClickTime) > 500) {
							// lastClickTime changes only when the cursor moves. A second tap
							// within 80 px and 500 ms clicks at the old cursor position, though
							// clickX/clickY still update.
							lastClickTime = System.currentTimeMillis();

							moveTo(currentX, currentY);
						}
						clickX = currentX;
						clickY = currentY;

						SoftReference<ViewGroup> mRef = containerRef;
						if (mRef != null && mRef.get() != null) {
							int wh = ScreenUtils.Companion.dpToPx(70f);
							ViewGroup va = mRef.get();

							ImageView mImg = new ImageView(va.getContext());

							mImg.setAlpha(0.8f);
							mImg.setImageResource(R.drawable.ic_click_list);

							((ViewGroup) (mImg.getParent() != null ? mImg.getParent() : va)).removeAllViews();
							va.addView(mImg, new ViewGroup.MarginLayoutParams(wh, wh) {{
								leftMargin = (int) (currentX - wh/2);
								topMargin = (int) (currentY - wh/2);
							}});

							AnimationDrawable drawable = (AnimationDrawable) mImg.getDrawable();
							drawable.setOneShot(true);
							drawable.start();
							int duration = 0;
							for (int i = 0; i < drawable.getNumberOfFrames(); ++i) {
								duration += drawable.getDuration(i);
							}
							mImg.postDelayed(new AnimationStopTask(mImg),duration);
						}

						// Button down: 1, or 3 when AppSettings.mouseEnabled is set.
						sendCommand(0, 0, 0, AppSettings.mouseEnabled ? 3 : 1);
						// Release follows 16 ms later on the handler.
						handler.postDelayed(new ButtonUpTask(this), 16);
					}
				}


				// Rebuilds the bounds from the current scale and offset, picking up any zoom
				// change from this gesture.
				recalcBounds();

				// A negative minOffsetX means offsetX exceeds maxPanX. With maxPanX 200 and
				// offsetX 300 it is -100, so the picture moves back by 100 and offsetX becomes
				// 200.
				if (minOffsetX < 0) {
					int tempOffsetX = minOffsetX;
					SettingsHolder.getInstance().translate(tempOffsetX, 0);
					offsetX += tempOffsetX;
					minOffsetX = 0;
				} else if (maxOffsetX < 0) {
					int tempOffsetX = maxOffsetX;
					SettingsHolder.getInstance().translate(-tempOffsetX, 0);
					offsetX -= tempOffsetX;
					maxOffsetX = 0;
				}
				if (minOffsetY < 0) {
					int tempOffsetY = minOffsetY;
					SettingsHolder.getInstance().translate(0, tempOffsetY);
					offsetY += tempOffsetY;
					minOffsetY = 0;
				} else if (maxOffsetY < 0) {
					int tempOffsetY = maxOffsetY;
					SettingsHolder.getInstance().translate(0, -tempOffsetY);
					offsetY -= tempOffsetY;
					maxOffsetY = 0;
				}

				// Gesture state is reset only here, on ACTION_UP and on ACTION_CANCEL (which clicks
				// nothing).
				moveCount = 0;
				pressCount = 0;
				lastPanX = 0;
				lastPanY = 0;
				twoFingerMode = false;
				dragging = false;
				scaled = false;
				scaling = false;
				swipeActive = false;
				handled = false;
				break;
			default:
				handled = false;
				break;
		}
		// On ACTION_DOWN this stores the press point that DragRunnable and the first move use.
		downX = currentX;
		downY = currentY;
		lastTouchY = currentY;

		return handled;
	}

	/**
	 * Shows either the iv_fl_default icon or the mouse layout; dragging the mouse layout
	 * is handled in {@link #onTouch} only while the mouse layout is shown.
	 */
	public void setLayoutMode(boolean locked) {
		// Locked shows the icon, sets touchMode 1, hides the mouse layout and stops the drag
		// handling in onTouch.
		layout.ivFlDefault.setVisibility(locked ? View.VISIBLE : View.GONE);
		layout.flView.touchMode = locked ? 1 : 0;
		layout.mouseLayout.setVisibility(locked ? View.GONE : View.VISIBLE);
		mouseLayoutShown = !locked;
	}

	@Override
	public void reset() {

	}

	@Override
	public void setViewSize(int width, int height) {
		// moveTo uses the new size at once; the pan limits use it only from the next recalcBounds.
		viewWidth = width;
		viewHeight = height;
	}

	@Override
	public void resetZoom() {
		scale = 1.0f;
		offsetX = 0;
		offsetY = 0;

		SettingsHolder.getInstance().setScale(scale);
		SettingsHolder.getInstance().translate(0, 0);
		// At scale 1 with zero offsets, every pan limit becomes 0.
		recalcBounds();
		layout.scaleRecover.setVisibility(View.GONE);

	}

	public void moveTo(float x, float y) {
		// Map the local touch point, shifted by the current pan, into normalized
		// remote screen coordinates and forward the absolute move to the display bridge.
		x += minOffsetX;
		y += minOffsetY;
		// With width 1000, scale 2 and no offset, minOffsetX is 500, so a touch at x 250 maps to
		// (250 + 500) / 2000 = 0.375.
		x = x / (viewWidth * scale);
		y = y / (viewHeight * scale);
		zoomBridge.moveMouse(x, y);
	}

	public void recalcBounds() {
		// The cast to int comes before the halving, so the division is integer division.
		maxPanX = (int) (viewWidth * scale - viewWidth) / 2;
		maxPanY = (int) (viewHeight * scale - viewHeight) / 2;
		minOffsetX = maxPanX - offsetX;
		maxOffsetX = maxPanX + offsetX;
		minOffsetY = maxPanY - offsetY;
		maxOffsetY = maxPanY + offsetY;
	}

	public void sendCommand(int x, int y, int vw, int button) {
		// x and y are relative motion, vw a wheel amount and button a press or release code;
		// callers pass zeros for the parts they do not use.
		zoomBridge.sendMouse(x, y, vw, button);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.scale_recover) {
			resetZoom();
		} else if (v.getId() == R.id.iv_fl_default) {
			setLayoutMode(false);
		} else if (v.getId() == R.id.iv_close) {
			// Also returns the surface to where it was before any shift made in onTouch.
			setLayoutMode(true);
			StreamActivityBinding binding = layout;
			binding.surfaceView.setTranslationY(0);
			binding.surfaceView.setTranslationX(0);
		} else if (v.getId() == R.id.iv_left) {
			// Places the cursor at the mouse layout, then sends left press and release back to
			// back.
			moveTo(layoutX, layoutY);
			sendCommand(0, 0, 0, 1);
			sendCommand(0, 0, 0, 2);
		} else if (v.getId() == R.id.iv_right) {
			sendCommand(0, 0, 0, 3);
			sendCommand(0, 0, 0, 4);
		}
	}

	public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// During a two-finger swipe, scale changes are ignored but still reported as consumed.
			if (swipeActive) {
				return true;
			}
			// Scale 2.8 with factor 1.2 gives 3.36, clamped to 3.0.
			scale *= detector.getScaleFactor();

			scale = Math.max(minScale, Math.min(scale, maxScale));
			scaling = true;
			// Back at 1 there is nothing to pan, so translation and offsets are cleared; the
			// bounds are recalculated only on finger up or resetZoom.
			if (scale == 1.f) {
				SettingsHolder.getInstance().translate(0, 0);
				offsetX = 0;
				offsetY = 0;
			}
			SettingsHolder.getInstance().setScale(scale);

			return true;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (mouseLayoutShown) {

				// Display mode 0 is handled as 4002.
				if (AppSettings.settings.getDisplayMode() == 0) {
					AppSettings.settings.setDisplayMode(4002);
				}
				SettingsHolder.getInstance().updateSetting(4100, 0);

				// Each mode moves the cursor to the layout unless shifted. Past a threshold, the
				// surface shifts by -220 vertically or -480 horizontally and the cursor follows
				// the raw event coordinate.
				switch (AppSettings.settings.getDisplayMode()) {
					case 4001:
						layoutX = layout.mouseLayout.getX();
						layoutY = layout.mouseLayout.getY();

						if (!fullDragY && !fullDragX) {
							moveTo(layoutX, layoutY);
						}
						Log.d("full--mouseLayout ", layoutX + "-------" + layoutY + " // event  :" + event.getX() + "-------" + event.getY());

						if (event.getY() > 900) {
							layout.surfaceView.setTranslationY(-220);
							layoutY = event.getY();
							moveTo(layoutX, layoutY);
							fullDragY = true;
						}
						if (event.getY() < 900 && fullDragY) {
							layout.surfaceView.setTranslationY(0);
							layoutY = layout.mouseLayout.getY();
							fullDragY = false;
						}
						// Horizontally the shift starts above 1800 but ends only below 1500, so in
						// between it stays as it was.
						if (event.getX() > 1800) {
							layout.surfaceView.setTranslationX(-480);
							layoutX = event.getX();
							moveTo(layoutX, layoutY);
							fullDragX = true;
						}
						if (event.getX() < 1500 && fullDragX) {
							layout.surfaceView.setTranslationX(0);
							layoutX = layout.mouseLayout.getX();
							fullDragX = false;
						}
						break;
					case 4002:
						layoutX = layout.mouseLayout.getX();
						layoutY = layout.mouseLayout.getY();

						if (!smallDragY && !smallDragX) {
							moveTo(layoutX, layoutY);
						}
						Log.d("real--mouseLayout ", layoutX + "-------" + layoutY + " // event  :" + event.getX() + "-------" + event.getY());

						// Mode 4002 uses 800 for the vertical threshold and 1500 both ways
						// horizontally.
						if (event.getY() > 800) {
							layout.surfaceView.setTranslationY(-220);
							layoutY = event.getY();
							moveTo(layoutX, layoutY);
							smallDragY = true;
						}
						if (event.getY() < 800 && smallDragY) {
							layout.surfaceView.setTranslationY(0);
							layoutY = layout.mouseLayout.getY();
							smallDragY = false;
						}
						if (event.getX() > 1500) {
							layout.surfaceView.setTranslationX(-480);
							layoutX = event.getX();
							moveTo(layoutX, layoutY);
							smallDragX = true;
						}
						if (event.getX() < 1500 && smallDragX) {
							layout.surfaceView.setTranslationX(0);
							layoutX = layout.mouseLayout.getX();
							smallDragX = false;
						}
						break;
				}


			}

		}
		// Returning false leaves every event unconsumed.
		return false;
	}
}
