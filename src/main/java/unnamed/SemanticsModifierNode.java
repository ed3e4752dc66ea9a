package unnamed;

public final class SemanticsModifierNode extends ModifierNode implements SemanticsConfigurationProvider {

   public boolean mergeDescendants;
   public final boolean clearAndSetSemantics;
   public ObjectFunction block;

   public SemanticsModifierNode(boolean mergeDescendants, boolean clearAndSetSemantics, ObjectFunction block) {
      this.mergeDescendants = mergeDescendants;
      this.clearAndSetSemantics = clearAndSetSemantics;
      this.block = block;
   }

   @Override
   public final void applySemantics(SemanticsScope scope) {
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
