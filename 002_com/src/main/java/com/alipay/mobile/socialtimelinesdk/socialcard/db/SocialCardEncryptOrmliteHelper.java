/*
 * Per-user encrypted SQLite open helper for the social card, friend feed and option tables, kept
 * in one static instance guarded by the class lock. Callers run initInstance with a context and
 * user id, which names the database file after that user, and then read the helper back through
 * getInstance until releaseInstance clears it. onUpgrade chains step methods, so a database at
 * version 1, 2, 3 or 4 reaches version 5 in one pass. Each step logs SQL errors and carries on.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.support.ConnectionSource;

/**
 * 动态流卡片加密数据库帮助类
 *
 */
public class SocialCardEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String DB_NAME = "socialcarddb";
    /**
     * Pattern for String.format: user id "1234" gives "socialcarddb1234.db", so each user has a
     * separate database file.
     */
    public static final String DATABASE_NAME = DB_NAME + "%s" + ".db";

    public static final String SOCIALCARD = "social_card";
    public static final String FRIEND_FEED = "friend_feed";
    public static final String OPTIONS = "social_option";

    /**
     * 当前database的版本
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * Shared helper for the current user. It is null until initInstance runs and again after
     * releaseInstance.
     */
    private static SocialCardEncryptOrmliteHelper instance;

    /**
     * The user id goes into the file name and is also passed as the last argument to the encrypted
     * base helper.
     */
    private SocialCardEncryptOrmliteHelper(Context context, String userId) {
        super(context, String.format(DATABASE_NAME, userId), null, DATABASE_VERSION, userId);
    }

    /**
     * Reads under the class lock so it sees the helper last stored by initInstance. It returns
     * null if none was stored or it was released.
     */
    public static SocialCardEncryptOrmliteHelper getInstance() {
        synchronized (SocialCardEncryptOrmliteHelper.class) {
            return instance;
        }
    }

    /**
     * Each call builds a new helper and overwrites the stored reference, even if the earlier one
     * belonged to another user.
     */
    public static SocialCardEncryptOrmliteHelper initInstance(Context context, String userId) {
        synchronized (SocialCardEncryptOrmliteHelper.class) {
            instance = new SocialCardEncryptOrmliteHelper(context, userId);
            return instance;
        }
    }

    /**
     * Only clears the static reference. Any closing of the database is left to whoever still holds
     * the helper.
     */
    public static void releaseInstance() {
        synchronized (SocialCardEncryptOrmliteHelper.class) {
            if (instance != null) {
                instance = null;
            }
        }
    }

    /**
     * Overrides without calling super, so no connection settings are applied when the database is
     * configured.
     */
    @Override
    protected void onConfigure(SQLiteDatabase db) {
    }

    /**
     * Logs each table name as the base helper reports it created.
     */
    @Override
    protected void onTableCreated(String tableName) {
        SocialLogger.info("tm", "表" + tableName + "创建好");
    }

    /**
     * Each branch runs every step from its start version up to 5. From 1 it adds beginTime,
     * endTime and priority, then runs all three step methods; from 3 it only drops personal_card
     * and adds the mist columns. Only oldVersion is checked, so a database already at 5, or at any
     * other value, gets nothing here beyond the base upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        super.onUpgrade(db, connectionSource, oldVersion, newVersion);

        if(oldVersion == 1){
            SocialLogger.info("tm", DB_NAME+"从1升级到2，social_card 升级 ");
            String upgradeSql = "ALTER TABLE social_card ADD COLUMN beginTime BIGINT";
            // One try covers all three ALTERs. If the first fails, for example because the column
            // already exists, the other two are skipped, but the later steps still run.
            try {
                db.execSQL(upgradeSql);
                db.execSQL("ALTER TABLE social_card ADD COLUMN endTime BIGINT");
                db.execSQL("ALTER TABLE social_card ADD COLUMN priority INTEGER");
            } catch (Exception e) {
                SocialLogger.error("tm", e);
            }
            addCategoryAndTraceColumns(db);
            dropPersonalCardTable(db);
            addMistColumns(db);
        } else if (oldVersion == 2) {
            addCategoryAndTraceColumns(db);
            dropPersonalCardTable(db);
            addMistColumns(db);
        } else if (oldVersion == 3) {
            dropPersonalCardTable(db);
            addMistColumns(db);
        } else if (oldVersion == 4) {
            addMistColumns(db);
        }
    }

    /**
     * Adds categoryCode and traceId to social_card and to friend_feed. Each table has its own try,
     * so an error on one table still lets the other be altered.
     */
    private static void addCategoryAndTraceColumns(SQLiteDatabase db) {
        SocialLogger.info("tm", DB_NAME+"从2升级到3，social_card ,friend_feed 升级 ");
        String upgradeSql = "ALTER TABLE social_card ADD COLUMN categoryCode VARCHAR";
        try {
            db.execSQL(upgradeSql);
            db.execSQL("ALTER TABLE social_card ADD COLUMN traceId VARCHAR");
        } catch (Exception e) {
            SocialLogger.error("tm", e);
        }

        upgradeSql = "ALTER TABLE friend_feed ADD COLUMN categoryCode VARCHAR";
        try {
            db.execSQL(upgradeSql);
            db.execSQL("ALTER TABLE friend_feed ADD COLUMN traceId VARCHAR");
        } catch (Exception e) {
            SocialLogger.error("tm", e);
        }
    }

    /**
     * DROP TABLE without IF EXISTS fails when personal_card is absent. The exception is logged and
     * the upgrade goes on.
     */
    private static void dropPersonalCardTable(SQLiteDatabase db) {
        //personal_card去掉
        SocialLogger.info("tm", DB_NAME+"从3升级到4，social_card 升级 ");
        String dropTable = "DROP TABLE personal_card";
        try {
            db.execSQL(dropTable);
        } catch (Exception e) {
            SocialLogger.error("tm", e);
        }
    }

    /**
     * Adds mistInfo, mistExt, mistLoadedState and backupData to both tables; every upgrade path
     * ends with this step. A failing statement skips the rest for that table only.
     */
    private static void addMistColumns(SQLiteDatabase db) {
        SocialLogger.info("socialsdk_timelinesdk_", DB_NAME + "从4升级到5，social_card ,friend_feed 升级");
        String upgradeSql = "ALTER TABLE social_card ADD COLUMN mistInfo VARCHAR";
        try {
            db.execSQL(upgradeSql);
            db.execSQL("ALTER TABLE social_card ADD COLUMN mistExt VARCHAR");
            db.execSQL("ALTER TABLE social_card ADD COLUMN mistLoadedState INTEGER");
            db.execSQL("ALTER TABLE social_card ADD COLUMN backupData VARCHAR");
        } catch (Exception e) {
            SocialLogger.error("socialsdk_timelinesdk_", e);
        }

        upgradeSql = "ALTER TABLE friend_feed ADD COLUMN mistInfo VARCHAR";
        try {
            db.execSQL(upgradeSql);
            db.execSQL("ALTER TABLE friend_feed ADD COLUMN mistExt VARCHAR");
            db.execSQL("ALTER TABLE friend_feed ADD COLUMN mistLoadedState INTEGER");
            db.execSQL("ALTER TABLE friend_feed ADD COLUMN backupData VARCHAR");
        } catch (Exception e) {
            SocialLogger.error("socialsdk_timelinesdk_", e);
        }
    }
}
