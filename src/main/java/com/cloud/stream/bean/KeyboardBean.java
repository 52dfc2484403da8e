/*
 * Describes a keyboard layout as a type, a title and a list of keys, and fills it from JSON with
 * Gson. It can parse raw JSON, the config string of a `KeyboardListBean`, or the stored gamepad
 * JSON in `GamepadConfig`. The JSON entry point also records the layout as the registry's current
 * keyboard and pushes it to `GamepadConfig` before parsing. `copy` gives each key its own
 * `KeyBean`, so edits to the copy's keys leave the original alone.
 */
package com.cloud.stream.bean;

import com.cloud.common.bean.KeyboardListBean;

import com.google.gson.Gson;

import data.GamepadConfig;
import state.KeyboardRegistry;

import java.util.ArrayList;
import java.util.List;

public class KeyboardBean {

    public static KeyboardBean getBeanfromJson(String data){
        // The wrapper is stored in the registry and passed to `GamepadConfig` before Gson runs, so
        // both updates have already happened even if parsing then throws on malformed JSON.
        KeyboardListBean keyboardListBean = new KeyboardListBean("AutoVKB",data);
        KeyboardRegistry.INSTANCE.current = keyboardListBean;
        GamepadConfig.update(keyboardListBean);
        return new Gson().fromJson(data,KeyboardBean.class);
    }

    public static KeyboardBean get(KeyboardListBean keyboardListBean){
        // A new Gson instance is created on every call; the fields are filled by Gson from JSON
        // keys matching their names.
        return new Gson().fromJson(keyboardListBean.getConfig(),KeyboardBean.class);
    }

    public static KeyboardBean getGamepad() {
        return new Gson().fromJson(GamepadConfig.gamepadJson, KeyboardBean.class);
    }

    public KeyboardBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public KeyboardBean() {

    }

    int type;

    String title;

    List<KeyBean> keys;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KeyBean> getKeys() {
        return keys;
    }


    public void setKeys(List<KeyBean> keys) {
        this.keys = keys;
    }


    /**
     * Builds each key with the `KeyBean` copy constructor into a new list. A null key list stays
     * null in the copy, and the title string is shared.
     */
    public KeyboardBean copy() {
        KeyboardBean newBean = new KeyboardBean();

        newBean.type = this.type;
        newBean.title = this.title;

        if (this.keys != null) {
            List<KeyBean> copiedKeys = new ArrayList<>();
            for (KeyBean key : this.keys) {
                copiedKeys.add(new KeyBean(key));
            }
            newBean.keys = copiedKeys;
        }

        return newBean;
    }
}
