/*
 * Computes a content position from the anchor bounds, window size, layout direction and content
 * size.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface PositionProvider {
	
	public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize);

}
