package app.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the {@link JsBridge} that {@link WebH5Fragment} holds lazily.
 */
public final class BridgeFactory extends Lambda<JsBridge> implements Function0<JsBridge> {
    public static final BridgeFactory INSTANCE = new BridgeFactory();

    public BridgeFactory() {
        super(0);
    }

    @Override
    public final JsBridge invoke() {
        return new JsBridge();
    }
}
