package app.util

import android.os.Vibrator

/** The system vibrator, set at startup. */
object VibrationHelper {
    @JvmField
    var vibrator: Vibrator? = null
}
