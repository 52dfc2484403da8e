/*
 * Every on-screen control writes into the SettingsHolder's shared instance through pad() and then
 * sends its full state, so all the views together build one pad report. sendMotionEvent instead
 * updates the fields of the instance it is called on and sends those. mouseButtons remembers the
 * last reported mouse buttons.
 */
package controller;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import app.stream.SettingsHolder;
import session.SessionManager;

/**
 * The one gamepad controller. The holder's instance (SettingsHolder.controller) keeps the pad state
 * (XInput button bits, triggers, sticks) and sends it; a view's instance (on-screen gamepad
 * button, stick or pad, named by its label) changes that state. sendMotionEvent also forwards
 * mouse events (relative moves, buttons, wheel).
 */
public class Controller {
    /**
     * The D-pad takes the low four bits, which setDirectionPressed and the hat handling replace
     * together through the mask 0xF.
     */
    public static final int DPAD_UP = 0x1, DPAD_DOWN = 0x2, DPAD_LEFT = 0x4, DPAD_RIGHT = 0x8,
            START = 0x10, BACK = 0x20, LEFT_THUMB = 0x40, RIGHT_THUMB = 0x80,
            LB = 0x100, RB = 0x200, A = 0x1000, B = 0x2000, X = 0x4000, Y = 0x8000;

    /** The attached stream session; null once stopped (input is not mapped then). */
    public SessionManager session;
    /**
     * Triggers run from 0 to 255 and stick axes from -32767 to 32767, as axis produces them.
     */
    public int buttons, leftTrigger, rightTrigger, leftX, leftY, rightX, rightY;
    public int mouseButtons;

    public final View view;
    public final String label;

    public Controller() {
        this(null, "");
    }

    public Controller(View view, String label) {
        this.view = view;
        this.label = label;
    }

    private static Controller pad() {
        return SettingsHolder.getInstance().controller;
    }

    /**
     * Zeroes the state without sending it.
     */
    public void reset() {
        buttons = leftTrigger = rightTrigger = leftX = leftY = rightX = rightY = mouseButtons = 0;
    }

    public void send() {
        SettingsHolder.getInstance().sendGamepad(buttons, leftTrigger, rightTrigger, leftX, leftY, rightX, rightY);
    }

    public void setButton(int bit, boolean pressed) {
        // Sets or clears one bit and then sends: with A held (0x1000), pressing B gives 0x3000. A
        // bit of 0 leaves buttons unchanged but still sends.
        buttons = pressed ? buttons | bit : buttons & ~bit;
        send();
    }

    public void setSelectPressed(boolean pressed) {
        setButton(BACK, pressed);
    }

    /** On-screen button or stick (a tap on a stick presses the thumb button). */
    public void setPressed(boolean pressed) {
        Controller pad = pad();
        // Triggers are all or nothing: 255 while pressed, 0 otherwise.
        if ("LT".equals(label) || "RT".equals(label)) {
            if ("LT".equals(label)) pad.leftTrigger = pressed ? 255 : 0;
            else pad.rightTrigger = pressed ? 255 : 0;
            pad.send();
        } else {
            pad.setButton(bitOf(label), pressed);
        }
    }

    public void setButtonPressed(boolean pressed) {
        setPressed(pressed);
    }

    /** Stick position in view pixels; the view centre is the rest position. */
    public void setPosition(short x, short y) {
        Controller pad = pad();
        // Offsets are scaled by half the view size, and y is flipped so that up is positive. On a
        // 200 by 200 view, a touch at (150, 50) gives 0.5 and 0.5, which is 16383 on each axis.
        // Touches outside the view clamp to the edge, and labels other than rightThumb drive the
        // left stick.
        float half = view.getWidth() / 2f, halfY = view.getHeight() / 2f;
        int sx = axis((x - half) / half), sy = axis((halfY - y) / halfY);
        if ("rightThumb".equals(label)) {
            pad.rightX = sx;
            pad.rightY = sy;
        } else {
            pad.leftX = sx;
            pad.leftY = sy;
        }
        pad.send();
    }

    public void setDirectionPressed(boolean right, boolean left, boolean down, boolean up) {
        Controller pad = pad();
        // The other buttons keep their bits.
        pad.buttons = (pad.buttons & ~0xF) | (up ? DPAD_UP : 0) | (down ? DPAD_DOWN : 0)
                | (left ? DPAD_LEFT : 0) | (right ? DPAD_RIGHT : 0);
        pad.send();
    }

