/*
 * Ordered-executor job used for init retries. When the ad table is empty or the stored state says
 * this user is not initialised, it deletes every SpaceInfoTable row and reruns the initial
 * space-info request on this thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class ClearAndInitTask implements Runnable {
    final AdExecutorService owner;

    ClearAndInitTask(AdExecutorService adExecutorService) {
        this.owner = adExecutorService;
    }

    public final void run() {
        if (AdDBCacheSingleton.getInstance().isDBEmpty() || !AdvertisementUtils
                .isInitialedForUser()) {
            AdLog.logDebug("adinitial\u5f00\u59cb");
            // Wiping the table first keeps rows from an earlier partial load from mixing with the
            // new list.
            AdDBCacheSingleton.getInstance().deleteAll(SpaceInfoTable.class);
            this.owner.initSpaceInfo(null);
        }
    }
}
