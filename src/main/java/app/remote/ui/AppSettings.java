/*
 * Holds the single settings record in a static field, loaded from the greenDAO database when the
 * class is first used, along with static runtime flags that the settings panels and stream views
 * read and write. Listeners change the shared bean in memory, and SettingsStore.save writes it
 * back. The static initializer reads DatabaseManager.daoSession, so that session must be set up
 * before any member of this class is touched.
 */
package app.remote.ui;

import android.os.Vibrator;

import com.cloud.common.bean.SettingsBean;
import com.cloud.common.bean.gen.SettingsBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.DatabaseManager;
import app.util.VibrationHelper;

public final class AppSettings {
    /**
     * Shared, mutable settings record. Every caller of getSettings gets this same object, so an
     * edit made anywhere is seen everywhere, but it reaches the database only through save.
     */
    public static SettingsBean settings;


    public static boolean keyboardShown;
    public static boolean touchEnabled;
    public static boolean showHotkeys;
    public static float alpha;
    public static boolean shockEnabled;
    public static boolean mouseEnabled;
    public static boolean privacyScreenOn;

    public static final class SettingsStore {

        /**
         * Having an id does not prove the row exists, so the id is looked up first. A null id or
         * no matching row leads to insert, and a found row leads to update.
         */
        public static void save() {
            final SettingsBean settings1 = getSettings();
            final AbstractDao<SettingsBean, Long> dao = DatabaseManager.daoSession.getSettingsBeanDao();

            final SettingsBean settings;
            if (settings1.getId() != null) {
                QueryBuilder<SettingsBean> queryBuilder = dao.queryBuilder();
                Property idProperty = SettingsBeanDao.Properties.Id;
                Long id = settings1.getId();
                queryBuilder.where(idProperty.eq(id));
                Query<SettingsBean> query = queryBuilder.build();
                settings = query.unique();
            } else {
                settings = null;
            }


            if (settings != null) {
                dao.update(settings1);
            } else {
                dao.insert(settings1);
            }
        }

        public static SettingsBean getSettings() {
            return AppSettings.settings;
        }

        /**
         * SettingsCheckListener fires these callbacks only after it has written the new value to
         * the shared bean or flags, so an implementation can read the current state from there.
         */
        public interface DisplayListener {
            void onKeyboardChanged(boolean isShow);
            void onDisplayModeChanged(int mode);
            void onQualityChanged(int qualityMode);
            void onShockToggled();

            void onTouchModeChanged(int touchMode);

            void onReset();
        }

    }

    static {
        AbstractDao<SettingsBean, Long> settingsBeanDao = DatabaseManager.daoSession.getSettingsBeanDao();
        SettingsBean bean;
        // Takes one row from a query with no ordering. An empty table instead gives a new default
        // bean.
        if (settingsBeanDao.count() > 0L) {
            QueryBuilder<SettingsBean> queryBuilder = settingsBeanDao.queryBuilder();
            queryBuilder.limit(1);
            Query<SettingsBean> last = queryBuilder.build();
            bean = last.list().get(0);
        } else {
            bean = new SettingsBean();
        }
        settings = bean;

        alpha = 1.0F;

        // Seeds the runtime vibration flag from the stored value. Later toggles in
        // SettingsCheckListener update both the flag and the bean.
        AppSettings.shockEnabled = AppSettings.SettingsStore.getSettings().getIsShock();
    }

    /**
     * Buzzes for 50 ms, but only when vibration is enabled and VibrationHelper holds a vibrator.
     */
    public static void vibrate() {
        if (shockEnabled) {
            Vibrator vibrator = VibrationHelper.vibrator;
            if (vibrator != null) {
                vibrator.vibrate(50L);
            }
        }
    }
}