    /** Joystick (sticks, triggers, hat) or mouse (relative move, buttons, wheel) events. */
    public void sendMotionEvent(MotionEvent e) {
        if ((e.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            float hatX = e.getAxisValue(MotionEvent.AXIS_HAT_X), hatY = e.getAxisValue(MotionEvent.AXIS_HAT_Y);
            // Negative hat values mean up or left. The stick Y axes are negated to match the
            // up-positive convention of setPosition.
            buttons = (buttons & ~0xF) | (hatY < 0 ? DPAD_UP : 0) | (hatY > 0 ? DPAD_DOWN : 0)
                    | (hatX < 0 ? DPAD_LEFT : 0) | (hatX > 0 ? DPAD_RIGHT : 0);
            leftX = axis(e.getAxisValue(MotionEvent.AXIS_X));
            leftY = axis(-e.getAxisValue(MotionEvent.AXIS_Y));
            rightX = axis(e.getAxisValue(MotionEvent.AXIS_Z));
            rightY = axis(-e.getAxisValue(MotionEvent.AXIS_RZ));
            // Either the trigger axis or the brake or gas axis can drive a trigger; the larger
            // value wins.
            leftTrigger = (int) (Math.max(e.getAxisValue(MotionEvent.AXIS_LTRIGGER), e.getAxisValue(MotionEvent.AXIS_BRAKE)) * 255);
            rightTrigger = (int) (Math.max(e.getAxisValue(MotionEvent.AXIS_RTRIGGER), e.getAxisValue(MotionEvent.AXIS_GAS)) * 255);
            send();
            return;
        }
        boolean relative = (e.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE;
        // With a relative mouse source, X and Y already carry the movement; otherwise the relative
        // axes do.
        int dx = (int) (relative ? e.getX() : e.getAxisValue(MotionEvent.AXIS_RELATIVE_X));
        int dy = (int) (relative ? e.getY() : e.getAxisValue(MotionEvent.AXIS_RELATIVE_Y));
        int wheel = (int) e.getAxisValue(MotionEvent.AXIS_VSCROLL);
        // Only one button change is reported per event, primary first: 1 and 2 are a press and
        // release of primary, 3 and 4 of secondary, and 0 is none. If both change at once, the
        // secondary change is reported on the next event.
        int state = e.getButtonState(), changed = state ^ mouseButtons;
        int button = 0;
        if ((changed & MotionEvent.BUTTON_PRIMARY) != 0) {
            button = (state & MotionEvent.BUTTON_PRIMARY) != 0 ? 1 : 2;
        } else if ((changed & MotionEvent.BUTTON_SECONDARY) != 0) {
            button = (state & MotionEvent.BUTTON_SECONDARY) != 0 ? 3 : 4;
        }
        // The reported change is folded into mouseButtons so the next event compares against it.
        // From 0, a primary press reports 1 and stores PRIMARY, and the next event without it
        // reports 2.
        mouseButtons ^= button == 0 ? 0 : button <= 2 ? MotionEvent.BUTTON_PRIMARY : MotionEvent.BUTTON_SECONDARY;
        SettingsHolder.getInstance().sendMouse(dx, dy, wheel, button);
    }

    private static int axis(float v) {
        // Clamps to -1..1 and truncates toward zero, so 0.5 gives 16383.
        return (int) (Math.max(-1f, Math.min(1f, v)) * 32767);
    }

    /**
     * Unknown labels give 0, a bit that changes nothing.
     */
    public static int bitOf(String label) {
        switch (label) {
            case "A": return A;
            case "B": return B;
            case "X": return X;
            case "Y": return Y;
            case "LB": return LB;
            case "RB": return RB;
            case "START": return START;
            case "BACK": return BACK;
            case "leftThumb": return LEFT_THUMB;
            case "rightThumb": return RIGHT_THUMB;
            case "UP": return DPAD_UP;
            case "DOWN": return DPAD_DOWN;
            case "LEFT": return DPAD_LEFT;
            case "RIGHT": return DPAD_RIGHT;
            default: return 0;
        }
    }
}
