package ui.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import java.util.List;
import java.util.regex.Pattern;

public final class InputDialog extends BaseDialog {
    public EditText inputField;
    public final KeySender keySender = new KeySender();
    public final TextWatcher textWatcher = new TextWatcher() {
        public static boolean isKorean(String str) {
            if (str == null || str.isEmpty()) return false;
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(str.charAt(0));
            return unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A ||
                    unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B;
        }

        public static boolean isJapanese(String str) {
            if (str == null || str.isEmpty()) return false;
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(str.charAt(0));
            return unicodeBlock == Character.UnicodeBlock.HIRAGANA ||
                    unicodeBlock == Character.UnicodeBlock.KATAKANA ||
                    unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS ||
                    unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            boolean found;
            String charSequence2;
            Log.d("dlc", "onTextChanged start" + i + " before:" + i2 + " count:" + i3 + "-" + charSequence.toString());
            if (i3 != 0) {
                try {
                    // The inserted text past the replaced length: from start + before to start + count.
                    charSequence2 = charSequence.subSequence(i + i2, i + i3).toString();
                    Log.d("dlc", "onTextChanged: " + charSequence2);
                    if (charSequence2.length() <= 0) {
                        return;
                    }

                    // Only the first character is tested; Hangul, kana and CJK ideographs are left
                    // for afterTextChanged, which waits until composition ends.
                    if (isKorean(charSequence2) || isJapanese(charSequence2)) {
                        Log.d("dlc", "Detected Korean input, skip onTextChanged processing.");
                        return;
                    }

                    CharKeyMap charKeyMap = new CharKeyMap();
                    // Strings made only of these ASCII characters are typed key by key; anything
                    // else is pasted as a whole.
                    found = Pattern.compile("^[A-Za-z0-9`~!@#$%^&*_+-=+$\\\\{}|;':\\\",./?]+$").matcher(charSequence2).find();

                    if (found) {
                        // send each character as its mapped key events
                        char[] charArray = charSequence2.toCharArray();
                        for (int i4 = 0; i4 < charArray.length; i4++) {
                            char c = charArray[i4];
                            // Characters with no mapping are dropped without notice.
                            if (charKeyMap.keyMap.containsKey(Character.valueOf(c))) {
                                CharKeyMap.sendKeys((List) charKeyMap.keyMap.get(Character.valueOf(c)), 0);
                            }
                        }
                    } else {
                        // The text goes out as setting 4103 under the settings lock before the
                        // paste keys, so the paste uses it.
                        synchronized (SettingsHolder.getInstance().lock) {
                            StreamClientImpl.getInstance().nativeUpdateSettings(4103, charSequence2);
                        }

                        // Ctrl+V key sequence
                        int _113 = 113;
                        // Order matters: 113 goes down first and up last, so it stays held while
                        // 50 is pressed and released.
                        KeySender.sendKey(_113, 1);

                        int _50 = 50;
                        KeySender.sendKey(_50, 1);

                        KeySender.sendKey(_50, 0);

                        KeySender.sendKey(_113, 0);
                    }

                    // Clearing fires this watcher again with count 0 and an empty field, which
                    // both callbacks ignore, so only new text is ever sent.
                    InputDialog.this.inputField.setText("");
                } catch (Exception e) {
                    // On failure the field is not cleared, so its text stays and is part of the
                    // next change.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (editable == null) {
                Log.d("dlc", "afterTextChanged: s is null");
                return;
            }
            Log.d("dlc", "afterTextChanged: s = " + editable.toString());
            // skip while the IME still has a composing span
            boolean z = false;
            for (Object obj : editable.getSpans(0, editable.length(), Object.class)) {
                // 256 is Spanned.SPAN_COMPOSING.
                if ((editable.getSpanFlags(obj) & 256) == 256) {
                    z = true;
                }
            }
            if (z || editable.length() <= 0) {
                return;
            }
            String editable2 = editable.toString();
            // Other text was already sent and cleared in onTextChanged, so only composed Korean or
            // Japanese is sent here.
            if (isKorean(editable2) || isJapanese(editable2)) {
                synchronized (SettingsHolder.getInstance().lock) {
                    StreamClientImpl.getInstance().nativeUpdateSettings(4103, editable2);
                }

                // Ctrl+V key sequence
                KeySender.sendKey(113, 1);

                int _50 = 50;
                KeySender.sendKey(_50, 1);

                KeySender.sendKey(_50, 0);
                KeySender.sendKey(113, 0);

                InputDialog.this.inputField.setText("");
            }
        }
    };

    public InputDialog() {
        this.layoutId = R.layout.dialog_input;
    }

    @Override
    public final void initViews() {
        // 2 is FLAG_DIM_BEHIND; clearing it keeps the stream behind the dialog undimmed.
        this.dialog.getWindow().clearFlags(2);
        this.inputField = (EditText) findView(R.id.input_content);
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);
        this.inputField.requestFocus();
        this.inputField.addTextChangedListener(this.textWatcher);
        // Posted so it runs once the field is attached; the keyboard task then waits another 88
        // ms.
        this.inputField.post(new Runnable() {
            @Override
            public final void run() {
                EditText editText = InputDialog.this.inputField;
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                if (inputMethodManager == null) {
                    return;
                }
                editText.postDelayed(new ShowKeyboardTask(editText, inputMethodManager), 88);
            }
        });

        this.dialog.setCanceledOnTouchOutside(true);

        // Tapping the layout around the field closes the dialog.
        findView(R.id.input_layout).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InputDialog.this.dismissDialog(false, false);
            }
        });
        this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 4 and 6 are IME_ACTION_SEND and IME_ACTION_DONE; 66 is KEYCODE_ENTER with
                // ACTION_DOWN. Each sends one Enter press and release.
                if (i == 4 || i == 6 || (keyEvent != null && 66 == keyEvent.getKeyCode() && keyEvent.getAction() == 0)) {
                    KeySender.sendKey(66, 1);
                    KeySender.sendKey(66, 0);

                }
                // Returning false leaves the editor's default handling in place.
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
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Log.d("dlc", "onKey: " + i + " " + keyEvent.getAction());
        // Delete on an empty field changes no text, so it is forwarded directly: 1 on ACTION_DOWN,
        // 0 on any other action.
        if (i == KeyEvent.KEYCODE_DEL) {
            KeySender.sendKey(67, keyEvent.getAction() == 0 ? 1 : 0);
        }
        return super.onKey(dialogInterface, i, keyEvent);
    }

}
