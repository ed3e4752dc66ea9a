/*
 * Untyped read-write value slot. Callers cast whatever getValue returns.
 */
package unnamed;

public interface ValueHolder2 {
   Object getValue();

   void setValue(Object value);
}
