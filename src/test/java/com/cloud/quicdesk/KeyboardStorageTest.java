/*
 * Exercises the keyboard storage screen reached through the ARouter path "/stream/storage" and the
 * same list shown as a KeyboardListDialog. It also covers the editor dialog, EditKeyboardActivity
 * and PreviewActivity, checking both the views and the rows in DatabaseManager's KeyboardListBean
 * table. Layouts are stored as JSON config strings: ONE_KEY holds a single key, and saved() writes
 * a named bean before a screen opens. The helpers find a list row by its shown name, idle the main
 * looper and fetch the first fragment of a given type, and drag a view with a down, move and up
 * sequence. Tests idle after clicks whose results they then check.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cloud.common.bean.KeyboardListBean;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.edit.EditKeyboardActivity;
import com.cloud.stream.ui.preview.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseManager;
import app.remote.ui.AppSettings;
import app.storage.keyboard.KeyboardListDialog;
import base.BaseDialog;
import editor.KeyboardEditDialog;
import previewpage.PreviewFragment;
import state.KeyboardRegistry;

/** Issue 9: the keyboard storage list (page and dialog), the editors and the preview. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStorageTest {
    /**
     * A layout with one key (id 29, title "A"), used as the config of every bean these tests save
     * or preview.
     */
    static final String ONE_KEY = "{\"type\":0,\"title\":\"A\",\"keys\":[{\"id\":29,\"type\":0,\"title\":\"A\","
            + "\"x\":0.1,\"y\":0.1,\"w\":0.05,\"h\":0.05}]}";

    /**
     * The bean is written to the database at once. Each test calls this before opening a screen,
     * so the row is there when the screen shows its list.
     */
    static KeyboardListBean saved(String name) {
        KeyboardListBean bean = new KeyboardListBean(name, ONE_KEY);
        KeyboardListBean.save(bean);
        return bean;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the route /stream/storage names. */
    static FragmentActivity openStorage() {
        // Builds a postcard for the route path only; its destination class is still unset here.
        Postcard route = ARouter.getInstance().build("/stream/storage");
        // completion resolves the path against ARouter's route table and fills in the destination,
        // which the next line reads.
        LogisticsCenter.completion(route);
        // asSubclass throws a ClassCastException if the route leads to something other than a
        // FragmentActivity. setup() takes the activity through create, start and resume.
        FragmentActivity page = Robolectric.buildActivity(route.getDestination().asSubclass(FragmentActivity.class)).setup().get();
        idle();
        return page;
    }

    /** The row of the list showing a name. */
    static View row(View list, String name) {
        // Only the rows the RecyclerView currently has as children are searched. A deleted row,
        // and any row not bound to a child view, gives null.
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Each row is expected to hold a TextView with id name; a row without one throws a
            // NullPointerException here.
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling first runs fragment transactions that a click committed, so a dialog just shown
        // is already in the manager.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // No fragment of the type was found, even after idling.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void drag(View view, float dx) {
        // All three events share one time and the same y. With dx=0 the sequence is a tap at
        // (100,100) in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void storage_lists_deletes_after_confirm_and_use_selects() throws Exception {
        saved("one");
        saved("two");
        FragmentActivity page = openStorage();
        View screen = page.getWindow().getDecorView();
        // Two saved beans give two items; this holds only if the table starts empty for each test.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // delete asks first, then removes the row and the database row
        row(screen, "two").findViewById(R.id.delete).performClick();
        // The delete click does not remove anything yet. It shows a BaseDialog with the
        // confirm-delete text, and the row stays until dialog_confirm is clicked.
        BaseDialog confirm = shown(page, BaseDialog.class);
        assertEquals(page.getString(R.string.confirm_delete_key_tips), confirm.message);
        confirm.getView().findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertNull(row(screen, "two"));
        // Both the list row and the database row are gone, leaving only "one".
        assertEquals(1, DatabaseManager.daoSession.getKeyboardListBeanDao().loadAll().size());

        // the same list as a dialog; use there selects the keyboard and closes dialog and page
        new KeyboardListDialog().show(page);
        // Clicking use in the dialog makes "one" the current keyboard and sets
        // AppSettings.keyboardShown. It also dismisses the dialog and finishes the storage page
        // beneath it.
        KeyboardListDialog dialog = shown(page, KeyboardListDialog.class);
        row(dialog.getView(), "one").findViewById(R.id.use).performClick();
        idle();
        assertEquals("one", KeyboardRegistry.INSTANCE.current.getName());
        assertTrue(AppSettings.keyboardShown);
        assertFalse(dialog.isAdded());
        assertTrue(page.isFinishing());
    }

    @Test
    public void add_opens_editor_dialog_which_adds_moves_resizes_and_saves() throws Exception {
        FragmentActivity page = openStorage();
        // The add button opens a KeyboardEditDialog.
        page.findViewById(R.id.addKey).performClick();
        KeyboardEditDialog editor = shown(page, KeyboardEditDialog.class);
        View root = editor.getView();
        ((TextView) root.findViewById(R.id.addHotKeyName)).setText("mine");
        // add, then mouse_check, reveals the mouse panel; clicking its first child places one key
        // in the root container. That key is saved with type 1.
        root.findViewById(R.id.add).performClick();
        root.findViewById(R.id.mouse_check).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mouse_panel).getVisibility());
        ViewGroup mouse = root.findViewById(R.id.mouse_panel);
        mouse.getChildAt(0).performClick();
        idle();
        ViewGroup keys = root.findViewById(R.id.root);
        assertEquals(1, keys.getChildCount());

        View key = keys.getChildAt(0);
        float x = key.getTranslationX();
        // An 80 px drag moves the key, so its translationX changes by more than half a pixel.
        drag(key, 80);
        assertNotEquals(x, key.getTranslationX(), 0.5f);
        // A zero-length drag counts as a tap: it selects the key and shows optionLayout, where
        // size_up widens the key's layout params.
        drag(key, 0); // a tap selects it
        assertEquals(View.VISIBLE, root.findViewById(R.id.optionLayout).getVisibility());
        int width = key.getLayoutParams().width;
        root.findViewById(R.id.size_up).performClick();
        assertTrue(key.getLayoutParams().width > width);

        root.findViewById(R.id.save).performClick();
        idle();
        // This test saves nothing else, so the first row is the editor's save.
        KeyboardListBean saved = DatabaseManager.daoSession.getKeyboardListBeanDao().loadAll().get(0);
        assertEquals("mine", saved.getName());
        assertEquals(1, KeyboardBean.get(saved).getKeys().size());
        assertEquals(1, KeyboardBean.get(saved).getKeys().get(0).getType());
        // After saving, the storage list also shows a row named "mine".
        assertTrue(row(page.getWindow().getDecorView(), "mine") != null);
    }

    @Test
    public void edit_page_deletes_adds_and_saves_the_given_keyboard() throws Exception {
        KeyboardListBean bean = saved("edit me");
        // The bean to edit is passed as a Parcelable extra under INFO_KEY.
        EditKeyboardActivity page = Robolectric.buildActivity(EditKeyboardActivity.class,
                new Intent().putExtra("INFO_KEY", bean)).setup().get();
        idle();
        ViewGroup keys = page.findViewById(R.id.root);
        assertEquals(1, keys.getChildCount());
        // A tap selects the only key, so delete_key removes that key from the container.
        drag(keys.getChildAt(0), 0);
        page.findViewById(R.id.delete_key).performClick();
        assertEquals(0, keys.getChildCount());

        page.findViewById(R.id.add).performClick();
        page.findViewById(R.id.keyboard_check).performClick();
        ViewGroup keyboard = page.findViewById(R.id.keyboard);
        // Takes the second key of the second row of the on-screen keyboard. A single ACTION_DOWN
        // on it adds a key to the layout without an up event.
        View q = ((ViewGroup) keyboard.getChildAt(1)).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        q.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertEquals(1, keys.getChildCount());

        page.findViewById(R.id.save).performClick();
        assertTrue(page.isFinishing());
        // Loading by the id the bean received when saved shows the page updated that same row
        // rather than adding a new one.
        KeyboardListBean row = DatabaseManager.daoSession.getKeyboardListBeanDao().load(bean.getId());
        assertEquals(45, KeyboardBean.get(row).getKeys().get(0).getId()); // KEYCODE_Q
    }

    @Test
    public void preview_builds_the_given_keyboard() throws Exception {
        PreviewActivity page = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("INFO_KEY", new KeyboardListBean("shown", ONE_KEY))).setup().get();
        idle();
        // pages holds the fragment the activity shows, here a PreviewFragment whose binding
        // exposes its views.
        PreviewFragment preview = (PreviewFragment) page.pages;
        assertEquals(1, preview.binding.itemLayout.getChildCount());
        assertEquals("shown", preview.binding.titleText.getText().toString());
        // the box selects the shown keyboard and is checked the next time it is shown
        assertFalse(preview.binding.selectCheckBox.isChecked());
        // Checking the box makes "shown" the current keyboard, sets keyboardShown and stores the
        // bean as the first database row.
        preview.binding.selectCheckBox.performClick();
        assertEquals("shown", KeyboardRegistry.INSTANCE.current.getName());
        assertTrue(AppSettings.keyboardShown);
        assertEquals("shown", DatabaseManager.daoSession.getKeyboardListBeanDao().loadAll().get(0).getName());
        // The icon click finishes the preview page.
        preview.binding.iconImage.performClick();
        assertTrue(page.isFinishing());
        // A fresh bean with the same name and config opens with the box already checked.
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("INFO_KEY", new KeyboardListBean("shown", ONE_KEY))).setup().get();
        assertTrue(((PreviewFragment) again.pages).binding.selectCheckBox.isChecked());
    }
}
