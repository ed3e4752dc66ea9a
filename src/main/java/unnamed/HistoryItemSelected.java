/*
 * Search action carrying one query string, which alone decides equality, hash and text form.
 */
package unnamed;

public final class HistoryItemSelected implements SearchAction {
   public final String query;

   public HistoryItemSelected(String query) {
      this.query = query;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // The query must be non-null because equals and hashCode call its methods directly.
         return other instanceof HistoryItemSelected
            && this.query.equals(((HistoryItemSelected) other).query);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.query.hashCode();
   }

   @Override
   public final String toString() {
      return TextHelpers.concat("HistoryItemSelected(query=", this.query, ")");
   }
}
