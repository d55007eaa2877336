/*
 * Wraps the security component's dynamic data store. The constructor initializes the manager once
 * and keeps it in a package-visible field. Reads and removals run on the caller's thread and
 * quietly return null or do nothing when the manager or its store is missing. Writes are handed to
 * WriteStringTask, which can retry initialization into that same field. Store errors are logged
 * and swallowed, so callers never see an exception.
 */
package com.alipay.android.phone.wallet;

import android.app.Application;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

/**
 * 封装对无线保镖动态数据存储的访问
 */
public final class SecureDataStore {
    public static final String[]   names = new String[]{
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v",
            "AlipayGestureStatus",
            "m_cm", "m_a", "m_b"
    };

    /**
     * Null when initialization failed. WriteStringTask may later fill it in from a background
     * thread.
     */
    SecurityGuardManager securityGuard;

    public SecureDataStore(Application app) {
        securityGuard = initSecurityGuard(app);
    }

    /**
     * 初始化，失败时返回null
     */
    static SecurityGuardManager initSecurityGuard(Application app) {
        SecurityGuardManager securityGuard = null;
        try {
            // Any nonzero result code counts as failure and leaves the returned manager null.
            final int initResult = SecurityGuardManager.getInitializer().initialize(app);
            if (initResult != 0) {
                StandAloneLogger.getInstance().logErrorMessage("StandAlone_sg", "无线保镖初始化失败，错误码：" + initResult);
            } else {
                securityGuard = SecurityGuardManager.getInstance(app);
            }

        } catch (Exception e) {
            // Exceptions during initialization are logged and also yield null instead of
            // propagating.
            StandAloneLogger.getInstance().logError("StandAlone_sg", "无线保镖初始化异常：" + e.getMessage(), e);
        }
        return securityGuard;
    }

    public final String readString(String key) {
        final IDynamicDataStoreComponent dynamicDateStore = securityGuard == null ? null : securityGuard.getDynamicDataStoreComp();
        if (dynamicDateStore != null) {
            try {
                // Writes are asynchronous, so a read issued right after writeString may not see
                // the new value yet.
                final String value = dynamicDateStore.getStringDDpEx(key, 0);
                return value;
            } catch (SecException e) {
                StandAloneLogger.getInstance().logErrorMessage("StandAlone_sg", String.format("无线保镖读数据异常：%s %d", key, e.getErrorCode()));
                // 异常只记录日志，不再抛出
            }
        }

        return null;
    }

    public final void writeString(String key, String value) {
        // Returns at once. The write runs later on a background thread, and its outcome is not
        // reported to the caller.
        new WriteStringTask(this, key, value).execute();
    }

    public final void removeString(String key) {
        final IDynamicDataStoreComponent dynamicDateStore = this.securityGuard == null ? null : this.securityGuard
                .getDynamicDataStoreComp();
        if (dynamicDateStore != null) {
            try {
                dynamicDateStore.removeByteArrayDDpEx(key, 0);
            } catch (SecException e) {
                StandAloneLogger.getInstance().logErrorMessage("StandAlone_sg", String.format("无线保镖删数据异常：%s %d", key, e.getErrorCode()));
                // 异常只记录日志，不再抛出
            }
        }

    }

}
