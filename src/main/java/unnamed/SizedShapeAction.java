/*
 * Configures the ShapeScope passed as the single argument. It scales the stored width and height
 * by the scope's density, sets or clears the outline, then applies the default style and the
 * enabled flag.
 */
package unnamed;

public final class SizedShapeAction implements ObjectFunction {
  public final float widthFraction;
  public final float heightFraction;
  public final byte shapeType;
  public final boolean enabled;

  public SizedShapeAction(float widthFraction, float heightFraction, int shapeType, boolean enabled) {
    this.widthFraction = widthFraction;
    this.heightFraction = heightFraction;
    // shapeType is narrowed to a byte, so values outside -128 to 127 wrap around; for example, 300
    // becomes 44.
    this.shapeType = (byte) shapeType;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object value) {
    ShapeStyle defaultStyle = IconButtonHelper.DEFAULT_STYLE;
    ShapeScope scope = (ShapeScope) value;
    // With density 2.0 and fractions 24 and 0, the width is 48 but the height is 0, so the outline
    // is cleared to null.
    float width = scope.density.getDensity() * this.widthFraction;
    float height = scope.density.getDensity() * this.heightFraction;
    // an outline is only set when both scaled sizes are positive
    scope.setOutline(width > 0.0F && height > 0.0F ? new ShapeOutline(width, height, this.shapeType) : null);
    scope.setStyle(defaultStyle);
    scope.setEnabled(this.enabled);
    return UnitValue.INSTANCE;
  }
}
