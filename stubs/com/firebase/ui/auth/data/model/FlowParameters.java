// Stand-in for FirebaseUI Auth's flow settings (com.firebaseui:firebase-ui-auth), which is not
// served here: what the app hands to the sign-in screen; the KickoffActivity stand-in reads none.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.util.List;

public class FlowParameters {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final AuthUI.IdpConfig defaultProvider;
    public final int themeId;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, AuthUI.IdpConfig defaultProvider,
                          int themeId, int logoId, String termsOfServiceUrl, String privacyPolicyUrl,
                          boolean enableCredentials, boolean enableAnonymousUpgrade,
                          boolean alwaysShowProviderChoice, boolean lockOrientation, String emailLink,
                          Object passwordResetSettings, Object authMethodPickerLayout) {
        this.appName = appName;
        this.providers = providers;
        this.defaultProvider = defaultProvider;
        this.themeId = themeId;
    }
}
