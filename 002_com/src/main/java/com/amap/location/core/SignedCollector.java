/*
 * Collector that returns nothing from collect, signs strings with a timestamp, and gates itself to
 * once per process by a signed pending flag.
 */
package com.amap.location.core;

import android.content.Context;
import android.os.Looper;

import java.util.Date;
import java.util.List;

public final class SignedCollector extends CollectorBase {
    private static boolean firstRun = true;

    protected SignedCollector(int i) {
        super(i);
    }

    /**
     * Hashes the input with the formatted current time appended; String.valueOf turns a null input
     * into the text "null".
     */
    @Override
    protected final String signWithTimestamp(String str) {
        String timestamp = StringCodec.formatTime(new Date().getTime());
        return HashUtil.hash(new StringBuilder(String.valueOf(str)).append(timestamp).toString());
    }

    @Override
    protected final String collect(List list) {
        return null;
    }

    @Override
    protected final boolean shouldRunOnce(Context context) {
        // Unlike the other two collectors there is no network-type check, so the first call
        // decides. z stays true when no entry is stored; a set flag is cleared and saved, and an
        // unset one makes z false.
        boolean z = true;
        if (!firstRun) {
            return false;
        }
        firstRun = false;
        synchronized (Looper.getMainLooper()) {
            PrefStore prefStore = new PrefStore(context);
            PrefEntry prefEntry = prefStore.load();
            if (prefEntry != null) {
                if (prefEntry.isSignedPending()) {
                    prefEntry.setSignedPending(false);
                    prefStore.save(prefEntry);
                } else {
                    z = false;
                }
            }
        }
        return z;
    }
}
