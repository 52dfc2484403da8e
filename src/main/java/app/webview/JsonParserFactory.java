package app.webview;

/**
 * Creates the JSON parser that {@link JsBridge} holds lazily.
 */
public final class JsonParserFactory extends l4.e_2 implements k4.a_2 {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory();

    public JsonParserFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new j3.h_2();
    }
}
