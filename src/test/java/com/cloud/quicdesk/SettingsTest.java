/*
 * Drives the stream screen's settings overlay through Robolectric, from a login to button clicks,
 * and checks what each tab writes to AppSettings, to the StreamClientImpl singleton and to the
 * settings database. Each test calls openStream first, then openOverlay before using a tab,
 * because the overlay's fragments and bindings are read only after it is shown. AppSettings is
 * shared static state, so tearDown restores it. The client singleton also keeps its state across
 * tests, so hotKeysSendKeysAndCommands clears its sent list before comparing it. idle drains the
 * main looper, so posted fragment transactions, dismissals and callbacks have run before each
 * assertion.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.common.bean.SettingsBean;
import com.cloud.stream.ui.stream.StreamActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.databinding.FragmentFrameBinding;
import app.databinding.OptionItemBinding;
import app.db.DatabaseManager;
import app.gesture.ZoomController;
import app.gesture.ZoomGestureController;
import app.remote.ui.AppSettings;
import app.remote.ui.GestureTutorialDialog;
import app.remote.ui.StreamSettingsDialog;
import app.stream.view.StreamPresenter;
import app.util.VibrationHelper;
import base.BaseDialog;
import cloud.deeplink.stream.StreamClientImpl;

/** Issue 7: the settings overlay on the stream screen, its three tabs and the saved settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class)
public class SettingsTest {
    /**
     * One client instance serves the whole process; tests read what the app sent through its sent
     * list and settings map, and play the host by calling its callback.
     */
    static final StreamClientImpl client = StreamClientImpl.getInstance();
    StreamActivity activity;
    StreamPresenter presenter;
    StreamSettingsDialog overlay;

    /** From the app's start: log in, open the stream screen. */
    void openStream() throws Exception {
        AppStart.login("pc", "pw");
        activity = (StreamActivity) AppStart.launchNext();
        presenter = (StreamPresenter) activity.pages;
        // The overlay reference is taken once, right after launch, and the later steps reopen and
        // assert on this same object.
        overlay = presenter.overlay;
    }

    /** The settings button, past the 1 s guard. */
    void openOverlay() {
        // Zeroing the static timestamp makes the next click count as the first, whatever an
        // earlier click in this process left there; without it a reopen within 1 s would only
        // toast.
        StreamPresenter.lastClickTime = 0;
        activity.findViewById(R.id.settingsIv).performClick();
        idle();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so UI work posted by a click or a host
        // callback takes effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // settings live in statics: the next test starts from defaults
        AppSettings.settings = new SettingsBean();
        AppSettings.shockEnabled = false;
        AppSettings.keyboardShown = false;
        AppSettings.privacyScreenOn = false;
    }

    @Test
    public void overlayShowsStatsClosesAndExits() throws Exception {
        openStream();
        // the first start shows the gesture tutorial and marks it shown; close closes it
        GestureTutorialDialog tutorial = (GestureTutorialDialog) activity.getSupportFragmentManager().findFragmentByTag("GestureTutorialDialog");
        assertTrue(tutorial.isVisible());
        // The first row of the settings table already has the tutorial flag set while the dialog
        // is still showing.
        assertTrue(DatabaseManager.daoSession.getSettingsBeanDao().loadAll().get(0).getIsTouchPadTips());
        tutorial.getView().findViewById(R.id.closeTv).performClick();
        idle();
        assertFalse(tutorial.isAdded());
        openOverlay();
        assertTrue(overlay.isVisible());
        // The overlay is wired to the presenter's own stream event listener.
        assertEquals(presenter.streamEventListener, overlay.listener);
        // All three tab fragments are added together, so any tab's binding can be used right after
        // opening.
        assertTrue(overlay.ctrlFragment.isAdded() && overlay.frameFragment.isAdded() && overlay.hotkeyFragment.isAdded());
        // a second click within 1 s only toasts
        activity.findViewById(R.id.settingsIv).performClick();
        assertEquals(activity.getString(R.string.toast_click_fast_error), ShadowToast.getTextOfLatestToast());

        // A host stats message: speed 123KB is shown as 123 k/s, render 55 as 55 fps, the expected
        // 3 matches received minus rendered frames (58 - 55), rtt 30 as 30 ms in the warning
        // colour, and p2p 1 as the direct connection text.
        client.callback.onMessage("{\"speed\":\"123KB\",\"fps\":{\"recieve\":58,\"render\":55},\"rtt\":30,\"p2p\":1}");
        idle();
        assertEquals("123 k/s", overlay.netSpeedView.getText().toString());
        assertEquals("55 fps", overlay.fpsView.getText().toString());
        assertEquals("3", overlay.packageView.getText().toString());
        assertEquals("30 ms", overlay.delayView.getText().toString());
        assertEquals(overlay.warnColor, overlay.delayView.getCurrentTextColor());
        assertEquals(activity.getString(R.string.direct_connect), overlay.statusView.getText().toString());

        overlay.getView().findViewById(R.id.closeTv).performClick();
        idle();
        // Closing removes the overlay but leaves the stream screen running; only the exit path
        // below finishes it.
        assertFalse(overlay.isAdded());
        assertFalse(activity.isFinishing());

        // exit asks first; back does not close the question, confirm finishes the screen
        openOverlay();
        overlay.getView().findViewById(R.id.exitTv).performClick();
        idle();
        BaseDialog ask = (BaseDialog) activity.getSupportFragmentManager().findFragmentByTag("ConnectExitDialog");
        assertTrue(ask.isVisible());
        // onKey returning true means the back key is consumed, so the question stays up until
        // confirm is pressed.
        assertTrue(ask.onKey(ask.dialog, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ask.getView().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlTabSwitchesKeyboardVibrationAndTouchMode() throws Exception {
        openStream();
        openOverlay();
        OptionItemBinding tab = overlay.ctrlFragment.binding();
        // The second radio stores mode 1002 and swaps the presenter's touch handler to
        // ZoomController at once; the first radio goes back to 1001 and ZoomGestureController.
        tab.secondRadio.performClick();
        assertEquals(1002, AppSettings.settings.getTouchMode());
        assertTrue(presenter.getView().touchModel.touchHandler instanceof ZoomController);
        tab.firstRadio.performClick();
        assertEquals(1001, AppSettings.settings.getTouchMode());
        assertTrue(presenter.getView().touchModel.touchHandler instanceof ZoomGestureController);

        // The second switch sets both the runtime flag and the stored bean; a vibrate call then
        // runs the shadow vibrator for 50 ms.
        tab.secondCheck.performClick();
        assertTrue(AppSettings.shockEnabled && AppSettings.settings.getIsShock());
        AppSettings.vibrate();
        assertEquals(50L, shadowOf(VibrationHelper.vibrator).getMilliseconds());

        // Turning the first switch on needs idle before the keyboard layout shows; turning it off
        // clears keyboardShown straight away.
        tab.firstCheck.performClick();
        idle();
        assertTrue(AppSettings.keyboardShown);
        assertTrue(presenter.getView().getBinding().configLayout.isShown());
        tab.firstCheck.performClick();
        assertFalse(AppSettings.keyboardShown);
        // a keyboard chosen from the list ticks the switch again
        EventBus.getDefault().post(new KeyboardListBean("two", "{\"keys\":[{\"id\":62}]}"));
        assertTrue(tab.firstCheck.isChecked());
    }

    @Test
    public void qualityTabSendsQualityAndDisplayMode() throws Exception {
        openStream();
        openOverlay();
        FragmentFrameBinding tab = overlay.frameFragment.binding();
        // Each row holds the quality view, the quality mode stored in settings, the value client
        // setting 4099 must receive, and the toast text id; auto sends 0.
        Object[][] cases = {{tab.qualityAuto, 3001, 0, R.string.toast_change_auto}, {tab.quality2, 3002, 2000000, R.string.toast_change_2m},
                {tab.quality5, 3003, 5000000, R.string.toast_change_5m}, {tab.quality10, 3004, 10000000, R.string.toast_change_10m}};
        for (Object[] c : cases) {
            ((TextView) c[0]).performClick();
            assertEquals(c[1], AppSettings.settings.getQualityMode());
            assertEquals(c[2], client.settings.get(4099));
            assertEquals(activity.getString((Integer) c[3]), ShadowToast.getTextOfLatestToast());
        }
        // Only the stored display mode is checked here; the surface layout each mode produces is
        // checked in TouchModesTest.
        tab.displayFill.performClick();
        assertEquals(4001, AppSettings.settings.getDisplayMode());
        tab.displayReal.performClick();
        assertEquals(4002, AppSettings.settings.getDisplayMode());
    }

    @Test
    public void hotKeysSendKeysAndCommands() throws Exception {
        openStream();
        // This is the client's live list, so later clicks keep appending to it.
        List<String> sent = client.sent;
        // lock and desktop: key chords, pressed in order and released in reverse
        sent.clear();
        // clickHotKey reopens the overlay on each call, so each click works whether or not the
        // previous hot key left it open.
        clickHotKey(1);
        clickHotKey(3);
        assertEquals(Arrays.asList("key 171 1", "key 40 1", "key 40 0", "key 171 0",
                "key 171 1", "key 32 1", "key 32 0", "key 171 0"), sent);
        // switch screen and privacy on go straight to the client
        clickHotKey(4);
        // Position 4 writes 0 under key 4107 and position 5 writes 1 under key 4106, with no
        // dialog in between.
        assertEquals(0, client.settings.get(4107));
        clickHotKey(5);
        assertEquals(1, client.settings.get(4106));
        // shut down and restart ask first
        int[][] confirmed = {{0, 4105, R.string.are_you_sure_you_want_to_turn_it_off}, {2, 4104, R.string.are_you_sure_you_want_to_restart}};
        for (int[] c : confirmed) {
            // Removing the key first lets the assertFalse below show that nothing reached the
            // client before the user confirms.
            client.settings.remove(c[1]);
            clickHotKey(c[0]);
            assertFalse(client.settings.containsKey(c[1]));
            // This question is a child of the hotkey fragment, tagged BaseDialog, while the exit
            // question sits in the activity's fragment manager.
            BaseDialog ask = (BaseDialog) overlay.hotkeyFragment.getChildFragmentManager().findFragmentByTag("BaseDialog");
            assertEquals(activity.getString(c[2]), ((TextView) ask.getView().findViewById(R.id.dialog_message)).getText().toString());
            ask.getView().findViewById(R.id.dialog_confirm).performClick();
            idle();
            // After confirm the key holds 0 and the overlay has been dismissed.
            assertEquals(0, client.settings.get(c[1]));
            assertFalse(overlay.isAdded());
        }
    }

    /** Opens the overlay and clicks the hot key at the position. */
    void clickHotKey(int position) {
        openOverlay();
        // RecyclerView children are only the laid-out rows, so positions 0 to 5 must all be laid
        // out for getChildAt to find them.
        RecyclerView list = overlay.hotkeyFragment.binding().recyclerView;
        list.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void settingsAreSavedAndReappliedAtTheNextStart() throws Exception {
        openStream();
        openOverlay();
        overlay.frameFragment.binding().quality10.performClick();
        overlay.frameFragment.binding().displayFill.performClick();
        overlay.ctrlFragment.binding().secondRadio.performClick();
        overlay.getView().findViewById(R.id.closeTv).performClick();
        idle();
        // saved when the overlay goes: the one row in the database
        List<SettingsBean> rows = DatabaseManager.daoSession.getSettingsBeanDao().loadAll();
        // The table holds a single row, the same one that carries the tutorial flag from the first
        // start.
        assertEquals(1, rows.size());
        assertEquals(3004, rows.get(0).getQualityMode());
        assertEquals(4001, rows.get(0).getDisplayMode());
        assertEquals(1002, rows.get(0).getTouchMode());

        // a new start reads the row and applies it once the stream runs (0x1006, DelayedTask 0)
        AppSettings.settings = DatabaseManager.daoSession.getSettingsBeanDao().queryBuilder().limit(1).list().get(0);
        activity.finish();
        // Clearing the client settings makes the 4099 check below depend on the relaunched session
        // alone.
        client.settings.clear();
        openStream();
        // The restored row has the tutorial flag set, so the tutorial does not open again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GestureTutorialDialog"));
        // Before the ready event the default handler is still in place despite the saved 1002; the
        // saved touch mode and quality take effect only after it.
        assertTrue(presenter.getView().touchModel.touchHandler instanceof ZoomGestureController);
        client.callback.onStreamEvent(0x1006, 0, 0);
        idle();
        assertEquals(10000000, client.settings.get(4099));
        assertTrue(presenter.getView().touchModel.touchHandler instanceof ZoomController);
        // the overlay shows the saved choices
        openOverlay();
        // The radios reflect the restored bean when the overlay opens again.
        assertTrue(overlay.frameFragment.binding().quality10.isChecked());
        assertTrue(overlay.frameFragment.binding().displayFill.isChecked());
        assertTrue(overlay.ctrlFragment.binding().secondRadio.isChecked());
    }
}
