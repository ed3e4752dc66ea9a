/*
 * Thin final subclass that passes its ValueSource to BaseTypedWrapper and adds nothing.
 */
package unnamed;

public final class TypedWrapper extends BaseTypedWrapper {
  public TypedWrapper(ValueSource source) {
    super(source);
  }
}
