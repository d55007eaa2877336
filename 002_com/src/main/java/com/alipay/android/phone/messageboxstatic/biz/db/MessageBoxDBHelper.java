/*
 * Opens the single SQLite database that holds the message box tables through ORMLite, creating the
 * service, trade and subscription tables on first use and when upgrading from an older schema. One
 * helper is built lazily and shared, so every DAO works through the same connection source. When
 * the database is opened, the Android open helper calls onConfigure, then onCreate or onUpgrade,
 * then onOpen.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class MessageBoxDBHelper extends OrmLiteSqliteOpenHelper {
    public static final String DB_NAME = "messagebox.db";
    /**
     * Schema version, equal to the 6 handed to the open helper; a database stored with a lower
     * version goes through onUpgrade.
     */
    private static final int DB_VERSION = 6;
    private static final String TAG = "MessageBoxDBHelper";
    private static MessageBoxDBHelper messageboxDBHelper;

    private MessageBoxDBHelper() {
        super(AlipayApplication.getInstance().getApplicationContext(), DB_NAME, null, 6);
    }

    /**
     * Builds the helper on the first call under the class lock, so concurrent callers share one
     * instance.
     */
    public static MessageBoxDBHelper getHelperInstance() {
        MessageBoxDBHelper messageBoxDBHelper;
        synchronized (MessageBoxDBHelper.class) {
            if (messageboxDBHelper == null) {
                messageboxDBHelper = new MessageBoxDBHelper();
            }
            messageBoxDBHelper = messageboxDBHelper;
        }
        return messageBoxDBHelper;
    }

    public void onCreate(SQLiteDatabase sQLiteDatabase, ConnectionSource connectionSource) {
        LogCatUtil.info(TAG, "on create db : messagebox.db");
        try {
            // createTableIfNotExists leaves any existing table untouched, so a retry after a
            // partial failure only adds the tables still missing.
            TableUtils.createTableIfNotExists(this.connectionSource, ServiceInfo.class);
            TableUtils.createTableIfNotExists(this.connectionSource, SubscribeInfo.class);
            TableUtils.createTableIfNotExists(this.connectionSource, TradeInfo.class);
        } catch (Exception e) {
            LogCatUtil.error(TAG, e);
            // Aborts the create so the next open retries it; the connection source hands this on
            // as a java.sql.SQLException, which the DAOs catch.
            throw new android.database.SQLException("create tables failed", e);
        }
    }

    public void onUpgrade(SQLiteDatabase sQLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
        try {
            LogCatUtil.info(TAG, "start  onUpgrade ,oldVersion =  " + i + ", newVersion = " + i2);
            // Every older version takes the same path: missing tables are created and existing
            // ones keep their columns. For example, going from 4 to 6 adds any of the three tables
            // that is absent and alters none that exists.
            if (i < 6) {
                TableUtils.createTableIfNotExists(connectionSource, ServiceInfo.class);
                TableUtils.createTableIfNotExists(connectionSource, SubscribeInfo.class);
                TableUtils.createTableIfNotExists(connectionSource, TradeInfo.class);
            }
        } catch (Exception e) {
            // A failure here is only logged; onUpgrade still returns normally, so the open helper
            // records the new version.
            LogCatUtil.error(TAG, e);
        }
        LogCatUtil.info(TAG, "end  onUpgrade ,oldVersion =  " + i + ", newVersion = " + i2);
    }

    public void onConfigure(SQLiteDatabase sQLiteDatabase) {
    }

    public void onOpen(SQLiteDatabase sQLiteDatabase) {
        LogCatUtil.debug(TAG, "MsgboxDataBase opened");
        super.onOpen(sQLiteDatabase);
    }

    public void close() {
        LogCatUtil.debug(TAG, "MsgboxDataBase close");
        super.close();
    }
}
