/*
 * Subscribes to the long-link sync channel under the business key "SCARDCENTER-CARDDATA-SYNC" and
 * attaches a new OfflinepaySyncCardDataServiceImpl to receive that channel's card-data messages.
 */
package com.alipay.android.phone.offlinepay.gencode.sync;

import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class OfflinepaySyncCardDataRegister {
    public static final String TAG = "offlinecode.cache";
    
    public static void registSync() {
        LogUtils.info(TAG, "registSync for card data");
        LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());

        // The business is registered before its callback, and both calls use the same key string.
        syncService.registerBiz("SCARDCENTER-CARDDATA-SYNC");
        syncService.registerBizCallback("SCARDCENTER-CARDDATA-SYNC", new OfflinepaySyncCardDataServiceImpl());
    }
}
