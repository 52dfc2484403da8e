package app.util

import android.widget.Toast

/** Short toasts on the application context. */
class ToastHelper {
    companion object {
        fun show(text: String?) {
            Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
