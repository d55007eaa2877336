/*
 * Receives the binding to the remote SSO service and records the two strings it reports into
 * SsoHandler's static fields. It then starts single sign-on through the handler, and uses the
 * handler's fallback authorizer when sign-on cannot start or the service disconnects.
 */
package com.alipay.android.shareassist.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSSO;

/**
 * if you have installed the SSO service app in your phone, then you can login by this service.
 */
final class SsoServiceConnection implements ServiceConnection {

    final SsoHandler handler;

    SsoServiceConnection(SsoHandler handler) {
        this.handler = handler;
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        RemoteSSO remoteSso = RemoteSSO.Stub.asInterface(iBinder);

        try {
            SsoHandler.ssoPackageName = remoteSso.a();
            SsoHandler.ssoActivityName = remoteSso.b();

            Activity activity = this.handler.activity;
            int requestCode = this.handler.requestCode;

            // An empty permission array is passed; a false result means sign-on did not start, so
            // the fallback authorizer takes over.
            if (!this.handler.startSingleSignOn(activity, this.handler.appKey, new String[] {}, requestCode)) {
                this.handler.fallbackAuthorizer.authorize();
            }
        } catch (RemoteException e) {
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        this.handler.fallbackAuthorizer.authorize();
    }
}
