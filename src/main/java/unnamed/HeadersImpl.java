/*
 * Holds a header collection with exactly one name and its list of values, and matches lookups on
 * that name without regard to case. names wraps this object in a one-element set, and equals,
 * hashCode and toString all go through that set. forEach hands the single name and value pair to
 * the callback once.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class HeadersImpl implements HeadersSource, HeadersView {

   public final String name;
   public final List values;

   public HeadersImpl(String name, List values) {
      this.name = name;
      this.values = values;
   }

   @Override
   public final Set names() {
      return ListUtils.setOf(new HeaderEntry(this));
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final void forEach(SuspendFunction2 body) {
      body.invoke(this.name, this.values);
   }

   @Override
   public final List valuesOf(String name) {
      // getClass throws NullPointerException on a null name before any comparison runs.
      name.getClass();
      if (this.name.equalsIgnoreCase(name)) {
         return this.values;
      }

      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof HeadersView) {
         HeadersView o = (HeadersView)other;
         // Only a view that reports isEnabled as true can equal this one; this class itself always
         // reports true.
         if (true == o.isEnabled()) {
            return this.names().equals(o.names());
         }
      }

      return false;
   }

   @Override
   public final String get(String name) {
      if (name.equalsIgnoreCase(this.name)) {
         // Returns just the first value, so values ["a", "b"] give "a". A name that does not match
         // gives null.
         return (String)ListUtils2.firstElement(this.values);
      }

      return null;
   }

   @Override
   public final int hashCode() {
      // The hash is built from names, so it agrees with equals for two instances of this class.
      return this.names().hashCode() + 1182991;
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder("Headers ");
      text.append(this.names());
      return text.toString();
   }
}
