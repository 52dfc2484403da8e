package app.util

import android.content.Context
import android.content.res.Resources

/** Screen size in pixels and dp conversion. */
class ScreenUtils {
    companion object {
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

        fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
