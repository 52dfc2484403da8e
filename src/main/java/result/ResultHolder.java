package result;

/** The result the page reads back with action 4001. */
public final class ResultHolder {
    public static String value;
}
