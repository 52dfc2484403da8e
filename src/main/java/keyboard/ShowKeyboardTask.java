package keyboard;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the soft keyboard on the given field.
 */
public final class ShowKeyboardTask implements Runnable {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;

    public ShowKeyboardTask(EditText editText, InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void run() {
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
