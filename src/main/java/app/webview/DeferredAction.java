/*
 * Runs work posted to a view's thread, choosing the task from kind and casting target and argument
 * to the types that task expects. Kind 0 calls a one-argument callback, which JsBridge.toNative
 * uses to run a page action on the web view's thread. Kinds 1 and 2 place a view at the next free
 * slot of a page's shared position point, laying views out left to right and wrapping to a new
 * row. Kind 3 builds the on-screen keyboard from JSON, and any other kind parses stream
 * information and hands it to the presenter's listener.
 */
package app.webview;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.StreamActivityBinding;
import app.keyboard.layout.KeyboardLayoutBuilder;
import app.remote.ui.AppSettings;
import app.stream.ui.StreamFragment;
import app.stream.view.StreamPresenter;
import app.util.AppContext;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import com.cloud.common.bean.SettingsBean;
import com.cloud.common.bean.event.StreamInfo;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyboardBean;
import com.google.gson.JsonSyntaxException;

import editor.KeyboardEditDialog;
import keyboardedit.KeyboardEditPage;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch of run; every value above 3 takes the stream information branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Target is the callback and argument is its single input, so the callback runs on
                // whatever thread this task was posted to.
                Function1 block = (Function1) this.target;
                Object it = this.argument;
                block.invoke(it);
                return;
            }
            case 1: {
                KeyboardEditDialog page = (KeyboardEditDialog) this.target;
                View v = (View) this.argument;
                // Gap in pixels, used both when wrapping to a new row and when stepping to the
                // next slot.
                int padding = ScreenUtils.Companion.dpToPx(20.0f);
                FragmentActivity activity = page.getActivity();
                int screenWidth;
                // When the dialog has no activity, both sizes count as 0. After the wrap the
                // bottom check then fails, so the view is not moved and the toast is shown.
                if (activity != null) {
                    screenWidth = ScreenUtils.Companion.getScreenWidth(activity);
                } else {
                    screenWidth = 0;
                }
                FragmentActivity activity2 = page.getActivity();
                int screenHeight;
                if (activity2 == null) {
                    screenHeight = 0;
                } else {
                    screenHeight = ScreenUtils.Companion.getScreenHeight(activity2);
                }
                // The page's first view starts at a fifth of the free width and a quarter of the
                // free height; for a 1080 by 1920 screen and a 200 by 100 view that is (176, 455).
                // The point is kept on the page, so later calls continue from it.
                if (page.position == null) {
                    page.position = new Point((screenWidth - v.getMeasuredWidth()) / 5, (screenHeight - v.getMeasuredHeight()) / 4);
                }
                Point point = page.position;
                int left = point.x;
                // Move to the next row when the view would run past the screen width.
                if (v.getMeasuredWidth() + left > screenWidth) {
                    Point point2 = page.position;
                    int top = point2.y;
                    // The wrap check runs before the bottom check: a new row starts one view
                    // height plus the gap lower, at the gap from the left edge. With x at 956 and
                    // a width of 200 on a 1080 wide screen, 1156 exceeds 1080, so y moves from 455
                    // to 455 + 100 + gap.
                    point2.y = v.getMeasuredHeight() + padding + top;
                    Point point3 = page.position;
                    point3.x = padding;
                }
                Point point4 = page.position;
                int currentTop = point4.y;
                int bottom = v.getMeasuredHeight() + currentTop;
                Point point5 = page.position;
                // A view is moved only if it ends above the screen bottom. Otherwise the point is
                // reset to the centred slot, the view keeps its current translation, and a toast
                // reports the failure.
                if (bottom < screenHeight) {
                    v.setTranslationX(point5.x);
                    Point point6 = page.position;
                    v.setTranslationY(point6.y);
                } else {
                    point5.x = (screenWidth - v.getMeasuredWidth()) / 2;
                    Point point7 = page.position;
                    point7.y = (screenHeight - v.getMeasuredHeight()) / 2;
                    Context context = AppContext.context;
                    String string = context.getString(R.string.toast_add_site_error);
                    ToastHelper.Companion.show(string);
                }
                Point point8 = page.position;
                int currentLeft = point8.x;
                // Advances to the next slot by the laid-out width plus the gap in both branches,
                // so a failed placement still moves the point on from the centre.
                point8.x = v.getWidth() + padding + currentLeft;
                return;
            }
            case 2: {
                KeyboardEditPage editPage = (KeyboardEditPage) this.target;
                View v2 = (View) this.argument;
                int padding2 = ScreenUtils.Companion.dpToPx(20.0f);
                // Same layout as kind 1, but the screen size is read from the page's host activity
                // with no null fallback.
                int screenWidth2 = ScreenUtils.Companion.getScreenWidth(editPage.getHostActivity());
                int screenHeight3 = ScreenUtils.Companion.getScreenHeight(editPage.getHostActivity());
                if (editPage.position == null) {
                    editPage.position = new Point((screenWidth2 - v2.getMeasuredWidth()) / 5, (screenHeight3 - v2.getMeasuredHeight()) / 4);
                }
                Point point9 = editPage.position;
                int left = point9.x;
                // Move to the next row when the view would run past the screen width.
                if (v2.getMeasuredWidth() + left > screenWidth2) {
                    Point point10 = editPage.position;
                    int top = point10.y;
                    point10.y = v2.getMeasuredHeight() + padding2 + top;
                    Point point11 = editPage.position;
                    point11.x = padding2;
                }
                Point point12 = editPage.position;
                int currentTop = point12.y;
                // The test is strict: a view ending exactly at the screen height counts as not
                // fitting.
                if (v2.getMeasuredHeight() + currentTop < screenHeight3) {
                    Point point13 = editPage.position;
                    v2.setTranslationX(point13.x);
                    Point point14 = editPage.position;
                    v2.setTranslationY(point14.y);
                } else {
                    Point point15 = editPage.position;
                    point15.x = (screenWidth2 - v2.getMeasuredWidth()) / 2;
                    Point point16 = editPage.position;
                    point16.y = (screenHeight3 - v2.getMeasuredHeight()) / 2;
                    Context context2 = AppContext.context;
                    String string2 = context2.getString(R.string.toast_add_site_error);
                    ToastHelper.Companion.show(string2);
                }
                Point point17 = editPage.position;
                int currentLeft = point17.x;
                point17.x = v2.getWidth() + padding2 + currentLeft;
                return;
            }
            case 3: {
                StreamPresenter presenter = (StreamPresenter) this.target;
                String str = (String) this.argument;
                // The binding is read before parsing, so the null result and the exception path
                // clear the same layout.
                StreamActivityBinding binding = presenter.getView().getKeyboardModel().binding;
                try {
                    KeyboardBean beanfromJson = KeyboardBean.getBeanfromJson(str);
                    if (beanfromJson != null) {
                        KeyboardLayoutBuilder.buildKeyboard(binding.configLayout, beanfromJson);
                    } else {
                        binding.configLayout.removeAllViews();
                        Log.e("dlc", "KeyboardBean parsing returned null");
                    }
                    SettingsBean settings = AppSettings.settings;
                    // Hotkeys are shown only for a parsed layout whose type is 1; a null parse
                    // turns them off.
                    AppSettings.showHotkeys = beanfromJson != null && beanfromJson.getType() == 1;
                } catch (Exception e) {
                    binding.configLayout.removeAllViews();
                    Log.e("dlc", "Failed to load keyboard config from json", e);
                }
                // Runs after both success and failure, so the keyboard area is shown even when it
                // was cleared.
                presenter.getView().getKeyboardModel().setKeyboardVisible(true);
                return;
            }
            default: {
                StreamFragment fragment = (StreamFragment) this.target;
                String json = (String) this.argument;
                try {
                    // Only malformed JSON is caught here; an exception thrown by the listener
                    // reaches the caller of run.
                    StreamInfo streamInfo = fragment.getGson().fromJson(json, StreamInfo.class);
                    StreamPresenter streamViewModel = fragment.getPresenter();
                    streamViewModel.streamInfoListener.onStreamInfo(streamInfo);
                } catch (JsonSyntaxException e) {
                    Log.e("StreamModel", "Error parsing JSON", e);
                }
                return;
            }
        }
    }

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
