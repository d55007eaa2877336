/*
 * Stores and reads strings through the security guard SDK's dynamic data store, starting the SDK
 * on first use from the launcher application's context. Both getString and putString lazily fill
 * the shared static manager, and they give up quietly when start-up fails: getString returns null
 * and putString writes nothing. Failures are logged instead of thrown. setAlipayGetureStatus
 * checks that the user id is non-empty and matches the stored current user, then hands the write
 * of the "AlipayGestureStatus" key to a background task that calls putString.
 */
package com.alipay.mobile.security.util;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;

/**
 *  无线保镖sdk 辅助类
 */
public class SecurityGuardHelper {
    private static final String TAG = SecurityGuardHelper.class.getSimpleName();
    /**
     * Shared manager, null until a start-up succeeds; a failed start-up leaves it null, so the
     * next getString or putString call tries again.
     */
    private static SecurityGuardManager securityGuardManager = null;

    /**
     * Returns the manager only when the SDK initializer reports status 0; any other status or an
     * exception is logged and yields null.
     */
    private static SecurityGuardManager initSecurityGuardManager(Application application) {
        SecurityGuardManager securityGuardManager = null;
        try {
            int status = SecurityGuardManager.getInitializer().initialize(application);
            if (status != 0) {
                TraceLogger logger = LoggerFactory.getTraceLogger();
                logger.error(TAG, "无线保镖初始化失败，错误码：" + status);
            } else {
                securityGuardManager = SecurityGuardManager.getInstance(application);
            }
        } catch (Exception e) {
            TraceLogger logger = LoggerFactory.getTraceLogger();
            logger.error(TAG, "无线保镖初始化异常：" + e.getMessage());
        }

        return securityGuardManager;
    }

    // 讀数据
    public static String getString(String key) {
        // Start-up happens lazily here, so callers need no separate init step before reading.
        if (securityGuardManager == null) {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            securityGuardManager = initSecurityGuardManager(application);
        }
        if (securityGuardManager == null) {
            return null;
        }

        String value = null;
        IDynamicDataStoreComponent dynamicDataStoreComp = securityGuardManager.getDynamicDataStoreComp();
        if (dynamicDataStoreComp != null) {
            try {
                value = dynamicDataStoreComp.getStringDDpEx(key, 0);
                // Only the key is logged, not the value that was read.
                LoggerFactory.getTraceLogger().info(TAG, "get String " + key);
            } catch (SecException e) {
                TraceLogger logger = LoggerFactory.getTraceLogger();
                logger.error(TAG, String.format("无线保镖读数据异常：%d [%s]", e.getErrorCode(), key));
            } catch (Exception e) {
                TraceLogger logger = LoggerFactory.getTraceLogger();
                logger.error(TAG, String.format("无线保镖读数据异常：%s [%s]", e.getMessage(), key));
            }
        }

        // Stays null when the store component is missing or the read threw, as well as for
        // whatever the store itself returns for the key.
        return value;
    }

    // 写数据
    public static void putString(String key, String value) {
        // Same lazy start-up as getString; if it fails, the value is dropped and no error reaches
        // the caller.
        if (securityGuardManager == null) {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            securityGuardManager = initSecurityGuardManager(application);
        }
        if (securityGuardManager == null) {
            return;
        }

        IDynamicDataStoreComponent dynamicDataStoreComp = securityGuardManager.getDynamicDataStoreComp();
        if (dynamicDataStoreComp != null) {
            try {
                dynamicDataStoreComp.putStringDDpEx(key, value, 0);
                LoggerFactory.getTraceLogger().info(TAG, "put String " + key);
            } catch (SecException e) {
                TraceLogger logger = LoggerFactory.getTraceLogger();
                logger.error(TAG, String.format("无线保镖写数据异常：%d %s [%s]", e.getErrorCode(), e.getMessage(), key));
            } catch (Exception e) {
                TraceLogger logger = LoggerFactory.getTraceLogger();
                logger.error(TAG, String.format("无线保镖写数据异常：%s [%s]", e.getMessage(), key));
            }
        }
    }

    /**
     * Writes only for the logged-in user: an empty id, or one that differs from the
     * "currentUserId" entry in SecurityShareStore, is logged and ignored. For example, userId "u1"
     * with a stored "u2" returns before any task starts.
     */
    public static void setAlipayGetureStatus(final String userId, final boolean isset) {
        LoggerFactory.getTraceLogger().info(TAG, "setAlipayGetureStatus userId: " + userId + " value: " + isset);
        if(TextUtils.isEmpty(userId)){
            LoggerFactory.getTraceLogger().info(TAG, "AlipayGestureStatus userId is null");
            return;
        }
        String currentUseId = SecurityShareStore.getString(LauncherApplicationAgent.getInstance().getApplicationContext(),"currentUserId");
        if(!userId.equals(currentUseId)){
            LoggerFactory.getTraceLogger().info(TAG, "AlipayGestureStatus currentUserId != userId");
            return;
        }
        // The store write runs in doInBackground, so this method returns before the value is
        // actually stored.
        new SetGestureStatusTask(isset).execute();
    }

    /** Writes the gesture status off the main thread: "opened" when a gesture is set, as FastStartActivity reads it. */
    static class SetGestureStatusTask extends AsyncTask<Void, Void, Void> {
        private final boolean isset;

        SetGestureStatusTask(boolean isset) {
            this.isset = isset;
        }

        @Override
        protected Void doInBackground(Void... params) {
            putString("AlipayGestureStatus", isset ? "opened" : "closed");
            return null;
        }
    }
}
