// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the members the app
// calls, values in memory. There is no console to fetch from: a value is one that a run or test
// sets with setDefaultsAsync; a key without one reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Nothing new is fetched, so nothing new is activated: the task succeeds with false. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false, null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
        return new Task<>(null, null);
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        // A byte[] default reads as the array's toString here, where Firebase turns its bytes into
        // a string.
        return value == null ? "" : value.toString();
    }
}
