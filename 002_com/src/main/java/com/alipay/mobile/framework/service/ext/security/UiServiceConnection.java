/*
 * Tracks the remote UI service binding by storing its interface proxy in the guard service's
 * static fields, and clears them when the link drops.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qihoo360.contacts.service.ITxlUiService;

final class UiServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface wraps the binder in a proxy, or returns the local object when the service
        // runs in this process.
        QihooGuardService.txlUiService = ITxlUiService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Both fields are cleared, so a null check on either one shows the link is down.
        QihooGuardService.txlUiService = null;
        QihooGuardService.txlUiConnection = null;
    }
}
