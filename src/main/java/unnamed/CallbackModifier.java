/*
 * Modifier element that hands its callback to an ObservingTransformer node: createNode builds a
 * node holding the callback, and updateNode later swaps in a new callback only when the reference
 * has changed. Equality and hashing follow the callback, so two elements wrapping the same
 * callback instance compare equal.
 */
package unnamed;

final class CallbackModifier extends ModifierNodeElement {
   public final ObjectFunction callback;

   public CallbackModifier(ObjectFunction onDeactivate) {
      this.callback = onDeactivate;
   }

   @Override
   public final ModifierNode createNode() {
      ObservingTransformer node = new ObservingTransformer();
      node.observer = this.callback;
      return node;
   }

   @Override
   public final void updateNode(ModifierNode node) {
      ObservingTransformer node2 = (ObservingTransformer) node;
      ObjectFunction observer = node2.observer;
      ObjectFunction callbackObservable = this.callback;
      // Reference comparison, so an unchanged callback skips invalidateObserver entirely.
      if (callbackObservable != observer) {
          node2.observer = callbackObservable;
          node2.invalidateObserver();
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CallbackModifier)) return false;
      CallbackModifier otherModifierNode = (CallbackModifier) other;
      return otherModifierNode.callback == this.callback;
   }

   @Override
   public final int hashCode() {
      return this.callback.hashCode();
   }
}
