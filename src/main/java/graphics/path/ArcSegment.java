/*
 * Gives a corner shape whose arcTo resets the path builder with height times width and angles 180
 * and 90, then draws a line to that product on the x axis.
 */
package graphics.path;

import corner.CornerShape;

public final class ArcSegment extends CornerShape {

  public final float sweep = -1.0f;


  @Override
  public final void arcTo(float width, float height, PathBuilder path) {
    path.reset(height * width, 180.0f, 90.0f);

    double radians = Math.toRadians(90.0f);
    double sin = Math.sin(radians);
    double d = height;
    double d2 = width;
    // Since sin(90°) is 1, d3 is height * width; for width 2 and height 3 it is 6.
    double d3 = sin * d * d2;

    double radians2 = Math.toRadians(0.0f);
    double sin2 = Math.sin(radians2);
    // Math.sin(0.0) is exactly 0, so the line ends at y 0.
    path.lineTo((float) d3, (float) (sin2 * d * d2));
  }
}
