// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which is not served here: the
// entry point the app builds its sign-in flow from; only email/password sign-in exists (through
// the KickoffActivity stand-in). Only the members the app calls.
package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps one AuthUI for the default FirebaseApp, with sign-out and an email provider config as its
 * only features.
 */
public class AuthUI {
    public static final Set<String> SUPPORTED_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous", "emailLink")));
    public static final Set<String> SUPPORTED_OAUTH_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "microsoft.com", "yahoo.com", "apple.com")));

    private static AuthUI instance;

    public final FirebaseApp mApp;

    private AuthUI(FirebaseApp app) {
        mApp = app;
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI(FirebaseApp.getInstance());
        return instance;
    }

    /**
     * The context is ignored and only FirebaseAuth is signed out, unlike FirebaseUI, which also
     * signs out of the identity providers' sessions.
     */
    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static class IdpConfig {
        public final String mProviderId;
        public final Bundle mParams;

        public IdpConfig(Bundle params, String providerId) {
            mParams = params;
            mProviderId = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && mProviderId.equals(((IdpConfig) o).mProviderId);
        }

        @Override
        public int hashCode() {
            return mProviderId.hashCode();
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig(new Bundle(), "password");
            }
        }
    }
}
