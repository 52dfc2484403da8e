/*
 * Plays finger gestures on the stream surface in each touch mode and checks the mouse, move and
 * wheel messages the StreamClientImpl singleton records, along with its scale and offset, and how
 * the surface is sized for a stream. openStream logs in, launches the screen and sends the ready
 * event before clearing the sent list, so each check starts from the gesture alone. wait advances
 * the main looper's clock, which is how timed steps such as the delayed button release and the
 * long press are reached. tearDown resets the static settings and mode flags that the gestures and
 * host events change.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cloud.common.bean.SettingsBean;
import com.cloud.stream.ui.stream.StreamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.databinding.StreamActivityBinding;
import app.gesture.ZoomController;
import app.gesture.ZoomGestureController;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.stream.view.StreamPresenter;
import cloud.deeplink.stream.StreamClientImpl;

/** Issue 6: the touch modes 1001/1002 on the stream surface and the display sizing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class)
public class TouchModesTest {
    static final StreamClientImpl client = StreamClientImpl.getInstance();
    StreamActivity activity;
    StreamPresenter presenter;
    StreamActivityBinding screen;

    /** From the app's start: log in, open the stream screen, the host reports it ready (0x1006). */
    void openStream() throws Exception {
        AppStart.login("pc", "pw");
        activity = (StreamActivity) AppStart.launchNext();
        presenter = (StreamPresenter) activity.pages;
        screen = presenter.getView().getBinding();
        client.callback.onStreamEvent(0x1006, 0, 0);
        // wait(0) runs what the ready event posted without moving the clock.
        wait(0);
        client.sent.clear();
    }

    /** A touch on the stream surface; xy holds one (x, y) per pointer. */
    void touch(int action, float... xy) {
        // n pointers come from 2n values, with pointer ids 0 to n-1, all fingers, on the
        // touchscreen source.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has down and event time 0, so the time between steps comes only from wait.
        screen.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    static void wait(int ms) {
        // idleFor moves the looper clock ahead and runs whatever falls due, so wait(20) passes a
        // 16 ms release but not a 300 ms long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What the gestures sent to the client since the last call. */
    static List<String> sent() {
        // The list is copied before clearing, because a view over the live list would empty along
        // with it.
        List<String> out = Arrays.asList(client.sent.toArray(new String[0]));
        client.sent.clear();
        return out;
    }

    /** Two fingers tap, pinch open (zoom) and swipe down (wheel 2 * 20 per step). */
    void twoFingerTapPinchSwipe() {
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // OR-ing 1 << 8 puts pointer index 1 into the action's index bits, marking the second
        // finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 200, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 200, 200, 200);
        touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 100, 200, 200, 200);
        touch(MotionEvent.ACTION_UP, 100, 200);
        wait(20);
        // A two-finger tap sends the same pair that the iv_right button sends.
        assertEquals(Arrays.asList("mouse 0 0 0 3", "mouse 0 0 0 4"), sent());

        // The fingers start 200 px apart and end 320 px apart, a ratio of 1.6; the check only
        // requires the scale to be above 1.2 and at most 3.
        touch(MotionEvent.ACTION_DOWN, 60, 235);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 60, 235, 260, 235);
        for (int d = 20; d <= 60; d += 20) {
            touch(MotionEvent.ACTION_MOVE, 60 - d, 235, 260 + d, 235);
        }
        touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 0, 235, 320, 235);
        touch(MotionEvent.ACTION_UP, 0, 235);
        wait(100);
        assertTrue(client.scale > 1.2f && client.scale <= 3f);
        assertEquals(0, sent().size());

        // Both fingers move down together by 120 px in six steps of 20; the check needs at least
        // two wheel messages, each of 40.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 200, 100);
        for (int y = 120; y <= 220; y += 20) {
            touch(MotionEvent.ACTION_MOVE, 100, y, 200, y);
        }
        touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 100, 220, 200, 220);
        touch(MotionEvent.ACTION_UP, 100, 220);
        wait(100);
        List<String> swipe = sent();
        assertTrue(swipe.size() >= 2 && swipe.stream().allMatch("mouse 0 0 40 0"::equals));
    }

    @After
    public void tearDown() {
        AppSettings.settings = new SettingsBean();
        // Host events and gestures change these statics, so both are set back to true.
        ZoomController.translateMode = true;
        ZoomGestureController.panEnabled = true;
    }

    @Test
    public void gestureMode1001IsTheDefault() throws Exception {
        openStream();
        ZoomGestureController touch = (ZoomGestureController) presenter.getView().touchModel.touchHandler;
        assertEquals(touch, DisplayController.INSTANCE.touchHandler);
        // The absolute move is the touch point divided by the view size, so (100, 200) becomes
        // fractions of the width and height.
        String at100x200 = "move " + 100f / touch.viewWidth + " " + 200f / touch.viewHeight;

        // tap: absolute move, left down, left up 16 ms later
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_UP, 100, 200);
        wait(20);
        assertEquals(Arrays.asList(at100x200, "mouse 0 0 0 1", "mouse 0 0 0 2"), sent());

        // long press (300 ms) drags
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // Holding the finger down for 300 ms turns the press into a drag: the left button goes
        // down at the start point, and the move and release follow the finger.
        wait(300);
        touch(MotionEvent.ACTION_MOVE, 150, 250);
        touch(MotionEvent.ACTION_UP, 150, 250);
        assertEquals(Arrays.asList(at100x200, "mouse 0 0 0 1",
                "move " + 150f / touch.viewWidth + " " + 250f / touch.viewHeight, "mouse 0 0 0 2"), sent());
        // a cancelled press neither drags later nor clicks; a cancelled drag releases the button
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_CANCEL, 100, 200);
        wait(300);
        assertEquals(0, sent().size());
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        wait(300);
        touch(MotionEvent.ACTION_CANCEL, 100, 200);
        assertEquals(Arrays.asList(at100x200, "mouse 0 0 0 1", "mouse 0 0 0 2"), sent());

        twoFingerTapPinchSwipe();

        // zoomed in, one finger pans (1.2 x 10 px)
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        for (int x = 170; x <= 210; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, 235);
        }
        touch(MotionEvent.ACTION_UP, 210, 235);
        assertEquals(12, client.offsetX);
        assertEquals(0, sent().size());

        // mouse-layout buttons
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals(Arrays.asList("mouse 0 0 0 3", "mouse 0 0 0 4"), sent());
        activity.findViewById(R.id.scale_recover).performClick();
        // scale_recover puts the scale back to 1.
        assertEquals(1f, client.scale, 0f);
    }

    @Test
    public void pointerMode1002() throws Exception {
        // The mode is set on the static bean before launch, so the screen starts in 1002 and sets
        // client key 4100 to 2.
        AppSettings.settings.setTouchMode(1002);
        openStream();
        assertTrue(presenter.getView().touchModel.touchHandler instanceof ZoomController);
        assertEquals(2, client.settings.get(4100));

        // tap: left down, left up 16 ms later
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_UP, 100, 200);
        wait(100);
        // Unlike 1001, the tap sends no absolute move before the clicks.
        assertEquals(Arrays.asList("mouse 0 0 0 1", "mouse 0 0 0 2"), sent());

        // long press, the on-screen pointer moves the remote one, lifting releases
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        wait(300);
        touch(MotionEvent.ACTION_MOVE, 120, 210);
        touch(MotionEvent.ACTION_UP, 120, 210);
        wait(100);
        List<String> drag = sent();
        assertEquals("mouse 0 0 0 1", drag.get(0));
        assertTrue(drag.get(1).startsWith("move "));
        assertEquals("mouse 0 0 0 2", drag.get(drag.size() - 1));

        twoFingerTapPinchSwipe();

        // zoomed in, the pointer pushed to the left edge pans
        touch(MotionEvent.ACTION_DOWN, 300, 235);
        // The pointer is pushed from 300 past the left edge to -20 in steps of 40; the check only
        // needs the pan offset to grow.
        for (int x = 260; x >= -20; x -= 40) {
            touch(MotionEvent.ACTION_MOVE, x, 235);
        }
        touch(MotionEvent.ACTION_UP, -20, 235);
        wait(100);
        assertTrue(client.offsetX > 0);
        // Discards the messages sent during the edge pan.
        sent();

        // the host switches to the relative mouse: moves are sent as deltas (1.15 x)
        client.callback.onStreamEvent(0x2002, 0, 0);
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 120, 210);
        assertEquals(Arrays.asList("mouse 23 11 0 0"), sent());
        touch(MotionEvent.ACTION_UP, 120, 210);
    }

    @Test
    public void displaySizing() throws Exception {
        openStream();
        // 4002 (real size): a 1280x720 stream fits the 320x470 screen at its aspect
        client.callback.onStreamEvent(0x1005, 1280, 720);
        wait(0);
        ViewGroup.LayoutParams surface = screen.surfaceView.getLayoutParams();
        assertEquals(320, surface.width);
        assertEquals(180, surface.height);
        // flView shares the very same layout params object, and the gesture controller's view
        // height follows the new size.
        assertEquals(surface, screen.flView.getLayoutParams());
        assertEquals(180, ((ZoomGestureController) DisplayController.INSTANCE.touchHandler).viewHeight);

        // 4001 (fill) from the settings overlay
        StreamPresenter.lastClickTime = 0;
        activity.findViewById(R.id.settingsIv).performClick();
        wait(0);
        presenter.overlay.frameFragment.binding().displayFill.performClick();
        wait(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.surfaceView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.surfaceView.getLayoutParams().height);
        assertEquals(470, DisplayController.INSTANCE.screenHeight);
        // the mouse panel dragged low shifts the stream up; dragged back up, the stream returns
        screen.flView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        assertEquals(-220, screen.surfaceView.getTranslationY(), 0);
        screen.flView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertEquals(0, screen.surfaceView.getTranslationY(), 0);

        // back to 4002: the stored stream size lays the surface out again
        presenter.overlay.frameFragment.binding().displayReal.performClick();
        wait(0);
        assertEquals(320, screen.surfaceView.getLayoutParams().width);
        assertEquals(180, screen.surfaceView.getLayoutParams().height);
        assertFalse(activity.isFinishing());
    }
}
