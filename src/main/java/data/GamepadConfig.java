package data;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.common.bean.gen.KeyboardListBeanDao;

import java.util.ArrayList;

import app.db.DatabaseManager;

/**
 * The default gamepad layout that ships with the app and the saved keyboard rows.
 */
public final class GamepadConfig {
    public static final String TAG = "GamepadConfig";

    /**
     * A WASD rocker, mouse buttons, the mouse-button switch, a virtual-keyboard toggle and a few
     * keys (ids are Android key codes).
     */
    public static final String gamepadJson = "{\"type\":0,\"title\":\"Gamepad\",\"keys\":["
            + "{\"id\":0,\"type\":13,\"title\":\"\",\"x\":0.04,\"y\":0.5,\"w\":0.2,\"h\":0.2},"
            + "{\"id\":0,\"type\":1,\"title\":\"L\",\"x\":0.7,\"y\":0.82,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":0,\"type\":2,\"title\":\"R\",\"x\":0.77,\"y\":0.82,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":0,\"type\":4,\"title\":\"L/R\",\"x\":0.62,\"y\":0.82,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":0,\"type\":130,\"title\":\"Kbd\",\"x\":0.47,\"y\":0.04,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":62,\"type\":0,\"title\":\"Space\",\"x\":0.88,\"y\":0.7,\"w\":0.07,\"h\":0.07},"
            + "{\"id\":33,\"type\":0,\"title\":\"E\",\"x\":0.8,\"y\":0.6,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":46,\"type\":0,\"title\":\"R\",\"x\":0.88,\"y\":0.52,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":111,\"type\":0,\"title\":\"Esc\",\"x\":0.02,\"y\":0.04,\"w\":0.05,\"h\":0.05},"
            + "{\"id\":61,\"type\":0,\"title\":\"Tab\",\"x\":0.09,\"y\":0.04,\"w\":0.05,\"h\":0.05}"
            + "]}";

    public static ArrayList<KeyboardListBean> loadKeyboardList() {
        return new ArrayList<>(DatabaseManager.daoSession.getKeyboardListBeanDao().loadAll());
    }

    /**
     * Stores the bean, replacing the saved row of the same name.
     */
    public static void update(KeyboardListBean bean) {
        KeyboardListBeanDao dao = DatabaseManager.daoSession.getKeyboardListBeanDao();
        for (KeyboardListBean row : dao.loadAll()) {
            if (row.getName().equals(bean.getName())) {
                bean.setId(row.getId());
            }
        }
        dao.insertOrReplace(bean);
    }
}
