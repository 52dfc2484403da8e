/*
 * Adds a straight line to the point (width, 0) on the given path builder.
 */
package graphics.path;

public class LinearSegment {
  public void drawLinear(float width, float height, float peakFraction, PathBuilder path) {
    path.lineTo(width, 0.0f);
  }
}
