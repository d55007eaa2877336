/*
 * One-shot receiver: on its first broadcast it unregisters itself from the micro-application
 * context and then initialises the copy-check store and its checked flag.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;

final class OnsitePayFirstStartReceiver extends BroadcastReceiver {
    final OnsitePayFirstStartValve valve;

    OnsitePayFirstStartReceiver(OnsitePayFirstStartValve onsitepayfirststartvalve) {
        valve = onsitepayfirststartvalve;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unregistering before the init keeps later broadcasts from running the init again.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().unregisterReceiver(this);
        CopyCheckHelper.initCopyCheckStoreAndSetCheckedFlag();
    }
}
