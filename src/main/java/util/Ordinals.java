package util;

/**
 * Enum values kept as ordinal + 1 (0 stands for null): the ordinal of such a value.
 */
public final class Ordinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
