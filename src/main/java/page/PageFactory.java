package page;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

/**
 * The logic side of a screen. {@link com.cloud.common.base.BaseActivity} creates it, lets it
 * create its page (the view side) and forwards lifecycle, click, key, motion and touch events.
 */
public abstract class PageFactory implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public BasePage current;
    private FragmentActivity hostActivity;

    public abstract BasePage createPage();

    /** Called by the activity: creates the page and lets it bind its layout. */
    public final void attach(FragmentActivity activity) {
        this.hostActivity = activity;
        readArgs();
        onCreate();
        current = createPage();
        current.factory = this;
        current.onCreate(activity);
        initView();
        initData();
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    public Context hostContext() {
        return hostActivity;
    }

    public BasePage getCurrentPage() {
        return current;
    }

    public void close() {
        hostActivity.finish();
    }

    public void readArgs() {
    }

    public void onCreate() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackgroundResume() {
    }

    public void refresh() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }
}
