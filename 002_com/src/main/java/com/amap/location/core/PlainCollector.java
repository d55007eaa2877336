/*
 * Collector whose collect always returns null, so only its once-per-process gate has any effect.
 */
package com.amap.location.core;

import android.content.Context;
import android.os.Looper;

import java.util.List;

public final class PlainCollector extends CollectorBase {
    private static boolean firstRun = true;

    protected PlainCollector(int i) {
        super(i);
    }

    @Override
    protected final String collect(List list) {
        return null;
    }

    @Override
    protected final boolean shouldRunOnce(Context context) {
        // Runs only on network type 1 and only on the first call; the static firstRun is cleared
        // before the preference check.
        if (NetworkUtil2.getNetworkType(context) != 1 || !firstRun) {
            return false;
        }
        firstRun = false;
        // Under the main Looper lock, a missing entry means run; otherwise the plain pending flag
        // must be set, and it is then cleared and saved.
        synchronized (Looper.getMainLooper()) {
            PrefStore prefStore = new PrefStore(context);
            PrefEntry prefEntry = prefStore.load();
            if (prefEntry != null) {
                if (prefEntry.isPlainPending()) {
                    prefEntry.setPlainPending(false);
                    prefStore.save(prefEntry);
                } else {
                    return false;
                }
            }
            return true;
        }
    }
}
