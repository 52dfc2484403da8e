package corner;

import graphics.path.PathBuilder;

/** The shape of one corner: arcTo writes the corner's outline, sized width by height, into path. */
public abstract class CornerShape {
    public abstract void arcTo(float width, float height, PathBuilder path);
}
