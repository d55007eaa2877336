/*
 * Wraps the Security Guard SDK's dynamic data store to read, write and remove strings by key. The
 * constructor initializes the SDK and keeps a manager only when initialization returns 0.
 * Otherwise the field stays null, every later call does nothing, and getString returns null. Each
 * operation fetches the data store component again, and a SecException is logged with the key and
 * its error code instead of being thrown.
 */
package com.alipay.mobile.security.otp.service;

import android.app.Application;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class SecurityGuardHelper {
    /**
     * Null when initialization returned nonzero or threw; every method checks it before use.
     */
    private SecurityGuardManager securityGuardManager;

    public SecurityGuardHelper(Application application) {
        this.securityGuardManager = createManager(application);
    }

    // =================== Initialize ===========================================
    private static SecurityGuardManager createManager(Application application) {
        SecurityGuardManager manager = null;
        try {
            // A nonzero state leaves manager null without an exception, as does a SecException
            // from the initializer.
            int sgState = SecurityGuardManager.getInitializer().initialize(application);
            if (sgState == 0) {
                manager = SecurityGuardManager.getInstance(application);
            }
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error("SecurityGuardHelper",
                    new StringBuilder("无线保镖初始化异常：").append(e.getMessage()).toString());
        }
        return manager;
    }


    public String getString(String key) {
        IDynamicDataStoreComponent dds = this.securityGuardManager == null ? null : this.securityGuardManager.getDynamicDataStoreComp();
        IDynamicDataStoreComponent dataStoreComp = dds;
        if (dataStoreComp != null) {
            try {
                // Returns whatever the store holds for key; a SecException is logged and null is
                // returned.
                return dataStoreComp.getStringDDpEx(key, 0);
            } catch (SecException e) {
                LoggerFactory.getTraceLogger().error("SecurityGuardHelper",
                        String.format("无线保镖读数据异常：%s %d",
                                new Object[]{key, e.getErrorCode()}));
            }
        }
        return null;
    }

    public void putString(String key, String value) {
        IDynamicDataStoreComponent dds = this.securityGuardManager == null ? null : this.securityGuardManager.getDynamicDataStoreComp();
        IDynamicDataStoreComponent dataStoreComp = dds;
        if (dataStoreComp != null) {
            try {
                // A SecException is logged with its message and the value is not stored, and the
                // caller gets no signal.
                dataStoreComp.putStringDDpEx(key, value, 0);
            } catch (SecException e) {
                LoggerFactory.getTraceLogger().error("SecurityGuardHelper",
                        String.format("无线保镖写数据异常：%s %d %s",
                                new Object[]{key, e.getErrorCode(), e.getMessage()}));
            }
        }
    }

    public void clearString(String key) {
        IDynamicDataStoreComponent dds = this.securityGuardManager == null ? null : this.securityGuardManager.getDynamicDataStoreComp();
        IDynamicDataStoreComponent dataStoreComp = dds;
        if (dataStoreComp != null) {
            try {
                // Removes the entry through the byte-array removal call, passing the same 0 flag
                // used by the string read and write.
                dataStoreComp.removeByteArrayDDpEx(key, 0);
            } catch (SecException e) {
                LoggerFactory.getTraceLogger().error("SecurityGuardHelper",
                        String.format("无线保镖删数据异常：%s %d",
                                new Object[]{key, e.getErrorCode()}));
            }
        }
    }
}
