/*
 * Computes a horizontal offset for Compose layout from a bias, where the sign of the bias flips
 * for right-to-left layouts; equality and hashing depend on the bias alone.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements Alignment.Horizontal {
    public final float bias;
    public HorizontalBias(float bias) { this.bias = bias; }
    @Override
    public final int align(int size, int space, LayoutDirection layoutDirection) {
      // With size 20 and space 100, centerX is 40; bias -1 gives 0, bias 0 gives 40 and bias 1
      // gives 80 in left-to-right. In right-to-left, bias -1 gives 80, so negative bias always
      // means the start edge.
      float centerX = (space - size) / 2f;
      float factor = layoutDirection != LayoutDirection.Ltr ? -1f : 1f;
      return Math.round((1f + bias * factor) * centerX);
    }
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof HorizontalBias)) return false; HorizontalBias otherBias = (HorizontalBias) other; return Float.compare(bias, otherBias.bias) == 0; }
    @Override public final int hashCode() { return Float.hashCode(bias); }
    @Override public final String toString() { return BuilderUtil.concat("Horizontal(bias=", bias, ")"); }
}
