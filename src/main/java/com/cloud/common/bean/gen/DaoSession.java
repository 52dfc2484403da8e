/*
 * Builds both DAOs for one session from the master's shared config map. Each session clones the
 * configs, so its identity cache is separate from other sessions. Registering each DAO under its
 * entity class ties the entity type to its DAO. clear drops only the cached objects, not any rows.
 */
package com.cloud.common.bean.gen;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.common.bean.SettingsBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity (greenDAO generated style).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig keyboardListBeanDaoConfig;
    private final DaoConfig settingsBeanDaoConfig;

    private final KeyboardListBeanDao keyboardListBeanDao;
    private final SettingsBeanDao settingsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope gives this session its own cache instead of changing
        // the shared config. A DAO class missing from the map throws here.
        keyboardListBeanDaoConfig = daoConfigMap.get(KeyboardListBeanDao.class).clone();
        keyboardListBeanDaoConfig.initIdentityScope(type);

        settingsBeanDaoConfig = daoConfigMap.get(SettingsBeanDao.class).clone();
        settingsBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have identity scopes.
        keyboardListBeanDao = new KeyboardListBeanDao(keyboardListBeanDaoConfig, this);
        settingsBeanDao = new SettingsBeanDao(settingsBeanDaoConfig, this);

        // Maps each entity class to its DAO for the session's generic methods.
        registerDao(KeyboardListBean.class, keyboardListBeanDao);
        registerDao(SettingsBean.class, settingsBeanDao);
    }

    public void clear() {
        // After this, the next load of any row reads it again from the database instead of
        // returning the cached object.
        keyboardListBeanDaoConfig.clearIdentityScope();
        settingsBeanDaoConfig.clearIdentityScope();
    }

    public KeyboardListBeanDao getKeyboardListBeanDao() {
        return keyboardListBeanDao;
    }

    public SettingsBeanDao getSettingsBeanDao() {
        return settingsBeanDao;
    }
}
