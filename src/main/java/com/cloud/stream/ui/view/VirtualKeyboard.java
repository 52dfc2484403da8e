/*
 * Builds the whole key grid in the constructor, one horizontal row per ROWS entry, and sends every
 * key to the same onTouch handler. The key code is read back from each view's tag, so nothing else
 * maps views to codes. The listener may be set at any time; keys pressed while it is null only
 * change their pressed look.
 */
package com.cloud.stream.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.quicdesk.R;

import app.util.ScreenUtils;

/**
 * A full on-screen keyboard: rows of keys named by their KeyEvent codes (KEYCODE_ + name), each
 * reporting its down and up to the OnKeyboardListener.
 */
public class VirtualKeyboard extends LinearLayout implements View.OnTouchListener {
    /**
     * Names are separated by single spaces and must be valid KeyEvent suffixes, because each one
     * becomes "KEYCODE_" + name.
     */
    public static final String[] ROWS = {
            "ESCAPE 1 2 3 4 5 6 7 8 9 0 DEL",
            "TAB Q W E R T Y U I O P",
            "A S D F G H J K L ENTER",
            "SHIFT_LEFT Z X C V B N M COMMA PERIOD",
            "CTRL_LEFT ALT_LEFT SPACE"};

    public interface OnKeyboardListener {
        void onKeyDown(int keyCode);

        void onKeyUp(int keyCode);
    }

    public OnKeyboardListener listener;

    public VirtualKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (String name : row.split(" ")) {
                TextView key = new TextView(context);
                // Single letters and digits show as they are. Longer names keep the part before
                // the first underscore in lower case, so SHIFT_LEFT shows "shift" and ESCAPE shows
                // "escape".
                key.setText(name.length() == 1 ? name : name.split("_")[0].toLowerCase());
                key.setGravity(Gravity.CENTER);
                // Context.getColor exists from API 23; older versions read the colour through
                // Resources instead.
                key.setTextColor(Build.VERSION.SDK_INT >= 23 ? context.getColor(R.color.txt_c) : context.getResources().getColor(R.color.txt_c));
                key.setBackgroundResource(R.drawable.bg_virtual_key);
                key.setTag(KeyEvent.keyCodeFromString("KEYCODE_" + name));
                key.setOnTouchListener(this);
                // A width of 0 with a weight shares out the row. In the last row CTRL_LEFT,
                // ALT_LEFT and SPACE have weights 1, 1 and 4, so space takes four sixths of the
                // width; every key is 40 dp high.
                line.addView(key, new LayoutParams(0, ScreenUtils.Companion.dpToPx(40), name.equals("SPACE") ? 4 : 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View key, MotionEvent event) {
        int keyCode = (Integer) key.getTag();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            key.setPressed(true);
            if (listener != null) {
                listener.onKeyDown(keyCode);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            key.setPressed(false);
            if (listener != null) {
                listener.onKeyUp(keyCode);
            }
        }
        // Returning true consumes every event, so moves are swallowed and the key keeps the
        // gesture until an up or a cancel, both of which report a release.
        return true;
    }
}
