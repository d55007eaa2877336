// Stand-in for the map SDK's flag store (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the collector flags kept in the app's
// shared preferences; load gives null while none was ever saved.
package com.amap.location.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {
    private static final String NAME = "amap_location_core";
    private static final String ANR = "anr_pending";
    private static final String PLAIN = "plain_pending";
    private static final String SIGNED = "signed_pending";

    private final SharedPreferences preferences;

    public PrefStore(Context context) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public PrefEntry load() {
        if (!preferences.contains(ANR)) {
            return null;
        }
        PrefEntry entry = new PrefEntry();
        entry.setAnrPending(preferences.getBoolean(ANR, false));
        entry.setPlainPending(preferences.getBoolean(PLAIN, false));
        entry.setSignedPending(preferences.getBoolean(SIGNED, false));
        return entry;
    }

    public void save(PrefEntry entry) {
        preferences.edit()
                .putBoolean(ANR, entry.isAnrPending())
                .putBoolean(PLAIN, entry.isPlainPending())
                .putBoolean(SIGNED, entry.isSignedPending())
                .apply();
    }
}
