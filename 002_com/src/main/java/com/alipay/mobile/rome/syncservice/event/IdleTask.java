/*
 * Runs bookkeeping on the stored sync message records. It first adds the stored row count into the
 * MsgRecordController counter. Then, when the report switch is on, it counts the SyncDbManager
 * rows and sends a statistics monitor event if that count reaches the configured minimum.
 */
package com.alipay.mobile.rome.syncservice.event;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.sync.storage.record.MsgRecordController;
import com.alipay.mobile.rome.syncservice.sync.storage.record.SyncDbManager;

public class IdleTask implements Runnable {
    @Override
    public void run() {
        //init query count after idle
        MsgRecordController msgRecordController = MsgRecordController.getInstance();
        // addAndGet adds the row count to whatever recordCount already holds rather than replacing
        // it: with 40 already counted and 100 rows stored, the log shows 140.
        msgRecordController.recordCount.addAndGet(msgRecordController.dbManager.recordDao.countRecords());
        LogUtils.d("MsgRecordControlStrategy", "initQueryCount: " + msgRecordController.recordCount.intValue());

        //report record count when it reaches the configured minimum
        if (SyncConfigStrategy.isReportRecordCountSwitchOpened()) {
            SyncDbManager syncDbManager = SyncDbManager.getInstance(AppContextHelper.getApplicationContext());
            long count;
            // While the database is being recreated the table is not queried and the count is
            // taken as 0, so the report fires then only if the configured minimum is zero or
            // below.
            if (syncDbManager.recreating.get()) {
                LogUtils.d("SyncDbManager", "querySyncTableTotalCount...db recreating~");
                count = 0L;
            } else {
                count = syncDbManager.recordDao.countRecords();
            }
            LogUtils.d("IdleTask", "count=" + count + ", min report_record_count=" + SyncConfigStrategy.getReportRecordCount());
            // With a minimum of 500, a count of 620 sends "620" plus the encoded table statistics,
            // while 499 sends nothing.
            if (count >= SyncConfigStrategy.getReportRecordCount()) {
                SyncFastDiagnose.doMonitor("statistic", Long.toString(count), PayloadCodec.encode(syncDbManager.getTableStatistics()));
            }
        }
    }
}
