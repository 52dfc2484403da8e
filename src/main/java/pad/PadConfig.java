package pad;

/**
 * What a rocker TouchView draws: sizes in pixels, bitmaps as resource ids, type 1 (pad at the
 * bottom left) or 2 (bottom right).
 */
public final class PadConfig {
    public PadStyle locate = PadStyle.FIXED;
    public int type = 1;
    public int bg;
    public int bgPressed;
    public int semicircle;
    public boolean hasSemicircle;
    public float width;
    public float height;
    public float semicircleWidth;
    public float semicircleHeight;
    public float roundMargin;
    public int size;
    public int roundSize;
}
