/*
 * Renderer whose render only flushes the canvas it is given and draws nothing; EMPTY is a shared
 * instance with zero buffers and size 3.
 */
package unnamed;

public final class EmptyRenderer extends ResetableBuffer {
  public static final EmptyRenderer EMPTY = new EmptyRenderer(0, 0, 3);

  public EmptyRenderer(int initialBuffer, int drawnBuffer, int size) {
    super(initialBuffer, drawnBuffer, size);
  }

  @Override
  public final void render(RenderContext context, Canvas canvas, Bounds renderBounds, Paint anchorPoint, Style offset) {
    canvas.flush();
  }
}
