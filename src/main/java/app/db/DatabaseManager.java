package app.db;

import android.content.Context;

import com.cloud.common.bean.gen.DaoMaster;
import com.cloud.common.bean.gen.DaoSession;

/**
 * The app's one greenDAO session, opened at startup.
 */
public final class DatabaseManager {
    public static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "remote_desktop.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
