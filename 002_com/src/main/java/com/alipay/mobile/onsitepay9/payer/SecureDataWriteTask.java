/*
 * Writes one key-value string to the secure dynamic data store on an AsyncTask background thread,
 * so the caller does not wait for the store.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.AsyncTask;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SecureDataWriteTask extends AsyncTask<Object, Object, Object> {
    final String key;
    final String value;

    SecureDataWriteTask(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // putSecureString sets SecureImageCache.securityManager before starting the task; it stays
        // null when the security manager failed to start, and then nothing is written.
        IDynamicDataStoreComponent comp = SecureImageCache.securityManager == null ? null : SecureImageCache.securityManager.getDynamicDataStoreComp();
        if (comp != null) {
            try {
                // The final argument 0 is the same one getSecureString passes when reading, so
                // values written here are read back there.
                comp.putStringDDpEx(this.key, this.value, 0);
            } catch (SecException e) {
                // A failed write is logged with key, error code and message and is otherwise
                // dropped; the task returns null either way.
                LoggerFactory.getTraceLogger().error("StandAloneHelper", String.format("无线保镖写数据异常：%s %d %s", this.key, Integer.valueOf(e.getErrorCode()), e.getMessage()));
            }
        }
        return null;
    }
}
