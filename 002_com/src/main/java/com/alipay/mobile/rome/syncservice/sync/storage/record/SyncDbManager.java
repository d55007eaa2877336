package com.alipay.mobile.rome.syncservice.sync.storage.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The sync database ("sync_dispatch.db") with its table of received message records.
 */
public final class SyncDbManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "sync_dispatch.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_RECORD = "sync_msg_record";

    private static volatile SyncDbManager instance;

    /**
     * Set while the database is dropped and made again; no table is touched then.
     */
    public final AtomicBoolean recreating = new AtomicBoolean(false);

    public final RecordDao recordDao = new RecordDao(this);

    private SyncDbManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static SyncDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SyncDbManager.class) {
                if (instance == null) {
                    instance = new SyncDbManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The row count of each table of the sync database, by table name.
     */
    public final Map<String, Long> getTableStatistics() {
        Map<String, Long> statistics = new HashMap<String, Long>();
        statistics.put(TABLE_RECORD, Long.valueOf(recordDao.countRecords()));
        return statistics;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECORD
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, biz TEXT, msg_id TEXT, create_time INTEGER)");
    }

    /**
     * An unknown older version is dropped and made again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.w("SyncDbManager", "onUpgrade " + oldVersion + " -> " + newVersion);
        recreating.set(true);
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD);
            onCreate(db);
        } finally {
            recreating.set(false);
        }
    }
}
