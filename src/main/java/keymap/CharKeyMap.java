package keymap;

import android.view.KeyEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.KeySender;

/**
 * The key strokes that type an ASCII character on a US keyboard: the key, with Shift held first
 * for capitals and shifted symbols.
 */
public final class CharKeyMap {
    public static final String PLAIN = "`-=[]\\;',./1234567890";
    public static final String SHIFTED = "~_+{}|:\"<>?!@#$%^&*()";
    public static final int[] PLAIN_CODES = {KeyEvent.KEYCODE_GRAVE, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_EQUALS,
            KeyEvent.KEYCODE_LEFT_BRACKET, KeyEvent.KEYCODE_RIGHT_BRACKET, KeyEvent.KEYCODE_BACKSLASH,
            KeyEvent.KEYCODE_SEMICOLON, KeyEvent.KEYCODE_APOSTROPHE, KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_PERIOD,
            KeyEvent.KEYCODE_SLASH};

    public final Map<Character, List<Integer>> keyMap = new HashMap<>();

    public CharKeyMap() {
        for (char c = 'a'; c <= 'z'; c++) {
            keyMap.put(c, Collections.singletonList(KeyEvent.KEYCODE_A + c - 'a'));
            keyMap.put(Character.toUpperCase(c), Arrays.asList(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_A + c - 'a'));
        }
        for (int i = 0; i < PLAIN.length(); i++) {
            // "1234567890" follows the symbols; 0 is KEYCODE_0 and 1-9 follow it.
            int code = i < PLAIN_CODES.length ? PLAIN_CODES[i] : KeyEvent.KEYCODE_0 + (i + 1 - PLAIN_CODES.length) % 10;
            keyMap.put(PLAIN.charAt(i), Collections.singletonList(code));
            keyMap.put(SHIFTED.charAt(i), Arrays.asList(KeyEvent.KEYCODE_SHIFT_LEFT, code));
        }
    }

    /**
     * Presses keys[from..] in order and releases them in reverse, so modifiers wrap the key.
     */
    public static void sendKeys(List<Integer> keys, int from) {
        if (from >= keys.size()) {
            return;
        }
        KeySender.sendKey(keys.get(from), 1);
        sendKeys(keys, from + 1);
        KeySender.sendKey(keys.get(from), 0);
    }
}
