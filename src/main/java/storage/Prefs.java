/*
 * Opens the private "remote_desktop" preferences once, at class load; AppContext.context must
 * already be set.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContext;

/** The app's shared preferences. */
public final class Prefs {
    public static final SharedPreferences store =
            AppContext.context.getSharedPreferences("remote_desktop", Context.MODE_PRIVATE);
}
