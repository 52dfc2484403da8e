package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The application context, set by BaseApplication before anything reads it. */
@SuppressLint("StaticFieldLeak")
object AppContext {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context!!, id)
}
