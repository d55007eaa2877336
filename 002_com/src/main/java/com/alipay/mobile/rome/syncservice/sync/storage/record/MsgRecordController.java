package com.alipay.mobile.rome.syncservice.sync.storage.record;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the count of received message records so that the table can be trimmed when the app goes
 * to the background (see LongLinkControlCenter2).
 */
public final class MsgRecordController {
    private static volatile MsgRecordController instance;

    public final AtomicInteger recordCount = new AtomicInteger(0);

    public final SyncDbManager dbManager;

    private MsgRecordController() {
        dbManager = SyncDbManager.getInstance(AppContextHelper.getApplicationContext());
    }

    public static MsgRecordController getInstance() {
        if (instance == null) {
            synchronized (MsgRecordController.class) {
                if (instance == null) {
                    instance = new MsgRecordController();
                }
            }
        }
        return instance;
    }
}
