// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here: the app only obtains the instance and sets no defaults, so it holds nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }
}
