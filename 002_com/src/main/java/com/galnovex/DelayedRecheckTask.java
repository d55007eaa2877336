/*
 * Runs on its own thread after a successful native patch: waits three minutes, then marks the
 * state under saveKey as having passed the check, writing only when the stored state differs.
 */
package com.galnovex;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

final class DelayedRecheckTask implements Runnable {
    final String saveKey;
    final Context context;

    DelayedRecheckTask(Context context, String saveKey) {
        this.context = context;
        this.saveKey = saveKey;
    }

    @Override
    public final void run() {
        // check after 3 mins
        try {
            Thread.sleep(TimeUnit.MINUTES.toMillis(3));
        } catch (Throwable err) {
            // An interruption only shortens the wait; the state is still updated below.
            GalnoVex.log(Log.INFO, GalnoVex.TAG, "sleep interrupted");
        }
        int state = GalnoVex.getPatchState(context, saveKey);
        if (state != GalnoVex.PATCH_STATE_SUCCESS_HAS_CHECK) {
            GalnoVex.savePatchState(context, saveKey, GalnoVex.PATCH_STATE_SUCCESS_HAS_CHECK);
        }
    }
}
