package graphics.path;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the outline it is given: reset starts it at (0, startY) with a start and sweep angle, and
 * each lineTo appends a point; endX/endY hold the last point.
 */
public class PathBuilder {
    public float startY, startAngle, sweepAngle, endX, endY;
    public final List<float[]> points = new ArrayList<>();

    public void reset(float startY, float startAngle, float sweepAngle) {
        this.startY = startY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        points.clear();
        endX = 0f;
        endY = startY;
        points.add(new float[]{endX, endY});
    }

    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
        points.add(new float[]{x, y});
    }
}
