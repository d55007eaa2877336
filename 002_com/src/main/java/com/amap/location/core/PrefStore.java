package com.amap.location.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the collectors' PrefEntry in the app's shared preferences. load gives null while nothing
 * has been saved, which the collectors take as a first run.
 */
public final class PrefStore {
    private static final String PREF_NAME = "location_core_collect";
    private static final String KEY_ANR = "anr_pending";
    private static final String KEY_PLAIN = "plain_pending";
    private static final String KEY_SIGNED = "signed_pending";

    private final SharedPreferences preferences;

    public PrefStore(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public final PrefEntry load() {
        if (!this.preferences.contains(KEY_ANR) && !this.preferences.contains(KEY_PLAIN)
                && !this.preferences.contains(KEY_SIGNED)) {
            return null;
        }
        PrefEntry entry = new PrefEntry();
        entry.setAnrPending(this.preferences.getBoolean(KEY_ANR, false));
        entry.setPlainPending(this.preferences.getBoolean(KEY_PLAIN, false));
        entry.setSignedPending(this.preferences.getBoolean(KEY_SIGNED, false));
        return entry;
    }

    public final void save(PrefEntry entry) {
        if (entry == null) {
            return;
        }
        this.preferences.edit()
                .putBoolean(KEY_ANR, entry.isAnrPending())
                .putBoolean(KEY_PLAIN, entry.isPlainPending())
                .putBoolean(KEY_SIGNED, entry.isSignedPending())
                .apply();
    }
}
