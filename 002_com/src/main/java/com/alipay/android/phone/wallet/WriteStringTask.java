/*
 * Performs one write to the secure data store off the calling thread for
 * SecureDataStore.writeString. If the owner has no manager yet, it first retries initialization
 * with the launcher's application context and saves the result back on the owner, so later reads
 * and removals can use it too. A missing store or a store error ends the task quietly with a null
 * result.
 */
package com.alipay.android.phone.wallet;

import android.os.AsyncTask;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class WriteStringTask extends AsyncTask<Object, Void, Object> {
    final String                        key;
    final String                        value;
    final SecureDataStore               owner;

    WriteStringTask(SecureDataStore owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected final Object doInBackground(Object... params) {
        if (owner.securityGuard == null) {
            owner.securityGuard = SecureDataStore.initSecurityGuard(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        if (owner.securityGuard != null) {
            final IDynamicDataStoreComponent dynamicDateStore = owner.securityGuard.getDynamicDataStoreComp();
            if (dynamicDateStore == null) {
                return null;
            }
            try {
                // The trailing 0 matches the value that SecureDataStore passes when reading and
                // removing.
                dynamicDateStore.putStringDDpEx(this.key, this.value, 0);
            } catch (SecException e) {
                StandAloneLogger.getInstance().logErrorMessage("StandAlone_sg", String.format("无线保镖写数据异常：%s %d %s", this.key, e.getErrorCode(), e.getMessage()));
                // 异常只记录日志，不再抛出
            }
        }
        return null;
    }

}
