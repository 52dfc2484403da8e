/*
 * Makes each screen's PageFactory the receiver of its activity's lifecycle callbacks and input
 * events. onCreate builds and attaches the factory, and every later callback forwards to it. Key
 * and motion events go to the page first and reach the default handling only when the page
 * declines them. Touch events always reach both.
 */
package com.cloud.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

import page.PageFactory;

/**
 * Base of every screen: creates the screen's {@link PageFactory} and forwards the lifecycle,
 * key, motion and touch events to it. Open activities are kept in {@link #activityStack}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all screens in the process. Each activity is in it from onCreate
     * until onDestroy.
     */
    public static final Stack<Activity> activityStack = new Stack<>();

    /**
     * Null until onCreate runs, and every forwarding method below dereferences it.
     */
    public PageFactory pages;

    protected abstract PageFactory createPageFactory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so createPageFactory and attach can rely on a created
        // activity.
        super.onCreate(savedInstanceState);
        activityStack.push(this);
        pages = createPageFactory();
        pages.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pages.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when a stopped activity comes back, before onStart, so the page can
        // tell that case apart from a first start.
        pages.onBackgroundResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pages.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pages.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pages.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page is told of destruction before the activity leaves activityStack.
        pages.onDestroy();
        activityStack.remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits: the default handling runs only when the page returns false.
        return pages.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return pages.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return pages.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return pages.dispatchGenericMotionEvent(event) || super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The page's result is ignored here, so a touch always reaches the normal dispatch as
        // well.
        pages.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
