/*
 * Entity for one row of KEYBOARD_LIST_BEAN. It is also Parcelable, so it can be passed between
 * screens. save writes it through the shared DAO session, and the Parcel methods write and read
 * the three fields in one fixed order.
 */
package com.cloud.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import app.db.DatabaseManager;

/** A saved on-screen keyboard: its name and its layout as JSON (a KeyboardBean). */
@Entity
public class KeyboardListBean implements Parcelable {
    /**
     * Null while unsaved. After an insert, KeyboardListBeanDao.updateKeyAfterInsert fills it with
     * the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String config;

    public KeyboardListBean() {
    }

    /**
     * Leaves the id null, so save inserts a new row.
     */
    public KeyboardListBean(String name, String config) {
        this.name = name;
        this.config = config;
    }

    /**
     * Used by KeyboardListBeanDao.readEntity, with the arguments in column order.
     */
    public KeyboardListBean(Long id, String name, String config) {
        this.id = id;
        this.name = name;
        this.config = config;
    }

    protected KeyboardListBean(Parcel in) {
        // Reads in the order writeToParcel writes: id, name, config. readValue lets a null id
        // round-trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        config = in.readString();
    }

    /** Inserts the bean, or replaces its row when it has an id; a new row's id is set on the bean. */
    public static void save(KeyboardListBean bean) {
        // DatabaseManager.daoSession must already be set up before this call.
        DatabaseManager.daoSession.getKeyboardListBeanDao().insertOrReplace(bean);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, not writeLong, so an unsaved bean with a null id can be parcelled.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(config);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyboardListBean> CREATOR = new Creator<KeyboardListBean>() {
        @Override
        public KeyboardListBean createFromParcel(Parcel in) {
            return new KeyboardListBean(in);
        }

        @Override
        public KeyboardListBean[] newArray(int size) {
            return new KeyboardListBean[size];
        }
    };
}
