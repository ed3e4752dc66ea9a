/*
 * Modifier element that creates a MinSizeNode from a TextStyle. On update, it pushes a copy of
 * that style, resolved for the current layout direction, into an existing node. Equality and hash
 * depend only on minSize.
 */
package unnamed;

final class MinSizeElement extends ModifierElement {

   public final TextStyle minSize;

   public MinSizeElement(TextStyle minSize) {
      this.minSize = minSize;
   }

   @Override
   public final ModifierNode create() {
      return new MinSizeNode(this.minSize);
   }

   @Override
   public final void update(ModifierNode node) {
      MinSizeNode minSizeNode = (MinSizeNode)node;
      minSizeNode.getClass();
      // The direction comes from the node's layout node, so the style is resolved for the current
      // direction before it is applied.
      LayoutDirection layoutDirection = EmptyLambda.requireLayoutNode(minSizeNode).layoutDirection;
      TextStyle resolved = TextStyles.resolve(this.minSize, layoutDirection);
      minSizeNode.updateStyle(resolved, (ResolverContext)Reflection.readCompositionLocal(minSizeNode, CompositionLocals.resolverContext));
      MinSizeState state = minSizeNode.state;
      // The style has already been pushed into the node above, so a missing state throws only
      // after that change is in place.
      if (state != null) {
         // Copies the state with the resolved style, then marks the node's measurement as invalid.
         MinSizeState.copy(state, null, null, resolved, 23);
         CollectionUtils.invalidateMeasurement(minSizeNode);
      } else {
         throw StringUtils.illegalState("Min size state is not set.");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinSizeElement)) {
         return false;
      } else {
         TextStyle otherMinSize = ((MinSizeElement)other).minSize;
         return ComposeUtils.areEqual(this.minSize, otherMinSize);
      }
   }

   @Override
   public final int hashCode() {
      return this.minSize.hashCode();
   }
}
