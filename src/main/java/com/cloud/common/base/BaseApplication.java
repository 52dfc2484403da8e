package com.cloud.common.base;

import android.app.Application;

import app.util.AppContext;

/** Keeps the application context for the code that runs before and outside any screen. */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = this;
    }
}
