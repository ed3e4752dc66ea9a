// Stand-in for FirebaseUI Auth's sign-in result (com.firebaseui:firebase-ui-auth), which is not
// served here: the result code of the KickoffActivity stand-in.
package com.firebase.ui.auth;

public class FirebaseAuthUIAuthenticationResult {
    private final int resultCode;

    public FirebaseAuthUIAuthenticationResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public Integer getResultCode() {
        return resultCode;
    }
}
