/*
 * Maps KeyboardListBean to the KEYBOARD_LIST_BEAN table. Properties fixes the column order, and
 * every other method relies on that order: Property ordinals match cursor offsets, and statement
 * bind indexes are the ordinal plus 1. Writes go through bindValues. Reads go through readKey and
 * readEntity, which start at a given cursor offset. After an insert, updateKeyAfterInsert puts the
 * new row id back on the entity.
 */
package com.cloud.common.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cloud.common.bean.KeyboardListBean;

/**
 * DAO for table "KEYBOARD_LIST_BEAN".
*/
public class KeyboardListBeanDao extends AbstractDao<KeyboardListBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "KEYBOARD_LIST_BEAN";

    /**
     * Properties of entity KeyboardListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id". The ordinals 0, 1 and 2 match the offsets
         * that readEntity reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Config = new Property(2, String.class, "config", false, "CONFIG");
    }


    public KeyboardListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public KeyboardListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: true gives CREATE TABLE IF NOT EXISTS "KEYBOARD_LIST_BEAN", which does nothing
        // when the table exists; false fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEYBOARD_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CONFIG\" TEXT);"); // 2: config
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the statement fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEYBOARD_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyboardListBean entity) {
        // Clears values left from the previous entity on a reused statement. Any field skipped
        // below then binds as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the id. When it is null, AUTOINCREMENT assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Bind indexes are 1-based, so the name at ordinal 1 binds at index 2 and the config
            // at index 3.
            stmt.bindString(2, name);
        }
 
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(3, config);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyboardListBean entity) {
        // Same binding as the DatabaseStatement overload above, for the platform statement type;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(3, config);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. Example: offset 3 reads the
        // id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KeyboardListBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL so a missing value stays null instead of becoming 0 or
        // an empty string.
        KeyboardListBean entity = new KeyboardListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // config
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KeyboardListBean entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor version
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfig(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KeyboardListBean entity, long rowId) {
        // This is how save leaves a newly inserted bean holding its row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KeyboardListBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyboardListBean entity) {
        // A null id counts as a bean that is not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO refresh and update existing beans by key.
        return true;
    }
    
}
