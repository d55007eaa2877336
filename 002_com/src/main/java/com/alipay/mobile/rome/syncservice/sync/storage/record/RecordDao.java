package com.alipay.mobile.rome.syncservice.sync.storage.record;

import android.database.DatabaseUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * The received message records of the sync database.
 */
public final class RecordDao {
    private final SyncDbManager dbManager;

    RecordDao(SyncDbManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * The number of records, 0 when the table cannot be read.
     */
    public final int countRecords() {
        try {
            return (int) DatabaseUtils.queryNumEntries(dbManager.getReadableDatabase(), SyncDbManager.TABLE_RECORD);
        } catch (Exception e) {
            LogUtils.e("RecordDao", "countRecords: [ Exception=" + e + " ]");
            return 0;
        }
    }

    /**
     * Deletes the count oldest records; the number deleted, 0 when nothing could be.
     */
    public final int deleteByCount(int count) {
        if (count <= 0) {
            return 0;
        }
        try {
            return dbManager.getWritableDatabase().delete(SyncDbManager.TABLE_RECORD,
                    "_id IN (SELECT _id FROM " + SyncDbManager.TABLE_RECORD + " ORDER BY _id ASC LIMIT ?)",
                    new String[] {String.valueOf(count)});
        } catch (Exception e) {
            LogUtils.e("RecordDao", "deleteByCount: [ Exception=" + e + " ]");
            return 0;
        }
    }
}
