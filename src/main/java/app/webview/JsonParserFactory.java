/*
 * Builds the single Gson instance that JsBridge.parserHolder creates on first read and then shares
 * for parsing page data and serialising replies.
 */
package app.webview;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the JSON parser that {@link JsBridge} holds lazily.
 */
public final class JsonParserFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory();

    public JsonParserFactory() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
