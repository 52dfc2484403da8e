package pad;

/**
 * FIXED: the pad stays where it is placed; FOLLOW: the pad centre moves to each press.
 */
public enum PadStyle {
    FIXED, FOLLOW
}
