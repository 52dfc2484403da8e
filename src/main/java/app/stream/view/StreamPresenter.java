/*
 * Runs the streaming page. It creates StreamFragment through createPage, and in onCreate it goes
 * fullscreen and stamps a client ID on the stream parameters. onStart sets up pointer capture and
 * either re-shows the keyboard or shows the gesture tutorial. Motion, key and touch events from
 * the host activity are forwarded to the SettingsHolder controller, to KeyMapper actions or to
 * KeySender. Changes made in StreamSettingsDialog come back through StreamEventListener, which
 * writes numeric settings into SettingsHolder or switches touch and display handling in
 * DisplayController. The view is assigned in onStart, and getView throws before that. EventBus
 * registration in onCreate is undone in onStop, which also releases the holder.
 */
package app.stream.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cloud.common.bean.KeyboardListBean;
import com.cloud.common.bean.SettingsBean;
import com.cloud.common.bean.StreamParamBean;
import com.cloud.common.bean.event.StreamInfo;
import com.cloud.common.bean.h5.H5Request;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyboardBean;
import com.cloud.stream.ui.stream.StreamActivity;

import app.databinding.StreamActivityBinding;
import app.display.DisplayBridge;
import app.gesture.ZoomController;
import app.gesture.ZoomGestureController;
import app.input.AdapterHolder;
import app.input.KeyAction;
import app.input.KeyMapper;
import app.input.KeySender;
import app.keyboard.layout.KeyboardLayoutBuilder;
import app.remote.ui.AppSettings;
import app.remote.ui.DisplayController;
import app.remote.ui.GestureTutorialDialog;
import app.remote.ui.StreamSettingsDialog;
import app.stream.SettingsHolder;
import app.stream.model.TouchModel;
import app.stream.ui.KeyboardController;
import app.util.AppContext;
import app.util.ToastHelper;
import app.webview.DeferredAction;
import app.webview.H5Task;
import app.webview.JsBridge;
import ui.dialog.ConnectExitDialog;

