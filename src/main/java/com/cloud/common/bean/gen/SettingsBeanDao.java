/*
 * Maps SettingsBean to the SETTINGS_BEAN table. The id sits at column 0 and ten NOT NULL integer
 * columns follow. Writes bind the id at index 1 when it is present, then bind all ten values from
 * columns() at indexes 2 to 11. Reads fill a new bean through the setters, so the cursor offsets,
 * Property ordinals and columns() order must all agree. After an insert, updateKeyAfterInsert puts
 * the row id back on the bean.
 */
package com.cloud.common.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cloud.common.bean.SettingsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SETTINGS_BEAN" (greenDAO generated style).
 */
public class SettingsBeanDao extends AbstractDao<SettingsBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SETTINGS_BEAN";

    /** Properties of entity SettingsBean; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinals 0 to 10 are the cursor offsets that readEntity uses, and they follow the
         * CREATE TABLE column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TouchMode = new Property(1, int.class, "touchMode", false, "TOUCH_MODE");
        /**
         * Declared as boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsShock = new Property(2, boolean.class, "isShock", false, "IS_SHOCK");
        public final static Property MouseSpeed = new Property(3, int.class, "mouseSpeed", false, "MOUSE_SPEED");
        public final static Property KeyboardAlpha = new Property(4, int.class, "keyboardAlpha", false, "KEYBOARD_ALPHA");
        public final static Property FloatballAlpha = new Property(5, int.class, "floatballAlpha", false, "FLOATBALL_ALPHA");
        public final static Property ResolutionMode = new Property(6, int.class, "resolutionMode", false, "RESOLUTION_MODE");
        public final static Property QualityMode = new Property(7, int.class, "qualityMode", false, "QUALITY_MODE");
        public final static Property FrameMode = new Property(8, int.class, "frameMode", false, "FRAME_MODE");
        public final static Property DisplayMode = new Property(9, int.class, "displayMode", false, "DISPLAY_MODE");
        public final static Property IsTouchPadTips = new Property(10, boolean.class, "isTouchPadTips", false, "IS_TOUCH_PAD_TIPS");
    }

    public SettingsBeanDao(DaoConfig config) {
        super(config);
    }

    public SettingsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: true gives CREATE TABLE IF NOT EXISTS "SETTINGS_BEAN", which does nothing when
        // the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTINGS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOUCH_MODE\" INTEGER NOT NULL ," + // 1: touchMode
                "\"IS_SHOCK\" INTEGER NOT NULL ," + // 2: isShock
                "\"MOUSE_SPEED\" INTEGER NOT NULL ," + // 3: mouseSpeed
                "\"KEYBOARD_ALPHA\" INTEGER NOT NULL ," + // 4: keyboardAlpha
                "\"FLOATBALL_ALPHA\" INTEGER NOT NULL ," + // 5: floatballAlpha
                "\"RESOLUTION_MODE\" INTEGER NOT NULL ," + // 6: resolutionMode
                "\"QUALITY_MODE\" INTEGER NOT NULL ," + // 7: qualityMode
                "\"FRAME_MODE\" INTEGER NOT NULL ," + // 8: frameMode
                "\"DISPLAY_MODE\" INTEGER NOT NULL ," + // 9: displayMode
                "\"IS_TOUCH_PAD_TIPS\" INTEGER NOT NULL );"); // 10: isTouchPadTips
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the statement fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTINGS_BEAN\"";
        db.execSQL(sql);
    }

    /** Column values 1..10 in column order (booleans as 1/0). */
    private static long[] columns(SettingsBean entity) {
        // Each int widens to long without loss. Example: touchMode 2, isShock true and mouseSpeed
        // 5 give {2, 1, 5, ...}, ending with 1 or 0 for isTouchPadTips, ten values in all.
        return new long[]{entity.getTouchMode(), entity.getIsShock() ? 1L : 0L, entity.getMouseSpeed(),
                entity.getKeyboardAlpha(), entity.getFloatballAlpha(), entity.getResolutionMode(),
                entity.getQualityMode(), entity.getFrameMode(), entity.getDisplayMode(),
                entity.getIsTouchPadTips() ? 1L : 0L};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingsBean entity) {
        // Clears values left from the previous entity on a reused statement, so a null id really
        // binds as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the id. When it is left unbound, AUTOINCREMENT assigns one on insert.
            stmt.bindLong(1, id);
        }
        long[] values = columns(entity);
        for (int i = 0; i < values.length; i++) {
            // values[i] goes to index i + 2. Example: values[0], touchMode, binds at 2, and
            // values[9], isTouchPadTips, binds at 11.
            stmt.bindLong(i + 2, values[i]);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingsBean entity) {
        // Same binding as the DatabaseStatement overload above, for the platform statement type;
        // the two must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        long[] values = columns(entity);
        for (int i = 0; i < values.length; i++) {
            stmt.bindLong(i + 2, values[i]);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; only the id column can be
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SettingsBean readEntity(Cursor cursor, int offset) {
        SettingsBean entity = new SettingsBean();
        // Delegates to the in-place reader so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SettingsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The NOT NULL columns are read without NULL checks.
        entity.setTouchMode(cursor.getInt(offset + 1));
        // Any nonzero stored value reads as true.
        entity.setIsShock(cursor.getShort(offset + 2) != 0);
        entity.setMouseSpeed(cursor.getInt(offset + 3));
        entity.setKeyboardAlpha(cursor.getInt(offset + 4));
        entity.setFloatballAlpha(cursor.getInt(offset + 5));
        entity.setResolutionMode(cursor.getInt(offset + 6));
        entity.setQualityMode(cursor.getInt(offset + 7));
        entity.setFrameMode(cursor.getInt(offset + 8));
        entity.setDisplayMode(cursor.getInt(offset + 9));
        entity.setIsTouchPadTips(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SettingsBean entity, long rowId) {
        // This is how the bean gains its id after its first insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SettingsBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SettingsBean entity) {
        // A null id counts as a bean that is not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO refresh and update existing beans by key.
        return true;
    }
}
