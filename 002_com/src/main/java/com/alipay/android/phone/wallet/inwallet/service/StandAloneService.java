/*
 * Bound Android service that exposes StandAloneInterfaceImpl to the standalone process and holds
 * the callbacks that process registers. The binder adds and removes callbacks in the shared
 * RemoteCallbackList, and background tasks reply by calling dispatchToCallbacks, which sends a
 * Bundle to every registered callback. The static helpers serve the binder: checkLogin decides
 * whether a security check must open the main app, and startMainApp starts it.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneInterfaceStub;
import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;

/**
 * Service for app and standalone process communicate
 *
 */
public class StandAloneService extends Service {

    // RemoteCallbackList for stand alone communicate
    RemoteCallbackList callbacks = new RemoteCallbackList();

    /**
     * One binder per service instance; every onBind returns this same object, so all clients share
     * its state, including its receiver field.
     */
    private final StandAloneInterfaceStub binder = new StandAloneInterfaceImpl(this);

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // start app 20000056 with the given params, without clearing the top
    static void startMainApp(Bundle params) {
        // Writes into the caller's Bundle, so the flag travels with the forwarded action data.
        params.putBoolean("appClearTop", false);
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        microApplicationContext.startApp(null, "20000056", params);
    }

    /**
     * do call back to stand alone process
     */
    final void dispatchToCallbacks(Bundle callBackInfo){
        // RemoteCallbackList allows one broadcast at a time and beginBroadcast throws if another
        // is in progress, so calls from different background tasks are serialized here.
        synchronized (this) {
            int N = callbacks.beginBroadcast();
            for (int i=0; i<N; i++) {
                try {
                    ((StandAloneServiceCallBack)callbacks.getBroadcastItem(i)).notifyResult(callBackInfo);
                    StandAloneLogger.getInstance().logDebug("StandAloneService", "call back to stand alone process");
                } catch (Throwable cause) {
                    StandAloneLogger.getInstance().logError("StandAloneService", "", cause);
                }
            }
            // Must pair with beginBroadcast, and the per-item catch ensures the loop always
            // reaches it.
            callbacks.finishBroadcast();
        }
    }

    // Check login state; treated as logged in when the config service is missing
    // or ONSITEPAY_STANDALONE_CHECK_LOGIN is false
    static boolean checkLogin() {
        // Starts as logged in; only an account service that is found and reports false can turn it
        // false.
        boolean isLogIn = true;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class<ConfigService> configSvcClass = ConfigService.class;
            ConfigService configService = (ConfigService)microApplicationContext.getExtServiceByInterface(configSvcClass.getName());
            if (configService != null) {
                String config = configService.getConfig("ONSITEPAY_STANDALONE_CHECK_LOGIN");
                // Any case of "false" returns true at once and skips the account check, so "FALSE"
                // gives true while "true" or a null config leaves the decision to the account
                // service.
                if (Boolean.FALSE.toString().equalsIgnoreCase(config)) {
                    return isLogIn;
                }
            } else {
                return isLogIn;
            }
        } catch (Exception e) {
            // A config failure is logged and falls through to the account check instead of
            // returning.
            StandAloneLogger.getInstance().logErrorMessage("StandAloneService", " isLogin getConfigError: " + e.getMessage());

        }
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class<AccountService> accountSvcClass = AccountService.class;
            AccountService accountService = (AccountService)microApplicationContext.getExtServiceByInterface(accountSvcClass.getName());
            if (accountService != null) {
                // If the account service is missing or its lookup throws, isLogIn stays true.
                isLogIn = accountService.getCurrentLoginState();
            }
        } catch (Exception e) {
            StandAloneLogger.getInstance().logErrorMessage("StandAloneService", " isLogin getCurrentLoginState error: " + e.getMessage());
        }
        if (!isLogIn) {
            StandAloneLogger.getInstance().logDebug("StandAloneService", "sec Check isLogIn: " + false + "!");
        }
        return isLogIn;
    }
}
