// Stand-in for com.google.firebase:firebase-config (not on Maven Central): the app only gets the
// instance (AppUpdater), so this holds the one instance and nothing else; nothing is fetched.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    /**
     * Unlike the real one, needs no initialized FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }
}
