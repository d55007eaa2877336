/*
 * Runs off the main thread for each intent it receives and asks the HostManager singleton to
 * refresh its fallback hosts.
 */
package com.xiaomi.network;

import android.app.IntentService;
import android.content.Intent;

@SuppressWarnings({"rawtypes","unchecked"})
public class HostRefreshService extends IntentService {

    public HostRefreshService() {
        super("HostRefreshService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HostManager.getInstance().refreshFallbacks();
    }
}
