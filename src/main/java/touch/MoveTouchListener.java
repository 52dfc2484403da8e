package touch;

import android.view.KeyEvent;
import android.view.View;

import com.cloud.stream.bean.KeyBean;

import app.input.AdapterHolder;

/**
 * Moves the remote mouse while held, one step every 16 ms. The direction is the last digit of a
 * key type (101-108 slow, 111-118 fast: 1 up, 2 down, 3 left, 4 right, 5 up-left, 6 up-right,
 * 7 down-left, 8 down-right) or, for the arrows of a DirectionView, the arrow's key code.
 */
public class MoveTouchListener extends BaseTouchListener implements Runnable {
    public static final int[] DX = {0, 0, 0, -1, 1, -1, 1, -1, 1};
    public static final int[] DY = {0, -1, 1, 0, 0, -1, -1, 1, 1};

    public View target;
    public int dx;
    public int dy;

    @Override
    public void onPress(View view) {
        Object tag = view.getTag();
        int direction = tag instanceof KeyBean ? ((KeyBean) tag).getType() % 10 : view.getId() - KeyEvent.KEYCODE_DPAD_UP + 1;
        int step = tag instanceof KeyBean && ((KeyBean) tag).getType() > 110 ? 12 : 4;
        dx = DX[direction] * step;
        dy = DY[direction] * step;
        target = view;
        run();
    }

    @Override
    public void onRelease(View view) {
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        AdapterHolder.Companion.getInstance().displayBridge.sendMouse(dx, dy, 0, 0);
        target.postDelayed(this, 16);
    }
}
