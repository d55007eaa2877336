/*
 * Compares the device's current tid with the one held in a secure store, and decides whether the
 * running copy should be intercepted. All entry points build a fresh CopyCheckConfig, and nothing
 * runs unless mainSwitch is on. The store is read with SafeStoreHelper.getSafeStoreResult and
 * written with setSafeStore, which also keeps a persisted "anti-copy stored" flag and a cached
 * read result in SafeStoreHelper. check and checkAndCharge decide through shouldInterceptCopy.
 * afterResetLogin, the boot-time initializer and the non-intercept paths rewrite the store with
 * the current tid. Every step also logs a behavior event.
 */
package com.alipay.mobile.onsitepaystatic;

import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class CopyCheckHelper {
    /**
     * The str argument is a source tag written into the log events, such as "logout" or
     * "boot_init". A save result of 0 sets the persisted stored flag, and any other code is logged
     * together with that tag. The cached result is re-read from the store after both success and
     * failure, so later readers see the post-write state.
     */
    private static void setSafeStore(CopyCheckConfig config, String tid, String str) {
        if (config.mainSwitch) {
            CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config, "main_entry_for_store", str);
            int storeTidParams = SafeStoreHelper.saveSafeStore(new TidParams( tid));
            LoggerFactory.getTraceLogger().debug("CopyCheckHelper", "setSafeStore : " + storeTidParams + "; src=" + str);
            if (storeTidParams == 0) {
                SafeStoreHelper.markAntiCopyStored();
            } else {
                CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config, "stored_error", String.valueOf(storeTidParams), str);
            }
            SafeStoreHelper.setCachedResult(SafeStoreHelper.getSafeStoreResult(config));
        }
    }

    /**
     * Returns false both when the auth service is unavailable and when the call throws, so callers
     * treat an error the same as "not logged out".
     */
    private static boolean hasDeviceCopyLogout() {
        try {
            AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            if (authService != null) {
                return authService.isDeviceCopyHasLogout();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CopyCheckHelper", "isDeviceCopyHasLogout call error : " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns true only for errCode 10002, or for errCode 10001 when notSetWithFlag is on and the
     * stored flag is already set. It does not look at config.intercept; that flag only chooses a
     * log param here, and checkAndCharge applies it. Any exception is logged and gives false.
     */
    private static boolean shouldInterceptCopy(CopyCheckConfig config) {
        boolean isLoginIntercept = false;
        try {
            if (config.mainSwitch) {
                CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config, "main_entry_for_read", "");
                SecStoreResult result = SafeStoreHelper.getSafeStoreResult(config);
                LoggerFactory.getTraceLogger().debug("CopyCheckHelper", "getSafeStore : " + result.errCode + "," + result.value);
                if (result.errCode == 0) {
                    // A tid mismatch is only logged; the comparison result does not change the
                    // return value.
                    isTidEqual(config, result.value);
                } else if (10002 == result.errCode) {
                   String event1 = "intercept_copied_risk";
                    String param1  = config.intercept? "enable_intercept":"disable_intercept";
                    String param2  = hasDeviceCopyLogout()? "login_intercept":"intercept";
                    CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config,event1,param1,param2);
                    isLoginIntercept = true;
                } else if (10001 == result.errCode) {
                    boolean isAntiCopyStored = SafeStoreHelper.isAntiCopyStored();
                    if (config.notSetWithFlag && isAntiCopyStored) {
                        String event2 = "intercept_not_set_with_flag";
                        String param1  = config.intercept? "enable_intercept":"disable_intercept";
                        String param2  = hasDeviceCopyLogout()? "login_intercept":"intercept";
                        CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config,event2,param1,param2);
                        isLoginIntercept = true;
                    } else if (!isAntiCopyStored) {
                        setSafeStore(config, getTid(), "check_init");
                    }
                } else {
                    CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config, "read_unknown_error", String.valueOf(result.errCode));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CopyCheckHelper", "getSafeStore : " + e.getMessage());
        }
        return isLoginIntercept;
    }

    /**
     * The stored content is parsed for its "tid" key and compared null-safely. If getTid throws,
     * tid stays null, so any non-null stored value counts as unequal. For example, a stored "A"
     * against a current "B" logs tids_are_not_equal with params "B" and "A".
     */
    private static boolean isTidEqual(CopyCheckConfig config, String content) {
        String tid = null;
        try {
            tid = getTid();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CopyCheckHelper", "getSafeStore : " + e.getMessage());
        }
        CharSequence tidValue = SafeStoreHelper.readSafeStoreValue(content, "tid");

        boolean tidEqual = TextUtils.equals(tidValue, tid);
        if (!tidEqual) {
            CopyCheckHelper$BehavorLogHelper.logBehavorEvent(config, "tids_are_not_equal", tid, String.valueOf(tidValue));
        }

        return tidEqual;
    }

    /**
     * Rewrites the store with the current tid so that the next read matches this device.
     */
    public static void afterResetLogin() {
        CopyCheckConfig config = new CopyCheckConfig();
        if (config.mainSwitch) {
            setSafeStore(config, getTid(), "logout");
        }

    }

    /**
     * Never returns null. A failed service lookup, a thrown query, a null bean or a null tid all
     * give "".
     */
    private static String getTid() {
        MspDeviceInfoBean bean = null;
        try {
            bean = ((DeviceService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DeviceService.class.getName())).queryCertification();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CopyCheckHelper", e);
            bean = null;
        }

        String tid = bean != null ? bean.getTid() : "";
        return tid != null ? tid : "";
    }

    public static boolean check() {
        return shouldInterceptCopy(new CopyCheckConfig());
    }

    /**
     * Returns true only when the copy is intercepted, config.intercept is on, and the device copy
     * has not already been logged out.
     */
    public static boolean checkAndCharge(MicroApplication application) {
        boolean result = false;
        AuthService serviceByInterface = null;
        CopyCheckConfig config = new CopyCheckConfig();
        if (shouldInterceptCopy(config) && config.intercept) {
            // If the copy was already logged out, the current tid is stored under "auth" so later
            // checks pass, and the method returns false.
            if (hasDeviceCopyLogout()) {
                setSafeStore(config, getTid(), "auth");
            } else {
                // The application is destroyed first, then the login reset runs on a background
                // thread, so the method returns before that reset finishes.
                if (application != null) {
                    application.destroy(null);
                }
                serviceByInterface = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                if (serviceByInterface != null) {
                    BackgroundExecutor.execute(new ResetLoginTask(serviceByInterface));
                }
                // With quickSaveAfterResetLogin on, the new tid is stored right away instead of
                // waiting for afterResetLogin.
                if (config.quickSaveAfterResetLogin) {
                    setSafeStore(config, getTid(), "reset_login");
                }

                result = true;
            }
        }

        return result;
    }

    public static void initCopyCheckStoreAndSetCheckedFlag() {
        CopyCheckConfig config = new CopyCheckConfig();
        if (config.mainSwitch ) {
            SecStoreResult result = SafeStoreHelper.getSafeStoreResult(config);
            // Only errCode 10001 with no stored flag leads to a write, so the boot path never
            // overwrites an existing entry.
            if (10002 != result.errCode && 10001 == result.errCode && !SafeStoreHelper.isAntiCopyStored()) {
                setSafeStore(config, getTid(), "boot_init");
            }
        }

    }
}