import java.text.MessageFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import page.BasePage;
import page.PageFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class StreamPresenter extends PageFactory {
    /**
     * Created in the constructor with this presenter. StreamFragment.onCreate installs it as the
     * surface view's touch listener.
     */
    public final TouchListener touchListener;

    public StreamParamBean streamParamBean;

    public final KeySender keySender;
    public final DisplayBridge displayBridge;

    /**
     * Assigned from the current page in onStart. Read it through getView, which throws while it is
     * null.
     */
    public StreamFragment view;

    /** Stats parsed from the host's messages (DeferredAction 4). */
    public interface StreamInfoListener {
        void onStreamInfo(StreamInfo info);
    }

    /**
     * Fills the settings overlay only while it is visible. Speed, fps, frame gap and delay are
     * written only when netSpeedView exists, while the connection label is handled separately.
     */
    public final StreamInfoListener streamInfoListener = new StreamInfoListener() {

        public final void onStreamInfo(StreamInfo info) {
            StreamSettingsDialog dialog = StreamPresenter.this.overlay;
            if (dialog.isVisible()) {
                TextView speedText = dialog.netSpeedView;
                if (speedText != null) {
                    // the label adds its own unit
                    String speed = info.getSpeed().toLowerCase().replace("kb", "");
                    speedText.setText(MessageFormat.format("{0} k/s", speed));
                    TextView fpsText = dialog.fpsView;
                    if (fpsText != null) {
                        fpsText.setText(MessageFormat.format("{0} fps", info.getFps()));
                    }
                    TextView frameDiffText = dialog.packageView;
                    if (frameDiffText != null) {
                        StreamInfo.FpsBean fps = info.fps;
                        // Shows the gap between received and rendered frame counts as a positive
                        // number. For example, 60 received and 57 rendered shows "3".
                        frameDiffText.setText(String.valueOf(Math.abs(fps.recieve - fps.render)));
                    }
                    int rtt = info.getRtt();
                    TextView rttText = dialog.delayView;
                    if (rttText != null) {
                        // The RTT is capped at 999 before it is coloured and shown, so 1500 is
                        // displayed as "999 ms". The colour is good up to lowDelayThreshold, warn
                        // up to midDelayThreshold, and bad above that.
                        if (rtt > 999) {
                            rtt = 999;
                        }
                        rttText.setTextColor(rtt <= dialog.lowDelayThreshold ? dialog.goodColor
                                : rtt <= dialog.midDelayThreshold ? dialog.warnColor : dialog.badColor);
                        rttText.setText(MessageFormat.format("{0} ms", rtt));
                    }
                }
                int p2p = info.getP2p();
                TextView connectionText = dialog.statusView;
                if (connectionText == null) {
                    return;
                }
                int resId;
                // Only p2p values 1 and 2 have their own labels. Any other value, 0 included,
                // shows the error_tips string.
                if (p2p == 1) {
                    resId = R.string.direct_connect;
                } else if (p2p == 2) {
                    resId = R.string.change_trains;
                } else {
                    resId = R.string.error_tips;
                }
                connectionText.setText(dialog.getString(resId));
            }
        }
    };

    /**
     * A single dialog instance is reused each time onClickFastCheck shows it.
     */
    public final StreamSettingsDialog overlay = new StreamSettingsDialog();

    public final StreamEventListener streamEventListener = new StreamEventListener();

    public final class StreamEventListener implements AppSettings.SettingsStore.DisplayListener {
        @Override
        public final void onShockToggled() {
        }

        /**
         * Maps modes 2001, 2002 and 2003 to increasing values stored under setting 4098. For
         * example, 2002 calls updateSetting(4098, 125830200). Any other mode returns without
         * touching the holder.
         */
        public final void onBitrateChanged(int mode) {
            SettingsHolder h;
            int value;
            switch (mode) {
                case 2001:
                    h = SettingsHolder.getInstance();
                    value = 83886800;
                    break;
                case 2002:
                    h = SettingsHolder.getInstance();
                    value = 125830200;
                    break;
                case 2003:
                    h = SettingsHolder.getInstance();
                    value = 167773600;
                    break;
                default:
                    return;
            }
            h.updateSetting(4098, value);
        }

        /**
         * Mode 5001 stores 30 and mode 5002 stores 60 under setting 4097. Other modes change
         * nothing.
         */
        public final void onFrameRateChanged(int mode) {
            SettingsHolder h;
            if (mode == 5001) {
                h = SettingsHolder.getInstance();
                h.updateSetting(4097, 30);
            } else if (mode == 5002) {
                h = SettingsHolder.getInstance();
                h.updateSetting(4097, 60);
            }
        }

        public final void setFloatBallAlpha(float alpha) {
            getView().getBinding().floatBall.setAlpha(alpha);
        }

        public final void setPanelAlpha(float alpha) {
            // One alpha value is applied to both the virtual keyboard and the configured key
            // layout.
            getView().getBinding().virtualKeyboard.setAlpha(alpha);
            getView().getBinding().configLayout.setAlpha(alpha);
        }

        @Override
        public final void onTouchModeChanged(int mode) {
            // Mode 1002 installs a ZoomController and mode 1001 installs a ZoomGestureController,
            // while other modes keep the current handler. The new handler replaces
            // touchModel.touchHandler and is attached to the DisplayController singleton with the
            // same binding.
            DisplayController controller = DisplayController.INSTANCE;

            if (mode != 1001) {
                if (mode == 1002) {
                    final TouchModel touchModel = getView().touchModel;
                    if (touchModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchModel");
                        throw null;
                    }
                    final ZoomController zoomController = new ZoomController(touchModel.binding);
                    touchModel.touchHandler = zoomController;
                    controller.attach(zoomController, touchModel.binding);
                }
            } else {
                final TouchModel touchModel = getView().touchModel;
                if (touchModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("touchModel");
                    throw null;
                }
                final ZoomGestureController zoomGestureController = new ZoomGestureController(touchModel.binding);
                touchModel.touchHandler = zoomGestureController;
                controller.attach(zoomGestureController, touchModel.binding);
                // Only mode 1001 re-fits the display to the stream size afterwards. This is
                // skipped when DisplayController has no binding, as after onStop.
                if (controller.binding != null) {
                    controller.resetSize(controller.streamWidth, controller.streamHeight);
                }
            }
        }

        @Override
        public final void onDisplayModeChanged(int mode) {
            StreamActivityBinding binding;
            DisplayController controller = DisplayController.INSTANCE;
            // Mode 4001 stretches the views to fill the parent, and mode 4002 re-fits them to the
            // stream size. Any other mode, or a controller whose binding is null, is a no-op.
            if (mode != 4001) {
                if (mode == 4002 && controller.binding != null) {
                    controller.resetSize(controller.streamWidth, controller.streamHeight);
                }
            } else {
                binding = controller.binding;
                if (binding != null) {
                    ViewGroup.LayoutParams params = binding.surfaceView.getLayoutParams();
                    // One params object is applied to five views, including moveLayout. The screen
                    // size is then re-read so that resetTouch maps touches against the full
                    // screen.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    controller.binding.surfaceView.setLayoutParams(params);
                    controller.binding.cursorView.setLayoutParams(params);
                    controller.binding.fgShadowLayout.setLayoutParams(params);
                    controller.binding.moveLayout.setLayoutParams(params);
                    controller.binding.flView.setLayoutParams(params);

                    controller.screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                    controller.screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();

                    controller.resetTouch(controller.touchHandler);
                }
            }
        }

        @Override
        public final void onKeyboardChanged(boolean isShow) {
            // Acts only while StreamFragment is the current page. The toggle is handed to the host
            // activity to run on the UI thread.
            if (getCurrentPage() instanceof StreamFragment) {
                final KeyboardToggleTask runnable = new KeyboardToggleTask(isShow, StreamPresenter.this);
                getHostActivity().runOnUiThread(runnable);
            }
        }

        @Override
        public final void onQualityChanged(int qualityMode) {
            String string;
            Context mContext;
            // Modes 3001 to 3004 store 0, 2000000, 5000000 and 10000000 under setting 4099, and
            // each shows its own toast. Unknown modes do nothing.
            switch (qualityMode) {
                case 3001:
                    SettingsHolder.getInstance().updateSetting(4099, 0);
                    mContext = AppContext.context;
                    string = mContext.getString(R.string.toast_change_auto);
                    ToastHelper.Companion.show(string);
                    return;
                case 3002:
                    SettingsHolder.getInstance().updateSetting(4099, 2000000);
                    mContext = AppContext.context;
                    string = mContext.getString(R.string.toast_change_2m);
                    ToastHelper.Companion.show(string);
                    return;
                case 3003:
                    SettingsHolder.getInstance().updateSetting(4099, 5000000);
                    mContext = AppContext.context;
                    string = mContext.getString(R.string.toast_change_5m);
                    ToastHelper.Companion.show(string);
                    return;
                case 3004:
                    SettingsHolder.getInstance().updateSetting(4099, 10000000);
                    mContext = AppContext.context;
                    string = mContext.getString(R.string.toast_change_10m);
                    ToastHelper.Companion.show(string);
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onReset() {
            new ConnectExitDialog().show(getHostActivity());
        }
    }
    /**
     * Last AXIS_X, AXIS_Y, AXIS_Z and AXIS_RZ values, overwritten on every joystick move event.
     */
    public float leftJoystickX;
    public float leftJoystickY;
    public float axisZ;
    public float axisRz;
    /**
     * dpadState is -1 with no direction held, 0 while a hat direction is pressed, and 1 on the
     * event where the hat returns to centre. lastDpadKeyCode holds the direction to report on that
     * release.
     */
    public int dpadState;
    public int lastDpadKeyCode;
    /** Last click time of the settings button's fast-click guard. */
    public static long lastClickTime;


    /**
     * The sender and bridge come from the AdapterHolder singleton. Both D-pad fields start at -1,
     * meaning no direction is held.
     */
    public StreamPresenter() {
        this.keySender = AdapterHolder.Companion.getInstance().keySender;
        this.displayBridge = AdapterHolder.Companion.getInstance().displayBridge;
        this.lastDpadKeyCode = -1;
        this.dpadState = -1;
        this.touchListener = new TouchListener(this);
    }

    @Override
    public final void onStart() {
        // Casts the current page, so the page must already exist. getView relies on this
        // assignment.
        view = (StreamFragment) getCurrentPage();
        // Both flags are handed to the capture listener, which keeps its own state in them across
        // callbacks.
        final Ref.BooleanRef ref = new Ref.BooleanRef();
        final Ref.BooleanRef isRequest = new Ref.BooleanRef();
        // setOnCapturedPointerListener needs API 26. Captured pointer events go to the focused
        // view, which is why pointer is made focusable and given focus first.
        if (Build.VERSION.SDK_INT >= 26) {
            getView().getBinding().pointer.setFocusable(true);
            getView().getBinding().pointer.setFocusedByDefault(true);
            getView().getBinding().pointer.setFocusableInTouchMode(true);
            getView().getBinding().pointer.requestFocus();
            Log.d("dlckk", "set focus 1.");
            getView().getBinding().pointer.setOnCapturedPointerListener(
                     new PointerCaptureListener(this, isRequest, ref)
            );
        }
        Log.d("dlckk", "isshow " + AppSettings.keyboardShown + " istips " + AppSettings.SettingsStore.getSettings().getIsTouchPadTips());
        // If the keyboard was showing, it is shown again through the same listener path used by
        // the settings dialog. Otherwise the gesture tutorial appears once, and its flag is saved
        // so it does not appear again.
        boolean keyboardShown = AppSettings.keyboardShown;
        if (keyboardShown) {
            streamEventListener.onKeyboardChanged(keyboardShown);
        } else if (!AppSettings.SettingsStore.getSettings().getIsTouchPadTips()) {
            new GestureTutorialDialog().show(getHostActivity());
            AppSettings.SettingsStore.getSettings().setIsTouchPadTips(true);
            AppSettings.SettingsStore.save();
        }
        // Focus is requested again on every API level, after any tutorial dialog has been shown.
        getView().getBinding().pointer.requestFocus();
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        String str = "";

        // The hat stage runs for events whose source lacks the DPAD bits. Example: HAT_X of -1
        // resolves to LEFT with state 0, the event is forwarded and true is returned. A following
        // centred event gives state 1, re-reports LEFT, forwards the event, then resets both
        // fields to -1. A further centred event resolves no key and falls through to the joystick
        // stage.
        if (motionEvent != null && (motionEvent.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD) {
            int keyCode = -1;
            if ((motionEvent.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD) {
                float axisValue = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_X);
                float axisValue2 = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_Y);

                // 左
                if (Float.compare(axisValue, -1.0f) == 0) {
                    keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                    lastDpadKeyCode = keyCode;
                    dpadState = 0;
                } else if (Float.compare(axisValue, 1.0f) == 0) {
                    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                    lastDpadKeyCode = keyCode;
                    dpadState = 0;
                } else if (Float.compare(axisValue2, -1.0f) == 0) {
                    keyCode = KeyEvent.KEYCODE_DPAD_UP;
                    lastDpadKeyCode = keyCode;
                    dpadState = 0;
                } else if (Float.compare(axisValue2, 1.0f) == 0) {
                    keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                    lastDpadKeyCode = keyCode;
                    dpadState = 0;
                } else {
                    dpadState = 1;
                    keyCode = lastDpadKeyCode;
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                str = "DPAD_LEFT";
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                str = "DPAD_RIGHT";
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                str = "DPAD_UP";
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                str = "DPAD_DOWN";
            } else {
                Log.d("lyyy", "dispatchGenericMotionEvent: " + motionEvent.getAction());
            }

            // str is non-empty only when a direction was resolved, since an unresolved key leaves
            // it "".
            if (str.length() > 0) {
                Log.d("lyyy", "key code: " + keyCode + "; action: " + dpadState);

                // hat back in the centre: forget the last direction
                if (dpadState == 1) {
                    lastDpadKeyCode = -1;
                    dpadState = -1;
                }

                SettingsHolder.getInstance().controller.sendMotionEvent(motionEvent);
                return true;
            }
        }

        int i = motionEvent.getSource();
        // Only joystick-source ACTION_MOVE events are consumed. Everything else returns false
        // so the system can handle it.
        if ((i & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
            return false;
        }
        if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float axisValue = motionEvent.getAxisValue(MotionEvent.AXIS_X);
        if (Float.compare(axisValue, leftJoystickX) != 0) {
            str = "leftJoystickX:" + axisValue + ";";
        }
        leftJoystickX = axisValue;
        float axisValue2 = motionEvent.getAxisValue(MotionEvent.AXIS_Y);
        if (Float.compare(axisValue2, leftJoystickY) != 0) {
            str = str + "leftJoystickY:" + axisValue2 + ';';
        }
        leftJoystickY = axisValue2;
        float axisValue3 = motionEvent.getAxisValue(MotionEvent.AXIS_Z);
        if (Float.compare(axisValue3, axisZ) != 0) {
        }
        axisZ = axisValue3;
        float axisValue4 = motionEvent.getAxisValue(MotionEvent.AXIS_RZ);
        if (Float.compare(axisValue4, axisRz) != 0) {
        }
        axisRz = axisValue4;
        Log.d("lyyy", "DeviceId:" + motionEvent.getDeviceId() + ";AXIS_X:" + axisValue + ";AXIS_Y:" + axisValue2 + ";AXIS_Z:" + axisValue3 + ";AXIS_RZ:" + axisValue4);
        // The whole event is forwarded, not just the axes that changed.
        SettingsHolder.getInstance().controller.sendMotionEvent(motionEvent);
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean handled = true;
        // Only gamepad-source key events are handled, and they always return true. Any other
        // source returns false so the system processes it.
        if ((keyEvent.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {


            // This switch only logs codes outside the listed buttons and does not change how the
            // event is handled.
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BUTTON_A:
                case KeyEvent.KEYCODE_BUTTON_B:
                case KeyEvent.KEYCODE_BUTTON_X:
                case KeyEvent.KEYCODE_BUTTON_Y:
                case KeyEvent.KEYCODE_BUTTON_L1:
                case KeyEvent.KEYCODE_BUTTON_R1:
                case KeyEvent.KEYCODE_BUTTON_L2:
                case KeyEvent.KEYCODE_BUTTON_R2:
                case KeyEvent.KEYCODE_BUTTON_START:
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    break;
                default:
                    Log.d("lyyy", "dispatchKeyEvent-other-KeyCode:" + keyEvent.getKeyCode());
                    break;
            }


            // A SELECT press only marks select as held and skips mapping. A SELECT release clears
            // the mark and then goes through KeyMapper like any other key.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                SettingsHolder.getInstance().controller.setSelectPressed(true);
            else {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT)
                    SettingsHolder.getInstance().controller.setSelectPressed(false);
                // Mapping runs only when the controller has a session and the event has an input
                // device. Exceptions from the mapper or the action are printed and swallowed.
                if (SettingsHolder.getInstance().controller.session != null) {
                    try {
                        KeyMapper mapper = KeyMapper.instance;
                        if (keyEvent.getDevice() != null) {
                            KeyAction action = mapper.findAction(keyEvent);
                            if (action != null) {
                                action.perform(keyEvent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Log.d("lyyy", "key code:" + keyEvent.getKeyCode() + ";action:" + keyEvent.getAction());
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent motionEvent) {
        // The event is forwarded only when its device's sources equal SOURCE_MOUSE or
        // SOURCE_MOUSE_RELATIVE exactly. A device that reports extra source bits is not forwarded,
        // and a null event or device is ignored.
        if ((motionEvent == null?false:(motionEvent.getDevice() == null?false:(motionEvent.getDevice().getSources() == InputDevice.SOURCE_MOUSE))) || ((motionEvent == null || motionEvent.getDevice() == null) ?false:motionEvent.getDevice().getSources() == InputDevice.SOURCE_MOUSE_RELATIVE)) {
            SettingsHolder.getInstance().controller.sendMotionEvent(motionEvent);
        }
    }

    @Override
    public final void onCreate() {
        // requestWindowFeature only works before the activity content is set, which
        // StreamFragment.onCreate does through DataBindingUtil.setContentView.
        getHostActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The host must be a StreamActivity, or this cast throws.
        StreamParamBean streamParamBean = ((StreamActivity) getHostActivity()).streamParam;

        this.streamParamBean = streamParamBean;

        String substring = String.valueOf(System.currentTimeMillis());

        // The client ID keeps the last 10 digits of the current milliseconds. Example:
        // "1234567890123" becomes "4567890123".
        if (substring.length() > 10) {
            substring = substring.substring(substring.length() - 10);
        }
        StreamParamBean streamParamBean2 = this.streamParamBean;
        if (streamParamBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamParamBean");
            throw null;
        }

        streamParamBean2.setClientID(substring);
        // This makes the two @Subscribe methods receive events. onStop unregisters.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectKeyboard(KeyboardListBean keyboardListBean) {
        KeyboardController keyboard = getView().getKeyboardModel();

        Log.d("dlc","keyboard config = "+keyboardListBean.getConfig());
        // A non-empty config builds its keys into configLayout and turns on hotkeys only for type
        // 1. An empty or null config clears the layout and leaves showHotkeys as it was.
        if (!TextUtils.isEmpty(keyboardListBean.getConfig())) {
            KeyboardBean keyboardBean = KeyboardBean.get(keyboardListBean);
            SettingsBean settings = AppSettings.settings;
            AppSettings.showHotkeys = keyboardBean.getType() == 1;
            KeyboardLayoutBuilder.buildKeyboard(keyboard.binding.configLayout, keyboardBean);
            return;
        }

        keyboard.binding.configLayout.removeAllViews();

    }

    @Override
    public final void onPause() {
        Log.d("dlcstream", "onstop1");
        SettingsHolder.getInstance().pause();
    }

    @Override
    public final void onStop() {
        StreamFragment view = getView();

        app.stream.ui.StreamFragment streamModel = view.streamModel;

        // Throws before any teardown if the view's stream model was never created.
        if (streamModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamModel");
            throw null;
        }

        JsBridge.H5Dispatcher.send(new H5Request<>(2001, null));
        Log.d("dlcstream", "onstop2");
        // The holder is paused first. It is then released and its session cleared under the lock
        // that StreamFragment.onCreate holds while attaching.
        SettingsHolder.getInstance().pause();
        SettingsHolder holder = SettingsHolder.getInstance();
        // Release and clearing the session happen under the same lock the view's onCreate holds during
        // setup, so input threads never see a half-released controller.
        synchronized (holder.lock) {
            holder.release();
            holder.controller.session = null;
        }
        EventBus.getDefault().unregister(this);

        DisplayController controller = DisplayController.INSTANCE;

        // DisplayController is a singleton, so it would otherwise keep the old view's handler and
        // binding. With binding null, the display and touch mode callbacks skip resizing.
        controller.touchHandler = null;
        controller.binding = null;

        AppSettings.SettingsStore.save();

    }

    public final void onClickFastCheck() {

        long currentTimeMillis = System.currentTimeMillis();
        boolean isvalid = true;
        // lastClickTime is updated even for rejected clicks. Example: clicks at 0, 800 and 1500 ms
        // accept the first and reject the other two, because 1500 is only 700 ms after 800.
        if (currentTimeMillis - lastClickTime < 1000L) {
            isvalid = false;
        }
        lastClickTime = currentTimeMillis;
        if (!isvalid) {
            Context mContext = AppContext.context;

            String string = mContext.getString(R.string.toast_click_fast_error);

            ToastHelper.Companion.show(string);
            return;
        }
        final StreamSettingsDialog overlay = this.overlay;

        final AppSettings.SettingsStore.DisplayListener callback = this.streamEventListener;

        // The same listener is set on the dialog and both of its fragments before it is shown.
        overlay.listener = callback;

        overlay.ctrlFragment.listener = callback;
        overlay.frameFragment.listener = callback;

        overlay.show(getHostActivity());
    }

    @Override
    public final void onResume() {
        app.stream.ui.StreamFragment streamModel = getView().streamModel;
        if (streamModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamModel");
            throw null;
        }
        // Resumes the holder only after the stream model's state has reached startThreshold.
        if (streamModel.state >= streamModel.startThreshold) {
            Log.d("dlcstream", "start stream call onResume");
            SettingsHolder.getInstance().resume();
        }
    }

    @Override
    public final BasePage createPage() {
        return new StreamFragment();
    }

    public final StreamFragment getView() {
        StreamFragment view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetGamepadFromJson(String json) {
        // EventBus delivers by type, so every String posted to the default bus reaches this
        // method. runOnUiThread runs the action at once when it is already on the UI thread.
        getHostActivity().runOnUiThread(new DeferredAction(3, this, json));
    }

    @Override
    public final void onBackgroundResume() {
        // This matches the API 26 pointer-capture setup in onStart. H5Task runs 500 ms later on
        // pointer's queue.
        if (Build.VERSION.SDK_INT >= 26) {
            // The task is posted on pointer's message queue, 500 ms later.
            getView().getBinding().pointer.postDelayed(new H5Task(2, this), 500L);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Log.d("-----onKeyDown------", KeyEvent.keyCodeToString(keyCode) + " : code = " + keyCode);

        boolean result = false;

        // Volume keys return false so the system still changes the volume. Every other key code,
        // including one from a null event, is sent with 1 and consumed.
        if (
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) { } else {
            KeySender.sendKey(keyCode, 1);
            result = true;
        }

        return result;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        Log.d("-----onKeyUp------", KeyEvent.keyCodeToString(keyCode) + " : code = " + keyCode);

        boolean result = true;
        // Mirrors onKeyDown: volume keys are left to the system, and every other key is sent with
        // 0.
        if (
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) {
            result = false;
        } else {
            KeySender.sendKey(keyCode, 0);
        }

        return result;
    }
}
