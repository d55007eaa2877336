/*
 * A lazily created singleton that decides from Build.MANUFACTURER whether account sync should be
 * refused. intercept lower-cases the manufacturer and returns true when it is absent from the
 * fixed list, or when the check throws. addSyncTask treats true as a refusal when configured for
 * mode 2.
 */
package com.alipay.mobile.healthcommon.accountsync;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Arrays;
import java.util.List;

/**
 * AccountSyncInterceptor
 */
public class AccountSyncInterceptor {

    public static final String TAG = "AccountSyncInterceptor";

    /**
     * Created on the first call to get() and returned on every later call.
     */
    private static AccountSyncInterceptor instance = null;

    private List blockedManufacturers;

    /**
     * Private constructor
     */
    private AccountSyncInterceptor() {
        // Entries are lower case to match the lowered manufacturer string. Matching is exact:
        // HUAWEI matches huawei, but a longer name containing it does not.
        blockedManufacturers = Arrays.asList(
            "huawei",
            "vivo",
            "leeco",
            "gionee",
            "oneplus",
            "360",
            "smartisan",
            "nubia"
        );
    }

    /**
     * Singleton method
     */
    public static AccountSyncInterceptor get() {

        // double lock
        if (null == instance) {
            synchronized (AccountSyncInterceptor.class) {
                if (null == instance) {
                    instance = new AccountSyncInterceptor();
                }
            }
        }

        return instance;
    }

    /**
     * Interceptor
     * @return true if the manufacturer is not in the list or the check failed
     */
    public boolean intercept() {

        boolean result;

        try {
            // manufacturer
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            boolean inList = blockedManufacturers.contains(manufacturer);
            // The list check is inverted: a listed manufacturer yields false (not intercepted),
            // and any other manufacturer yields true.
            result = !inList;
            
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error(TAG, "intercept", ex);
            // On error the result is true, so the caller in mode 2 refuses sync.
            result = true;
        }
        
        // return
        return result;
    }
}
