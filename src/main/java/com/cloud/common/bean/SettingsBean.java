/*
 * Entity for the SETTINGS_BEAN table. SettingsBeanDao creates one with the no-arg constructor and
 * fills it through the setters, and writes its fields back through the getters in column order.
 * All fields except id are primitives, so a row never holds NULL for them; the DAO stores each
 * boolean as 1 or 0.
 */
package com.cloud.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The one stored settings row. 0 in a mode or alpha means "not set".
 */
@Entity
public class SettingsBean {
    /**
     * Null until the row is first inserted. SettingsBeanDao.updateKeyAfterInsert then sets it, and
     * later saves with an id update that row.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A fresh bean holds 0 and false in every primitive field until the setters run.
     */
    private int touchMode;
    /**
     * Stored in IS_SHOCK as 1 for true and 0 for false.
     */
    private boolean isShock;
    private int mouseSpeed;
    private int keyboardAlpha;
    private int floatballAlpha;
    private int resolutionMode;
    private int qualityMode;
    private int frameMode;
    private int displayMode;
    private boolean isTouchPadTips;

    /**
     * Arguments follow the column order of SETTINGS_BEAN, from _id through IS_TOUCH_PAD_TIPS.
     */
    public SettingsBean(Long id, int touchMode, boolean isShock, int mouseSpeed, int keyboardAlpha,
            int floatballAlpha, int resolutionMode, int qualityMode, int frameMode, int displayMode,
            boolean isTouchPadTips) {
        this.id = id;
        this.touchMode = touchMode;
        this.isShock = isShock;
        this.mouseSpeed = mouseSpeed;
        this.keyboardAlpha = keyboardAlpha;
        this.floatballAlpha = floatballAlpha;
        this.resolutionMode = resolutionMode;
        this.qualityMode = qualityMode;
        this.frameMode = frameMode;
        this.displayMode = displayMode;
        this.isTouchPadTips = isTouchPadTips;
    }

    /**
     * SettingsBeanDao.readEntity starts from this constructor and then sets every field from the
     * cursor.
     */
    public SettingsBean() {
    }

    public Long getId() { return this.id; }
    public void setId(Long id) { this.id = id; }
    public int getTouchMode() { return this.touchMode; }
    public void setTouchMode(int touchMode) { this.touchMode = touchMode; }
    /**
     * The getter and setter names keep the "Is" prefix, and SettingsBeanDao calls them by these
     * names.
     */
    public boolean getIsShock() { return this.isShock; }
    public void setIsShock(boolean isShock) { this.isShock = isShock; }
    public int getMouseSpeed() { return this.mouseSpeed; }
    public void setMouseSpeed(int mouseSpeed) { this.mouseSpeed = mouseSpeed; }
    public int getKeyboardAlpha() { return this.keyboardAlpha; }
    public void setKeyboardAlpha(int keyboardAlpha) { this.keyboardAlpha = keyboardAlpha; }
    public int getFloatballAlpha() { return this.floatballAlpha; }
    public void setFloatballAlpha(int floatballAlpha) { this.floatballAlpha = floatballAlpha; }
    public int getResolutionMode() { return this.resolutionMode; }
    public void setResolutionMode(int resolutionMode) { this.resolutionMode = resolutionMode; }
    public int getQualityMode() { return this.qualityMode; }
    public void setQualityMode(int qualityMode) { this.qualityMode = qualityMode; }
    public int getFrameMode() { return this.frameMode; }
    public void setFrameMode(int frameMode) { this.frameMode = frameMode; }
    public int getDisplayMode() { return this.displayMode; }
    public void setDisplayMode(int displayMode) { this.displayMode = displayMode; }
    /**
     * Read back from the cursor as true for any nonzero value.
     */
    public boolean getIsTouchPadTips() { return this.isTouchPadTips; }
    public void setIsTouchPadTips(boolean isTouchPadTips) { this.isTouchPadTips = isTouchPadTips; }
}
