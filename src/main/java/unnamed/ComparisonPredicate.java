/*
 * Matches a jsoup element by its index among its element siblings, comparing that index with a
 * fixed value in one of three modes chosen by kind.
 */
package unnamed;

import org.jsoup.nodes.Element;
import unnamed.more.TextConcat;

public final class ComparisonPredicate extends BasePredicate {
  public final byte kind;
  public final int value;

  public ComparisonPredicate(int value, byte kind) {
    super();
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final boolean matches(Element root, Element element) {
    // Kind 0 tests equality and kind 1 tests greater-than. Any other kind tests less-than, and
    // only that branch also rejects the root itself, so with value 2 the root never matches, even
    // at index 0.
    switch (this.kind) {
      case 0:
        return element.elementSiblingIndex() == this.value;
      case 1:
        return element.elementSiblingIndex() > this.value;
      default:
        return root != element && element.elementSiblingIndex() < this.value;
    }
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      case 0:
        return TextConcat.wrap(this.value, "", ")");
      case 1:
        return TextConcat.wrap(this.value, "", ")");
      default:
        return TextConcat.wrap(this.value, "", ")");
    }
  }
}
