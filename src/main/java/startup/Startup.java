/*
 * Runs the one-time application setup in a fixed order: opens the database, registers four ARouter
 * route groups, then initialises ARouter and the utility library, and stores the system vibrator
 * for VibrationHelper. It reads the application from AppContext.context, so that field must be set
 * before run is called.
 */
package startup;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$common;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$stream;
import com.blankj.utilcode.util.Utils;

import app.db.DatabaseManager;
import app.util.AppContext;
import app.util.VibrationHelper;

/** What the application sets up before any screen opens. */
public final class Startup {
    public static final class Tasks {
        public static void run() {
            // The cast requires AppContext.context to hold the Application itself rather than
            // another Context; otherwise run throws ClassCastException before any setup happens.
            Application app = (Application) AppContext.context;
            DatabaseManager.init(app);
            try {
                // The route tables are registered here: ARouter's own scan of the APK finds none
                // when the app is not packaged as one.
                LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
                LogisticsCenter.addRouteGroupDynamic("login", new ARouter$$Group$$login());
                LogisticsCenter.addRouteGroupDynamic("common", new ARouter$$Group$$common());
                LogisticsCenter.addRouteGroupDynamic("stream", new ARouter$$Group$$stream());
            } catch (ReflectiveOperationException e) {
                // A route group that cannot be created or registered is rethrown unchecked, so
                // startup stops instead of going on without routes.
                throw new IllegalStateException(e);
            }
            ARouter.init(app);
            Utils.init(app);
            VibrationHelper.vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
}
