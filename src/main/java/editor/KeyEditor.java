package editor;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyBean;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.keyboard.view.EditKeyboardConfigLayout;
import com.cloud.stream.ui.view.VirtualKeyboard;
import com.google.gson.Gson;

import app.keyboard.layout.KeyboardLayoutBuilder;
import app.util.ScreenUtils;
import keyview.KeyEditable;
import touch.EditTouchListener;

/**
 * The editing shared by the edit page (activity_edit_keyboard) and the edit dialog
 * (dialog_edit_keyboard); both layouts carry the same ids. The keys are built into the
 * EditKeyboardConfigLayout (@id/root) with edit touch listeners: a drag moves a key, a tap selects
 * it and shows its size (@id/optionLayout) and delete (@id/delete_layout) panels. The add panel
 * (@id/addHotKeyLayout) shows the mouse keys, the rockers and the virtual keyboard, whose entries
 * add keys; save stores the name (@id/addHotKeyName) and the exported layout in the bean.
 */
public abstract class KeyEditor implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        VirtualKeyboard.OnKeyboardListener {
    /** Key types of the entries of item_add_key_mouse and item_add_key_rocker, in their order. */
    static final int[] MOUSE_TYPES = {1, 2, 4, 5, 6};
    static final int[] ROCKER_TYPES = {13, 15, 11};

    public final View root;
    public final EditKeyboardConfigLayout layout;
    public final KeyboardListBean bean;
    public View selected;

    public KeyEditor(View root, KeyboardListBean bean) {
        this.root = root;
        this.layout = root.findViewById(R.id.root);
        this.bean = bean;
        ((TextView) root.findViewById(R.id.addHotKeyName)).setText(bean.getName());
        ((VirtualKeyboard) root.findViewById(R.id.keyboard)).setOnKeyboardListener(this);
        for (int panel : new int[]{R.id.mouse_panel, R.id.rocker_panel}) {
            ViewGroup group = root.findViewById(panel);
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setOnClickListener(this);
            }
        }
        build(KeyboardBean.get(bean));
    }

    /** Puts a newly added key at the next free place (DeferredAction 1 or 2, posted on the key). */
    public abstract void place(View key);

    /** Leaves the editor; saved tells whether the bean was just saved. */
    public abstract void finish(boolean saved);

    public final void build(KeyboardBean keyboard) {
        KeyboardLayoutBuilder.buildKeyboard(layout, keyboard);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View key = layout.getChildAt(i);
            if (key instanceof KeyEditable) {
                ((KeyEditable) key).applyTouchListener(new EditTouchListener());
            } else {
                key.setOnTouchListener(new EditTouchListener());
            }
            // the parts of a direction pad leave the touches to the pad
            if (key instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) key).getChildCount(); j++) {
                    ((ViewGroup) key).getChildAt(j).setOnTouchListener(null);
                }
            }
            key.setOnClickListener(this);
        }
        select(null);
    }

    /** Rebuilds the layout as it stands plus one new key, and places that key. */
    public final void addKey(int id, int type, String title) {
        KeyboardBean keyboard = new Gson().fromJson(KeyboardLayoutBuilder.exportKeyboard(layout, ""), KeyboardBean.class);
        KeyBean key = new KeyBean();
        key.setId(id);
        key.setType(type);
        key.setTitle(title);
        keyboard.getKeys().add(key);
        build(keyboard);
        place(layout.getChildAt(layout.getChildCount() - 1));
    }

    public final void select(View key) {
        selected = key;
        int visibility = key != null ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.optionLayout).setVisibility(visibility);
        root.findViewById(R.id.delete_layout).setVisibility(visibility);
    }

    public final void save() {
        String name = ((TextView) root.findViewById(R.id.addHotKeyName)).getText().toString();
        bean.setName(name);
        bean.setConfig(KeyboardLayoutBuilder.exportKeyboard(layout, name));
        KeyboardListBean.save(bean);
        finish(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int step = ScreenUtils.Companion.dpToPx(5.0f);
        if (id == R.id.back) {
            finish(false);
        } else if (id == R.id.save) {
            save();
        } else if (id == R.id.add) {
            root.findViewById(R.id.addHotKeyLayout).setVisibility(View.VISIBLE);
        } else if (id == R.id.add_close) {
            root.findViewById(R.id.addHotKeyLayout).setVisibility(View.GONE);
            for (int check : new int[]{R.id.mouse_check, R.id.rocker_check, R.id.keyboard_check}) {
                ((CompoundButton) root.findViewById(check)).setChecked(false);
            }
        } else if (id == R.id.keyboard) {
            ((CompoundButton) root.findViewById(R.id.keyboard_check)).setChecked(false);
        } else if (id == R.id.size_down || id == R.id.size_up) {
            if (selected instanceof KeyEditable) {
                ((KeyEditable) selected).resizeBy(id == R.id.size_up ? step : -step, id == R.id.size_up ? step : -step);
            }
        } else if (id == R.id.delete_key) {
            layout.removeView(selected);
            select(null);
        } else if (v.getParent() == layout) {
            select(v);
        } else {
            ViewGroup panel = (ViewGroup) v.getParent();
            int[] types = panel.getId() == R.id.mouse_panel ? MOUSE_TYPES : ROCKER_TYPES;
            addKey(0, types[panel.indexOfChild(v)], ((TextView) v).getText().toString());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        int visibility = checked ? View.VISIBLE : View.GONE;
        if (id == R.id.mouse_check) {
            root.findViewById(R.id.mouse_panel).setVisibility(visibility);
        } else if (id == R.id.rocker_check) {
            root.findViewById(R.id.rocker_panel).setVisibility(visibility);
        } else if (id == R.id.keyboard_check) {
            root.findViewById(R.id.virtualKeyboard).setVisibility(visibility);
        } else if (checked && selected instanceof KeyEditable) {
            // the size presets of the dialog: small or large
            ((KeyEditable) selected).applySizeAndText(id == R.id.size_small ? 3 : 7, ((KeyBean) selected.getTag()).getTitle());
        }
    }

    @Override
    public void onKeyDown(int keyCode) {
        addKey(keyCode, 0, KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", ""));
    }

    @Override
    public void onKeyUp(int keyCode) {
    }
}
