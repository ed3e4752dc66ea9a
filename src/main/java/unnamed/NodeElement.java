/*
 * Modifier element that carries a NodeSource: create makes a SourceNode from it, and update writes
 * it into an existing SourceNode in place.
 */
package unnamed;

final class NodeElement extends ModifierElement {
   public final NodeSource source;

   public NodeElement(NodeSource source) {
      this.source = source;
   }

   @Override
   public final UiNode create() {
      return new SourceNode(this.source);
   }

   /**
    * The node passed in must be a SourceNode, or the cast throws ClassCastException.
    */
   @Override
   public final void update(UiNode node) {
      ((SourceNode) node).source = this.source;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof NodeElement && EqualityHelpers.areEqual(((NodeElement) other).source, this.source)) {
         // Both elements always use the default alignment
         AlignmentValue alignment = AlignmentDefaults.DEFAULT;
         if (alignment.equals(alignment)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Only the source varies the result and the other terms are fixed constants, which matches
      // equals comparing sources alone.
      return (-1082130432 * 31 - 1082130432 + this.source.hashCode() * 31) * 31;
   }
}
