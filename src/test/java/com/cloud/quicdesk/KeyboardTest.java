/*
 * Builds keyboard layouts from JSON with KeyboardLayoutBuilder and checks the lines
 * StreamClientImpl records when their views are touched; it also checks the stream screen's own
 * keyboard area. setUp clears the shared sent list, turns mouse mode off and clears
 * KeyboardRegistry's current keyboard. It then creates a plain activity, and each build() call
 * replaces the activity's content with a fresh RelativeLayout. Built keys become children in JSON
 * order and carry their KeyBean as the view tag, and the index-based lookups below depend on that
 * order. Key lines have the form "key <id> 1" on press and "key <id> 0" on release.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.common.base.BaseActivity;
import com.cloud.common.bean.KeyboardListBean;
import com.cloud.common.bean.StreamParamBean;
import com.cloud.stream.bean.KeyBean;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.keyboard.view.DirectionView;
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.stream.StreamActivity;
import com.cloud.stream.ui.view.rocker.view.TouchView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.keyboard.layout.KeyboardLayoutBuilder;
import app.remote.ui.AppSettings;
import app.stream.ui.KeyboardController;
import app.stream.view.StreamPresenter;
import cloud.deeplink.stream.StreamClientImpl;
import data.GamepadConfig;
import keyview.KeyButton;
import keyview.SwitchKeyButton;
import state.KeyboardRegistry;

/** Issue 8: on-screen keyboards and gamepad layouts on the stream screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * This is the same list the client singleton appends to. setUp clears it so each test compares
     * only its own lines.
     */
    static final List<String> sent = StreamClientImpl.getInstance().sent;
    Activity activity;

    @Before
    public void setUp() {
        sent.clear();
        AppSettings.mouseEnabled = false;
        KeyboardRegistry.INSTANCE.current = null;
        // A plain activity is enough to host the layouts that build() makes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Coordinates are in the view's own frame. The event is recycled once dispatched, so the view
     * must not keep it.
     */
    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Presses and lifts at (1,1), which needs views that react to a touch near their top-left
     * corner.
     */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A layout of the given keys, built in a layout on the activity's screen. */
    RelativeLayout build(String keys) {
        // The layout becomes the activity's content before any key is built into it, so the keys
        // are created inside the window's view tree.
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        // Wraps the given comma-separated key objects in a {"keys":[...]} document before parsing.
        KeyboardLayoutBuilder.buildKeyboard(layout, new Gson().fromJson("{\"keys\":[" + keys + "]}", KeyboardBean.class));
        return layout;
    }

    /**
     * With the HostSurfaceView shadow, the stream screen's SurfaceView holder returns a real
     * Surface.
     */
    @Test
    @Config(shadows = HostSurfaceView.class)
    public void streamScreenShowsDefaultGamepadThenHostAndSelectedLayouts() {
        // keyboardShown is set before the activity starts, and the config layout is then visible
        // from the first check.
        AppSettings.keyboardShown = true;
        StreamParamBean param = new StreamParamBean();
        param.setName("pc");
        // The stream screen takes its connection parameters from the INFO_KEY extra; only a name
        // is set here.
        Activity stream = Robolectric.buildActivity(StreamActivity.class, new Intent().putExtra("INFO_KEY", param)).setup().get();
        idle();
        // pages holds the presenter, whose view exposes the keyboard controller and its binding.
        StreamPresenter presenter = (StreamPresenter) ((BaseActivity) stream).pages;
        KeyboardController keyboard = presenter.getView().getKeyboardModel();
        EditKeyboardConfigLayout layout = keyboard.binding.configLayout;
        // from the start: the default gamepad, one view per key
        assertEquals(View.VISIBLE, layout.getVisibility());
        List<KeyBean> keys = KeyboardBean.getGamepad().getKeys();
        // The default gamepad produces one child view per key, and the first is a TouchView.
        assertEquals(keys.size(), layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof TouchView);
        // its toggle key (type 130) opens the on-screen keyboard, whose keys reach the client
        View toggle = layout.getChildAt(4);
        // The tag check guards the index: the fifth view of the default gamepad must be the type
        // 130 toggle.
        assertEquals(130, ((KeyBean) toggle.getTag()).getType());
        // Clearing after start-up leaves only the tap's lines to compare.
        sent.clear();
        tap(toggle);
        assertEquals(View.VISIBLE, keyboard.binding.virtualKeyboard.getVisibility());
        // The tag lookup is by the Integer 29. Tapping that key sends one press line and one
        // release line.
        tap(keyboard.binding.virtualKeyboard.findViewWithTag(29));
        assertEquals(Arrays.asList("key 29 1", "key 29 0"), sent);

        // a layout sent by the host as JSON replaces it
        presenter.onSetGamepadFromJson("{\"keys\":[{\"id\":29,\"title\":\"A\"}]}");
        // After idling, the host's one-key layout has replaced every child of the gamepad.
        idle();
        assertEquals(1, layout.getChildCount());
        assertEquals("A", ((KeyButton) layout.getChildAt(0)).getText().toString());
        // so does one selected from the list
        EventBus.getDefault().post(new KeyboardListBean("two", "{\"keys\":[{\"id\":62},{\"id\":66}]}"));
        // The count is checked right after post with no idle, so the layout is rebuilt during the
        // post call itself.
        assertEquals(2, layout.getChildCount());
        // Hiding the keyboard sets the config layout to GONE, not INVISIBLE.
        keyboard.setKeyboardVisible(false);
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void keyButtonsSendKeysMouseButtonsAndMoves() {
        // Five keys tapped in order give six lines. The id 29 key sends a press and a release, and
        // the type 130 key sends nothing.
        RelativeLayout layout = build("{\"id\":29,\"title\":\"A\"},{\"type\":1},{\"type\":6},{\"type\":101},{\"type\":130}");
        View keyboard = new View(activity);
        // This is the view id that the type 130 key hides when tapped.
        keyboard.setId(R.id.keyboard);
        layout.addView(keyboard);
        for (int i = 0; i < 5; i++) {
            tap(layout.getChildAt(i));
        }
        assertEquals(Arrays.asList("key 29 1", "key 29 0", "mouse 0 0 0 1", "mouse 0 0 0 2", "mouse 0 0 -20 0",
                "mouse 0 -4 0 0"), sent);
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void switchKeySwapsMouseButtons() {
        // A type 4 key becomes a SwitchKeyButton; its first tap turns mouse mode on and its second
        // turns it off again.
        RelativeLayout layout = build("{\"type\":4},{\"type\":1}");
        assertTrue(layout.getChildAt(0) instanceof SwitchKeyButton);
        tap(layout.getChildAt(0));
        assertTrue(AppSettings.mouseEnabled);
        tap(layout.getChildAt(1));
        tap(layout.getChildAt(0));
        assertFalse(AppSettings.mouseEnabled);
        // With the switch in use, the recorded lines end in 3 and 4 rather than the 1 and 2 the
        // plain type 1 key gave above.
        assertEquals(Arrays.asList("mouse 0 0 0 3", "mouse 0 0 0 4"), sent);
    }

    @Test
    public void directionPadsSendWasdArrowsAndMoves() {
        // Types 11 and 12 give pads whose arms send key lines (up 51, left 21). Type 123's right
        // arm sends a mouse line instead.
        RelativeLayout layout = build("{\"type\":11},{\"type\":12},{\"type\":123}");
        tap(((DirectionView) layout.getChildAt(0)).binding.upIcon);
        tap(((DirectionView) layout.getChildAt(1)).binding.leftIcon);
        tap(((DirectionView) layout.getChildAt(2)).binding.rightIcon);
        assertEquals(Arrays.asList("key 51 1", "key 51 0", "key 21 1", "key 21 0", "mouse 4 0 0 0"), sent);
    }

    @Test
    public void rockersTurnStickOffsetsIntoKeys() {
        RelativeLayout layout = build("{\"type\":13},{\"type\":121}");
        TouchView wasd = (TouchView) layout.getChildAt(0);
        // Offsets of 1000 px lie far beyond the stick's range, so the drag counts as full
        // deflection on each axis it uses.
        touch(wasd, MotionEvent.ACTION_DOWN, wasd.centerX, wasd.centerY);
        touch(wasd, MotionEvent.ACTION_MOVE, wasd.centerX + 1000, wasd.centerY - 1000);
        touch(wasd, MotionEvent.ACTION_UP, wasd.centerX, wasd.centerY);
        // Up and right press 51 then 32, and the lift releases them in that same order.
        assertEquals(Arrays.asList("key 51 1", "key 32 1", "key 51 0", "key 32 0"), sent);
        sent.clear();
        TouchView run = (TouchView) layout.getChildAt(1);
        touch(run, MotionEvent.ACTION_DOWN, run.centerX, run.centerY);
        touch(run, MotionEvent.ACTION_MOVE, run.centerX - 1000, run.centerY);
        touch(run, MotionEvent.ACTION_UP, run.centerX, run.centerY);
        // Pushing the type 121 rocker left presses 59 and then 29. The release comes in reverse
        // order, 29 before 59.
        assertEquals(Arrays.asList("key 59 1", "key 29 1", "key 29 0", "key 59 0"), sent);
        sent.clear();
        // a cancelled drag releases its keys too
        touch(wasd, MotionEvent.ACTION_DOWN, wasd.centerX, wasd.centerY);
        // The drag goes right only, so just 32 is pressed, and ACTION_CANCEL releases it as a lift
        // would.
        touch(wasd, MotionEvent.ACTION_MOVE, wasd.centerX + 1000, wasd.centerY);
        touch(wasd, MotionEvent.ACTION_CANCEL, wasd.centerX, wasd.centerY);
        assertEquals(Arrays.asList("key 32 1", "key 32 0"), sent);
    }

    @Test
    public void exportedLayoutBuildsTheSameKeys() {
        // The second constructor argument, the attribute set, is passed as null.
        EditKeyboardConfigLayout first = new EditKeyboardConfigLayout(activity, null);
        KeyboardLayoutBuilder.buildKeyboard(first, KeyboardBean.getGamepad());
        // Exports the default gamepad's built views back to JSON under the name "mine".
        String json = KeyboardLayoutBuilder.exportKeyboard(first, "mine");
        EditKeyboardConfigLayout second = new EditKeyboardConfigLayout(activity, null);
        KeyboardLayoutBuilder.buildKeyboard(second, KeyboardBean.getBeanfromJson(json));
        // Each rebuilt view must match in class, tag type, id, and translationX and width to
        // within 1 px.
        assertEquals(first.getChildCount(), second.getChildCount());
        for (int i = 0; i < first.getChildCount(); i++) {
            View a = first.getChildAt(i);
            View b = second.getChildAt(i);
            assertEquals(a.getClass(), b.getClass());
            assertEquals(((KeyBean) a.getTag()).getType(), ((KeyBean) b.getTag()).getType());
            assertEquals(a.getId(), b.getId());
            assertEquals(a.getTranslationX(), b.getTranslationX(), 1);
            assertEquals(a.getLayoutParams().width, b.getLayoutParams().width, 1);
        }
        // Exporting the rebuilt layout gives the identical JSON string, so one round trip loses
        // nothing.
        assertEquals(json, KeyboardLayoutBuilder.exportKeyboard(second, "mine"));
        // the host's JSON is also kept as the current "AutoVKB" keyboard
        assertEquals("AutoVKB", KeyboardRegistry.INSTANCE.current.getName());
        // The last stored keyboard row holds exactly the exported JSON.
        List<KeyboardListBean> rows = GamepadConfig.loadKeyboardList();
        assertEquals(json, rows.get(rows.size() - 1).getConfig());
    }
}
