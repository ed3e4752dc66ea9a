/*
 * Modifier node that fills semantics by running a stored block against the receiver scope. It also
 * reports whether descendants merge and whether existing semantics are cleared.
 */
package unnamed;

// s7lib6: Compose's semantics receiver (the scope the block fills)
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsModifierNode extends ModifierNode implements SemanticsConfigurationProvider {

   public boolean mergeDescendants;
   public final boolean clearAndSetSemantics;
   /**
    * Not final, so it can be swapped; applySemantics runs whichever block is set when it is
    * called.
    */
   public ObjectFunction block;

   public SemanticsModifierNode(boolean mergeDescendants, boolean clearAndSetSemantics, ObjectFunction block) {
      this.mergeDescendants = mergeDescendants;
      this.clearAndSetSemantics = clearAndSetSemantics;
      this.block = block;
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver scope) {
      this.block.invoke(scope);
   }

   @Override
   public final boolean getShouldMergeDescendants() {
      return this.mergeDescendants;
   }

   @Override
   public final boolean isClearingSemantics() {
      return this.clearAndSetSemantics;
   }
}
