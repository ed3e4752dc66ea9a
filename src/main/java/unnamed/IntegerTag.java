/*
 * IntKey subtype that passes its int value straight to the IntKey constructor.
 */
package unnamed;

public final class IntegerTag extends IntKey {
   public IntegerTag(int value) {
      super(value);
   }
}
