package state;

import com.cloud.common.bean.KeyboardListBean;

/**
 * The keyboard the user (or the host) selected last; null shows the default gamepad layout.
 */
public final class KeyboardRegistry {
    public static final KeyboardRegistry INSTANCE = new KeyboardRegistry();

    public KeyboardListBean current;
}
