package com.cloud.stream.bean;

import android.view.View;
import android.widget.TextView;

import app.util.ScreenUtils;

/**
 * One key of a KeyboardBean. x and y are fractions of the screen width and height, w and h
 * fractions of the screen width; id is the key code a plain key sends, type picks the key view.
 */
public class KeyBean {
    int id;
    int type;
    String title;
    String bgName;
    float x;
    float y;
    float w;
    float h;

    public KeyBean() {
    }

    public KeyBean(KeyBean other) {
        this.id = other.id;
        this.type = other.type;
        this.title = other.title;
        this.bgName = other.bgName;
        this.x = other.x;
        this.y = other.y;
        this.w = other.w;
        this.h = other.h;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBgName() { return bgName; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getW() { return w; }
    public void setW(float w) { this.w = w; }
    public float getH() { return h; }
    public void setH(float h) { this.h = h; }

    /**
     * Clears what exportKeyboard refills from the view; type and background stay.
     */
    public void clear() {
        id = 0;
        title = null;
        x = y = w = h = 0;
    }

    public void setW(View view, int screenWidth) {
        this.w = view.getLayoutParams().width / (float) screenWidth;
    }

    public void setH(View view) {
        this.h = view.getLayoutParams().height / (float) ScreenUtils.Companion.getScreenWidth(view.getContext());
    }

    public void setTitle(View view) {
        if (view instanceof TextView) {
            this.title = ((TextView) view).getText().toString();
        }
    }

    public void setXAndY(View view, int screenWidth, int screenHeight) {
        this.x = view.getTranslationX() / screenWidth;
        this.y = view.getTranslationY() / screenHeight;
    }
}
