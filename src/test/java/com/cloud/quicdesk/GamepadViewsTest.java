/*
 * Drives a laid-out GamePad and a standalone RockerButtonview with synthetic touch events. After
 * each event it checks the newest "pad ..." line that StreamClientImpl records. Every expected
 * line shows the combined state of all views held down so far, so the controller state is reset
 * and the sent list cleared before the pad is built. The pad is measured, laid out at 1200x600 and
 * drawn once before any touch. Every lift or cancel must bring the fields of the views it releases
 * back to zero.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.stream.SettingsHolder;
import cloud.deeplink.stream.StreamClientImpl;
import com.cloud.stream.ui.view.gamepad.GamePad;
import com.cloud.stream.ui.view.gamepad.RockerButtonview;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 10: touching each on-screen gamepad view changes the pad state the stand-in client receives. */
@RunWith(RobolectricTestRunner.class)
public class GamepadViewsTest {
    /**
     * This is the client singleton's own record of outgoing lines, so entries left by earlier
     * tests stay in it until cleared.
     */
    final List<String> sent = StreamClientImpl.getInstance().sent;

    /**
     * Dispatches one event at view-local coordinates and returns the newest recorded line, or null
     * if nothing has been sent. An event that sends nothing returns the previous line, so an
     * assertion only proves a change where its expected value differs from the one before.
     */
    String touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void touchedViewsChangePadState() {
        // Clearing both the shared controller state and the record keeps state from another test
        // out of the first expected line.
        SettingsHolder.getInstance().controller.reset();
        sent.clear();
        GamePad pad = new GamePad(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        // The exact 1200x600 size gives the children the sizes that the coordinates below assume:
        // a 150 px stick with centre 75 and a 100 px direction pad with centre 50.
        pad.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 1200, 600);
        pad.draw(new Canvas(Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888)));

        // Pressing A sets the first field. Pressing RT while A is still held keeps that field and
        // adds 255 in the third, so both views feed one shared state.
        assertEquals("pad 4096 0 0 0 0 0 0", touch(pad.buttonA, MotionEvent.ACTION_DOWN, 30, 30));      // CircleView A
        assertEquals("pad 4096 0 255 0 0 0 0", touch(pad.buttonRT, MotionEvent.ACTION_DOWN, 5, 5));     // RoundRectView RT
        assertEquals("pad 4096 0 0 0 0 0 0", touch(pad.buttonRT, MotionEvent.ACTION_UP, 5, 5));
        // Only after A is lifted as well does every field read zero.
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.buttonA, MotionEvent.ACTION_UP, 30, 30));
        assertEquals("pad 16 0 0 0 0 0 0", touch(pad.buttonStart, MotionEvent.ACTION_DOWN, 5, 5));      // START
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.buttonStart, MotionEvent.ACTION_UP, 5, 5));

        // left stick (150 px): pushed to the right edge, then released back to centre
        touch(pad.leftThumb, MotionEvent.ACTION_DOWN, 75, 75);
        // On the 150 px stick, moving from the centre (75) to x=150 reaches the right edge. The
        // fourth field becomes 32767, Short.MAX_VALUE, while the rest stay zero.
        assertEquals("pad 0 0 0 32767 0 0 0", touch(pad.leftThumb, MotionEvent.ACTION_MOVE, 150, 75));
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.leftThumb, MotionEvent.ACTION_UP, 150, 75));
        // a tap on the right stick clicks it
        touch(pad.rightThumb, MotionEvent.ACTION_DOWN, 50, 50);
        // The release line is all zeros again, so the click's press is checked by searching the
        // whole record rather than the last line.
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.rightThumb, MotionEvent.ACTION_UP, 50, 50));
        assertTrue(sent.contains("pad 128 0 0 0 0 0 0"));

        // direction pad (100 px, centre 50): right, then up
        assertEquals("pad 8 0 0 0 0 0 0", touch(pad.directionPad, MotionEvent.ACTION_DOWN, 95, 50));
        // On the 100 px pad, (95,50) lies right of the centre on the horizontal line and sets the
        // first field to 8. (50,5) lies straight above the centre and sets it to 1.
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.directionPad, MotionEvent.ACTION_UP, 95, 50));
        assertEquals("pad 1 0 0 0 0 0 0", touch(pad.directionPad, MotionEvent.ACTION_DOWN, 50, 5));

        // a cancelled gesture releases as a lift does
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.directionPad, MotionEvent.ACTION_CANCEL, 50, 5));
        // ACTION_CANCEL replaces ACTION_UP for each kind of view here. The direction pad, round
        // button, trigger and stick must all return to all-zero fields.
        touch(pad.buttonA, MotionEvent.ACTION_DOWN, 30, 30);
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.buttonA, MotionEvent.ACTION_CANCEL, 30, 30));
        touch(pad.buttonRT, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.buttonRT, MotionEvent.ACTION_CANCEL, 5, 5));
        touch(pad.leftThumb, MotionEvent.ACTION_DOWN, 75, 75);
        touch(pad.leftThumb, MotionEvent.ACTION_MOVE, 150, 75);
        assertEquals("pad 0 0 0 0 0 0 0", touch(pad.leftThumb, MotionEvent.ACTION_CANCEL, 150, 75));

        // RockerButtonview only lights the touched arm
        RockerButtonview arms = new RockerButtonview(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        // The rocker is laid out at 100x100 without a measure pass. A touch at x=5, y=50 falls on
        // the left arm.
        arms.layout(0, 0, 100, 100);
        arms.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        touch(arms, MotionEvent.ACTION_DOWN, 5, 50);
        // Only the touched arm's paint switches to FILL_AND_STROKE; the opposite arm's paint keeps
        // STROKE.
        assertEquals(Paint.Style.FILL_AND_STROKE, arms.leftPaint.getStyle());
        assertEquals(Paint.Style.STROKE, arms.rightPaint.getStyle());
    }
}
