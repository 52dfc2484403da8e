package app.webview;

/**
 * Creates the {@link JsBridge} that {@link WebH5Fragment} holds lazily.
 */
public final class BridgeFactory extends l4.e_2 implements k4.a_2 {
    public static final BridgeFactory INSTANCE = new BridgeFactory();

    public BridgeFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new JsBridge();
    }
}
