/*
 * On any broadcast, logs the extras and then, on the IO executor, refreshes H5Flag.isInChane from
 * the last-known-location provider's isInChina().
 */
package com.alipay.mobile.nebulabiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.nebula.provider.H5LastKnowLocationProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5LocationChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The lookup still runs when the intent is null; only the log is skipped.
        if (intent != null) {
            H5Log.d("H5LocationChangeReceiver", new StringBuilder().append(intent.getExtras()).toString());
        }
        H5Utils.getExecutor("IO").execute(new Runnable() {
            public void run() {
                try {
                    H5LastKnowLocationProvider provider = (H5LastKnowLocationProvider) H5Utils.getProvider(H5LastKnowLocationProvider.class.getName());
                    // Without a provider the flag keeps its previous value, and any throwable is
                    // logged and swallowed so it does not escape onto the executor thread.
                    if (provider != null) {
                        H5Flag.isInChane = provider.isInChina();
                    }
                } catch (Throwable e) {
                    H5Log.e("H5LocationChangeReceiver", e);
                }
            }
        });
    }
}
