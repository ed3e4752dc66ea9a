/*
 * Signs the held FirebaseAuth out when a reported Status carries any of three specific codes;
 * every other status leaves the session untouched.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthStatusListener implements StatusFailureListener {
   public final AuthCallback listener;
   public final FirebaseAuth auth;

   public AuthStatusListener(FirebaseAuth auth2, AuthCallback listener2) {
      this.listener = listener2;
      this.auth = auth2;
   }

   @Override
   public final void onStatusResult(Status status) {
      int code = status.getStatusCode();
      if (code == 17011 || code == 17021 || code == 17005) {
         this.auth.signOut();
      }
   }
}
