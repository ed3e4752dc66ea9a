/*
 * Holds a single immutable string value and adds no behavior to it.
 */
package unnamed;

public final class Label {
   public final String value;

   public Label(String value) {
      this.value = value;
   }
}
