/*
 * Value type pairing a source id with a genre name, with equality, hashing and text form built
 * from both fields.
 */
package unnamed;

public final class Genre implements SourceItem {
   public final String sourceId;
   public final String genre;

   public Genre(String sourceId, String genre) {
      this.sourceId = sourceId;
      this.genre = genre;
   }

   @Override
   public final String getSourceId() {
      return this.sourceId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Genre) {
            Genre that = (Genre) other;
            // Both fields are dereferenced here and in hashCode, so they must be non-null or a
            // NullPointerException is thrown.
            if (this.sourceId.equals(that.sourceId) && this.genre.equals(that.genre)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 * sourceId hash + genre hash, so equal genres give equal hashes.
      return this.genre.hashCode() + this.sourceId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return DataClassHelpers.concat("Genre(sourceId=", this.sourceId, ", genre=", this.genre, ")");
   }
}
