package keyinput;

import app.input.KeySender;

/**
 * Turns a rocker's knob offsets (-1..1, y up) into key downs and ups of four keys (up, down,
 * left, right). An axis past the dead zone holds its key; with eightWay off only the stronger axis
 * does. onReset (knob back home) releases everything held.
 */
public abstract class KeyListener {
    public static final float DEAD_ZONE = 0.3F;

    public final int[] keys;
    public final boolean[] held = new boolean[4];
    public final boolean eightWay;

    protected KeyListener(int up, int down, int left, int right, boolean eightWay) {
        this.keys = new int[]{up, down, left, right};
        this.eightWay = eightWay;
    }

    public void onMove(float dx, float dy) {
        boolean vertical = eightWay || Math.abs(dy) >= Math.abs(dx);
        boolean horizontal = eightWay || Math.abs(dx) > Math.abs(dy);
        press(0, vertical && dy > DEAD_ZONE);
        press(1, vertical && dy < -DEAD_ZONE);
        press(2, horizontal && dx < -DEAD_ZONE);
        press(3, horizontal && dx > DEAD_ZONE);
    }

    public void onDown() {
    }

    public void onUp() {
    }

    public void onReset() {
        for (int i = 0; i < 4; i++) {
            press(i, false);
        }
    }

    public final void press(int index, boolean down) {
        if (held[index] != down) {
            held[index] = down;
            KeySender.sendKey(keys[index], down ? 1 : 0);
        }
    }
}
