/*
 * Forwards what the user types into one text field to the remote stream as key input, then clears
 * the field so each edit holds only new text. onTextChanged sends text that fits a fixed character
 * class one character at a time through CharKeyMap. Other text that is not Korean or Japanese is
 * passed with code 4103 to StreamClientImpl, followed by a Ctrl+V key sequence. Korean and
 * Japanese text is handled by afterTextChanged, which waits until the IME stops composing and then
 * uses the same Ctrl+V path. Enter and Delete are forwarded separately, and initViews must run
 * before any edit because it assigns inputField.
 */
package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cloud.deeplink.stream.StreamClientImpl;

import com.cloud.quicdesk.R;

import app.stream.SettingsHolder;
import base.BaseDialog;
import keymap.CharKeyMap;
import keyboard.ShowKeyboardTask;
import app.input.KeySender;

import java.util.regex.Pattern;

public final class InputDialog extends BaseDialog {
    /**
     * Assigned in initViews; the watcher and listeners all read it, so they depend on initViews
     * having run.
     */
    public EditText inputField;
    public final KeySender keySender = new KeySender();
    public final TextWatcher textWatcher = new TextWatcher() {
        // Only the first char's Unicode block is tested, so "aí•œ" returns false and "í•œa"
        // returns true.
        public static boolean isKorean(String str) {
            if (str == null || str.isEmpty()) return false;
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(str.charAt(0));
            return unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B;
        }

        // Like isKorean this checks only the first char; CJK_UNIFIED_IDEOGRAPHS also covers
        // Chinese han characters, which therefore take the same path.
        public static boolean isJapanese(String str) {
            if (str == null || str.isEmpty()) return false;
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(str.charAt(0));
            return unicodeBlock == Character.UnicodeBlock.HIRAGANA ||
                    unicodeBlock == Character.UnicodeBlock.KATAKANA ||
                    unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS ||
                    unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean found;
            String text;
            Log.d("dlc", "onTextChanged start" + start + " before:" + before + " count:" + count + "-" + s.toString());
            // A count of 0 means nothing was inserted, as with a pure deletion or the setText("")
            // below, so no input is sent.
            if (count != 0) {
                try {
                    // The inserted text past the replaced length: from start + before to start + count.
                    text = s.subSequence(start + before, start + count).toString();
                    Log.d("dlc", "onTextChanged: " + text);
                    // If the IME replaces "ab" (start 0, before 2) with "abc" (count 3), text is
                    // "c"; when count equals before the slice is empty and nothing is sent.
                    if (text.length() <= 0) {
                        return;
                    }

                    // Leaves these scripts to afterTextChanged, which sends them only once
                    // composition ends.
                    if (isKorean(text) || isJapanese(text)) {
                        Log.d("dlc", "Detected Korean input, skip onTextChanged processing.");
                        return;
                    }

                    CharKeyMap charKeyMap = new CharKeyMap();
                    // The whole text must match. Inside the class '+-=' is a range from '+' to
                    // '=', so ',', '.', '<' and the digits are covered too, while space and '('
                    // are not, so "a b" takes the paste branch.
                    found = Pattern.compile("^[A-Za-z0-9`~!@#$%^&*_+-=+$\\\\{}|;':\\\",./?]+$").matcher(text).find();

                    if (found) {
                        // send each character as its mapped key events
                        char[] charArray = text.toCharArray();
                        for (int i = 0; i < charArray.length; i++) {
                            char c = charArray[i];
                            // A character the pattern accepts but keyMap lacks is dropped with
                            // nothing sent.
                            if (charKeyMap.keyMap.containsKey(Character.valueOf(c))) {
                                CharKeyMap.sendKeys(charKeyMap.keyMap.get(Character.valueOf(c)), 0);
                            }
                        }
                    } else {
                        // The text goes to the stream client under the SettingsHolder lock, and
                        // the Ctrl+V below is sent only after that call returns.
                        synchronized (SettingsHolder.getInstance().lock) {
                            StreamClientImpl.getInstance().nativeUpdateSettings(4103, text);
                        }

                        // Ctrl+V key sequence. Order matters: Ctrl goes down first and up last, so
                        // it stays held while V is pressed and released.
                        KeySender.sendKey(KeyEvent.KEYCODE_CTRL_LEFT, 1);

                        KeySender.sendKey(KeyEvent.KEYCODE_V, 1);

                        KeySender.sendKey(KeyEvent.KEYCODE_V, 0);

                        KeySender.sendKey(KeyEvent.KEYCODE_CTRL_LEFT, 0);
                    }

                    // Clearing fires the watcher again with count 0, which the check above
                    // ignores; later start and before offsets then refer to fresh text only.
                    InputDialog.this.inputField.setText("");
                } catch (Exception e) {
                    // An exception before setText leaves the field uncleared, so the same text
                    // stays in it.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (editable == null) {
                Log.d("dlc", "afterTextChanged: s is null");
                return;
            }
            Log.d("dlc", "afterTextChanged: s = " + editable.toString());
            // skip while the IME still has a composing span
            boolean composing = false;
            // A span carrying SPAN_COMPOSING means the IME has not committed the text yet, so
            // nothing is sent until a later call finds none.
            for (Object span : editable.getSpans(0, editable.length(), Object.class)) {
                if ((editable.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == Spanned.SPAN_COMPOSING) {
                    composing = true;
                }
            }
            // After onTextChanged clears the field during the same edit, this call sees an empty
            // editable and returns, so ASCII text is never pasted twice.
            if (composing || editable.length() <= 0) {
                return;
            }
            String text = editable.toString();
            // Uses the whole committed text, e.g. a full Hangul syllable, not just the last
            // inserted chars.
            if (isKorean(text) || isJapanese(text)) {
                synchronized (SettingsHolder.getInstance().lock) {
                    StreamClientImpl.getInstance().nativeUpdateSettings(4103, text);
                }

                // Ctrl+V key sequence
                KeySender.sendKey(KeyEvent.KEYCODE_CTRL_LEFT, 1);

                KeySender.sendKey(KeyEvent.KEYCODE_V, 1);

                KeySender.sendKey(KeyEvent.KEYCODE_V, 0);
                KeySender.sendKey(KeyEvent.KEYCODE_CTRL_LEFT, 0);

                // With the field emptied, the next committed word is all the field holds when it
                // is sent.
                InputDialog.this.inputField.setText("");
            }
        }
    };

    public InputDialog() {
        this.layoutId = R.layout.dialog_input;
    }

    @Override
    public final void initViews() {
        // Clearing FLAG_DIM_BEHIND keeps the stream behind the dialog undimmed.
        this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.inputField = (EditText) findView(R.id.input_content);
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);
        this.inputField.requestFocus();
        this.inputField.addTextChangedListener(this.textWatcher);
        // post waits until the field is attached; the keyboard is then shown through
        // ShowKeyboardTask after a further 88 ms.
        this.inputField.post(new Runnable() {
            @Override
            public final void run() {
                EditText editText = InputDialog.this.inputField;
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method service no keyboard is shown, but the field still keeps
                // focus.
                if (inputMethodManager == null) {
                    return;
                }
                editText.postDelayed(new ShowKeyboardTask(editText, inputMethodManager), 88);
            }
        });

        this.dialog.setCanceledOnTouchOutside(true);

        // A tap on the surrounding layout closes the dialog just like a tap outside it.
        findView(R.id.input_layout).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InputDialog.this.dismissDialog(false, false);
            }
        });
        this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done and an Enter key down each send one Enter press and release.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Only the down event of a hardware Enter counts, so one key stroke sends one
                    // press and release.
                    KeySender.sendKey(KeyEvent.KEYCODE_ENTER, 1);
                    KeySender.sendKey(KeyEvent.KEYCODE_ENTER, 0);

                }
                // Returning false leaves the action unconsumed, so TextView's default handling for
                // it still runs.
                return false;
            }
        });
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("dlc", "onDestroyView: ");
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Log.d("dlc", "onKey: " + keyCode + " " + keyEvent.getAction());
        // Delete is forwarded here with 1 for down and 0 for up, because removing text from the
        // field yields count 0 and onTextChanged sends nothing for it.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            KeySender.sendKey(KeyEvent.KEYCODE_DEL, keyEvent.getAction() == KeyEvent.ACTION_DOWN ? 1 : 0);
        }
        // Whether the key is consumed is left to BaseDialog; forwarding Delete does not consume
        // it.
        return super.onKey(dialogInterface, keyCode, keyEvent);
    }

}
