/*
 * Serves the cached bill category order through the BillHomeService API and keeps a long-link sync
 * callback registered for the BILL-CATEGORY business while the service lives. onCreate registers
 * the business and then its callback, and onDestroy removes them in reverse order and drops the
 * callback. Reads and clears both go through the callback's category order manager, so they rely
 * on onCreate having found the sync service.
 */
package com.alipay.mobile.bill.home.service;

import android.os.Bundle;

import com.alipay.mobile.bill.home.callback.BillCateSyncCallback;
import com.alipay.mobile.bill.home.cate.CategoryOrderManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class BillHomeServiceImpl extends BillHomeService {
    /**
     * Set only by an onCreate that found the sync service, and cleared in onDestroy.
     */
    private BillCateSyncCallback cateSyncCallback;

    @Override
    public String getCateOrder() {
        return this.cateSyncCallback.categoryOrderManager.getCachedOrder();
    }

    @Override
    public void clearCateOrder() {
        CategoryOrderManager categoryOrderManager = this.cateSyncCallback.categoryOrderManager;
        // Deletes the current user's entry from the same cache the order is read from.
        CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).remove(categoryOrderManager.getCacheKey());
    }

    protected void onCreate(Bundle bundle) {
        LogCatLog.d("BillHomeServiceImpl", "BillHomeServiceImplis create");
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        // Without the sync service nothing is registered and cateSyncCallback stays null.
        if (longLinkSyncService == null) {
            LogCatLog.d("BillHomeServiceImpl", "bill home longLinkSyncService is null");
            return;
        }
        this.cateSyncCallback = new BillCateSyncCallback();
        longLinkSyncService.registerBiz("BILL-CATEGORY");
        longLinkSyncService.registerBizCallback("BILL-CATEGORY", this.cateSyncCallback);
    }

    protected void onDestroy(Bundle bundle) {
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService != null && this.cateSyncCallback != null) {
            // Skipped when onCreate never registered, which a null callback shows.
            longLinkSyncService.unregisterBizCallback("BILL-CATEGORY");
            longLinkSyncService.unregisterBiz("BILL-CATEGORY");
        }
        // Cleared whether or not unregistering ran, so no callback outlives destroy.
        this.cateSyncCallback = null;
    }
}
