package unnamed;

public interface PositionProvider {
	
	/**
	 * Receives the anchor bounds, window and content sizes, and layout direction, and returns the
	 * content position as a long.
	 */
	public long calculatePosition(PixelRect anchorBounds, long windowSize, LayoutDir layoutDirection, long contentSize);

}
