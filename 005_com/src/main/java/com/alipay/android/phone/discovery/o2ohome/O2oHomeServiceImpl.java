package com.alipay.android.phone.discovery.o2ohome;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.discovery.o2ohome.share.ShareActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

/**
 * The o2o home bundle's service (declared lazy in MetaInfo): refreshes the home data that the red
 * points are drawn from, keeps the handler of the server's title and icon, and opens the share
 * page within a given app.
 */
public class O2oHomeServiceImpl extends O2oHomeService {
    private static final String TAG = "O2oHomeServiceImpl";
    /**
     * The sync biz that HomeDataSyncProcessor receives the home's category data on.
     */
    private static final String SYNC_BIZ = "MC-O2O-LCF";

    private O2ORemoteHandler o2oRemoteHandler;

    /**
     * Asks the sync service to deliver the home data again. Without a sync service nothing happens.
     */
    @Override
    public void refreshRedPointData() {
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "refreshRedPointData: no sync service");
            return;
        }
        longLinkSyncService.refreshBiz(SYNC_BIZ);
    }

    @Override
    public void setO2ORemoteHandler(O2ORemoteHandler o2oRemoteHandler) {
        this.o2oRemoteHandler = o2oRemoteHandler;
    }

    /**
     * Opens the share page within microApplication, with bundle (the chat user's type and id, or
     * the group id) as its extras, the way O2oHomeApp does. A null bundle opens nothing.
     */
    @Override
    public void startShare(MicroApplication microApplication, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        Intent intent = new Intent(microApplicationContext.getApplicationContext(), ShareActivity.class);
        intent.putExtras(bundle);
        microApplicationContext.startActivity(microApplication, intent);
    }
}
