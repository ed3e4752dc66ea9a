/*
 * Immutable signed-in auth state carrying a non-null source name. Equality, the hash code and the
 * text form all derive from that one name.
 */
package unnamed;

// s8h: unnamed.AuthState is the account view model's enum; SignedIn's is an interface
import unnamed.authstate.AuthState;

public final class SignedIn implements AuthState {
   public final String sourceName;

   public SignedIn(String sourceName) {
      // getClass throws NullPointerException on a null name, so the field is never null, which
      // hashCode relies on.
      sourceName.getClass();
      this.sourceName = sourceName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignedIn)) {
         return false;
      } else {
         SignedIn signedIn = (SignedIn) other;
         return ObjectChecks.areEqual(this.sourceName, signedIn.sourceName);
      }
   }

   @Override
   public final int hashCode() {
      return this.sourceName.hashCode();
   }

   @Override
   public final String toString() {
      return BuilderUtil.concat("SignedIn(sourceName=", this.sourceName, ")");
   }
}
