/*
 * Opens the database file mykoubei_message.db at schema version 1 through the sqlcrypto ORMLite
 * open helper and hands out a DAO for MyMessage rows keyed by Integer. The MyMessage table is
 * created when the file is first created. onUpgrade does nothing, so raising DATABASE_VERSION
 * alone leaves the existing schema as it is. Callers reach the table only through getMyMessageDao,
 * which builds the DAO once and reuses it.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.helper;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * @ClassName: MyLorrezoMessageDbHelper
 * @Description: (我的口碑消息数据库帮助类)
 */
public class MyLorrezoMessageDbHelper extends SqlcryptoOrmLiteSqliteOpenHelper{

    private static final String DATABASE_NAME = "mykoubei_message.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Starts null and is filled by the first getMyMessageDao call.
     */
    private Dao<MyMessage, Integer> myMessagesDao = null;

    public MyLorrezoMessageDbHelper() {
        super(AlipayApplication.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        // Boolean.FALSE unboxes to false, so this block never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Left empty, so opening the database applies no extra connection settings here.
     */
    public void onConfigure(SQLiteDatabase db) {

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Uses the if-not-exists form, so running onCreate against a file that already has the
            // table does not fail.
            TableUtils.createTableIfNotExists(connectionSource, MyMessage.class);
        } catch (SQLException e) {
            // A failed table creation is only logged, so onCreate still returns and later DAO
            // queries would hit the missing table.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void close() {
        super.close();
    }


    /**
     * On the first call it builds the DAO from the helper's connection source; every later call
     * returns that same cached instance.
     */
    public Dao<MyMessage, Integer> getMyMessageDao() {
        if (null == myMessagesDao) {
            myMessagesDao = getDao(MyMessage.class);
        }
        return myMessagesDao;
    }
}
