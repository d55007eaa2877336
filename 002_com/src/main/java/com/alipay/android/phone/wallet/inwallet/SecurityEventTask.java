/*
 * Does the work of StandaloneBroadcastReceiver off the main thread, choosing a branch by the
 * intent's action string. A successful seed init, or a login with a non-empty OTP number, rebuilds
 * the SecureDataStore cache: it calls OtpManager's declared method iSA by reflection, writes the
 * user's logonId and member grade under "e" and "g", stores the onsite-pay switch as "Y" or "N"
 * under "f", then runs StandaloneBroadcastReceiver.refreshConfigCache. A failed seed init, a
 * failed OTP check or a logout removes every key in SecureDataStore.names. Config-change and
 * switch-update broadcasts refresh only their own keys.
 */
package com.alipay.android.phone.wallet.inwallet;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.SecureDataStore;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.security.otp.OtpManager;

import java.lang.reflect.Method;

/**
 * In the shown code it is created only by StandaloneBroadcastReceiver.onReceive, one task per
 * broadcast.
 */
final class SecurityEventTask extends AsyncTask {
    final Intent intent;
    final StandaloneBroadcastReceiver receiver;

    SecurityEventTask(StandaloneBroadcastReceiver receiver,
                      Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // The extras are logged first, so every broadcast shows up in the debug log even when its
        // action matches no branch.
        StandAloneLogger.getInstance().logDebug("StandAlone_BR", "onReceive " + intent.getExtras());
        String action = intent.getAction();
        // The boolean extra chooses between rebuilding and clearing the cache; a missing extra
        // defaults to false, so the cache is cleared.
        if ("seed_init_complete".equals(action)) {
            boolean result = intent.getBooleanExtra("seed_init_complete_falg", false);
            StandAloneLogger.getInstance().logDebug("StandAlone_BR", "SEED_INIT_COMPLETE result = " + result);
            if (result) {
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "refreshSecurityCache " + "1");
                // Each branch builds a fresh SecureDataStore over the application context; no
                // store is kept between broadcasts.
                SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
                OtpManager otpService = (OtpManager) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
                // Any failure here is logged and the refresh carries on, including a missing
                // method or a null otpService, because getClass then throws inside the try.
                try {
                    Method initSA = otpService.getClass().getDeclaredMethod("iSA");
                    initSA.setAccessible(true);
                    initSA.invoke(otpService);
                } catch (Exception e) {
                    StandAloneLogger.getInstance().logError("StandAlone_BR", "refreshSecurityCache failed, initStandAlone failed", e);
                }
                // If AuthService or its UserInfo is null, "e" and "g" are neither written nor
                // removed, so they keep their earlier values.
                AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(AuthService.class.getName());
                if (authService != null) {
                    UserInfo userInfo = authService.getUserInfo();
                    if (userInfo != null) {
                        secureDataStore.writeString("e", userInfo.getLogonId());
                        secureDataStore.writeString("g", userInfo.getMemberGrade());
                    }
                }
                // Encoded through writeString, so true becomes "Y" and false becomes "N".
                boolean onsitepaySwitch = ConfigUtilBiz.getOnsitepaySwitch();
                secureDataStore.writeString("f", onsitepaySwitch ? "Y" : "N");

                // This is the last step: it copies ConfigService values into the same store under
                // the receiver's lock.
                StandaloneBroadcastReceiver.refreshConfigCache();
            } else {
                // Removes each key named in SecureDataStore.names; a key that refreshConfigCache
                // wrote is cleared only if that list contains it.
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "cleanupSecurityCache");
                SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
                for (String name : SecureDataStore.names) {
                    secureDataStore.removeString(name);
                }
            }
        } else if ("com.alipay.security.login".equals(action)) {
            // A login is used only when OtpManager exists and returns a non-empty OTP number;
            // otherwise the cache is cleared, as after a failed seed init.
            OtpManager otpManager = (OtpManager) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
            if (otpManager != null && !TextUtils.isEmpty(otpManager.getOtpNum())) {
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "SECURITY_LOGIN with getOtpNum success");
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "refreshSecurityCache " + "1");
                // From here on, the steps match the successful seed-init branch: the reflective
                // iSA call, the user fields, the switch and then the config keys.
                SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
                OtpManager otpService = (OtpManager) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
                try {
                    Method initSA = otpService.getClass().getDeclaredMethod("iSA");
                    initSA.setAccessible(true);
                    initSA.invoke(otpService);
                } catch (Exception e) {
                    StandAloneLogger.getInstance().logError("StandAlone_BR", "refreshSecurityCache failed, initStandAlone failed", e);
                }
                AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(AuthService.class.getName());
                if (authService != null) {
                    UserInfo userInfo = authService.getUserInfo();
                    if (userInfo != null) {
                        secureDataStore.writeString("e", userInfo.getLogonId());
                        secureDataStore.writeString("g", userInfo.getMemberGrade());
                    }
                }
                boolean onsitepaySwitch = ConfigUtilBiz.getOnsitepaySwitch();
                secureDataStore.writeString("f", onsitepaySwitch ? "Y" : "N");

                StandaloneBroadcastReceiver.refreshConfigCache();
            } else {
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "SECURITY_LOGIN with getOtpNum failed");
                StandAloneLogger.getInstance().logDebug("StandAlone_BR", "cleanupSecurityCache");
                SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
                for (String name : SecureDataStore.names) {
                    secureDataStore.removeString(name);
                }
            }
        } else if ("com.alipay.security.logout".equals(action)) {
            // Clears the keys in SecureDataStore.names without consulting OtpManager or
            // AuthService.
            StandAloneLogger.getInstance().logDebug("StandAlone_BR", "SECURITY_LOGOUT");
            StandAloneLogger.getInstance().logDebug("StandAlone_BR", "cleanupSecurityCache");
            SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                    .getApplicationContext());
            for (String name : SecureDataStore.names) {
                secureDataStore.removeString(name);
            }
        } else if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(action)) {
            // Only ConfigService values are re-read; the user and switch keys are left as they
            // are.
            StandaloneBroadcastReceiver.refreshConfigCache();

        } else if ("com.alipay.android.OSP_SWITCH_UPDATE".equals(action)) {
            // Rewrites only "f", using the same "Y"/"N" encoding as the other branches.
            SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                    .getApplicationContext());
            boolean onsitepaySwitch = ConfigUtilBiz.getOnsitepaySwitch();
            secureDataStore.writeString("f", onsitepaySwitch ? "Y" : "N");
        }
        // Unmatched actions fall through to here; the result is null and this class overrides no
        // onPostExecute, so nothing runs back on the main thread.
        return null;
    }
}
