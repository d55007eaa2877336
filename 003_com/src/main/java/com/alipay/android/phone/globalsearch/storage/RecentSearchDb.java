/*
 * Holds one process-wide open helper over global_search.db, whose recent table and index names
 * carry the user id, and reads a keyword's saved records newest first. The constructor queues
 * CreateRecentTable, so the table is built on the write thread; SaveRecentTask writes rows through
 * that same queue. init closes the old singleton and builds one for the given user, while
 * getInstance builds one from the last user id passed to init. queryRecent decrypts the stored
 * primeKey, groupKey and additionpKey of each row.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近保存的历史记录的数据库类型
 */
@SuppressLint("FieldGetter")
public final class RecentSearchDb extends SqlcryptoOrmLiteSqliteOpenHelper {
    /**
     * close sets this to null, so the next getInstance or init builds a new helper.
     */
    static RecentSearchDb instance;
    /**
     * Last user given to init; getInstance uses it when no instance exists, and if it is still
     * null the table name becomes "recentnull".
     */
    private static String userId;
    private final int maxWaitMillis = 6000;
    private final int idleMillis = 5000;
    //当前的最近记录表
    String recentTable;
    //当前的最近记录表的索引
    String recentIndexTable;

    /**
     * Table names are fixed here, so a change of user needs a new instance through init.
     */
    private RecentSearchDb(Context context, String userId) {
        super(context, "global_search.db", null, 1);
        this.recentTable = "recent" + userId;
        this.recentIndexTable = "recentIndex" + userId;
        // The create task runs later on the write thread; a query that runs before it hits a
        // missing table, which queryRecent catches and turns into an empty list.
        DbWriteQueue.getInstance().enqueue(new CreateRecentTable(this));
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 获取该单例对象
     */
    public static RecentSearchDb getInstance() {
        // Locks on the class so concurrent callers share one instance.
        synchronized (RecentSearchDb.class) {
            if (instance == null) {
                instance = new RecentSearchDb(AlipayApplication.getInstance().getApplicationContext(), userId);
            }
            return instance;
        }
    }

    /**
     * 初始化
     */
    public static void init(String userId) {
        RecentSearchDb.userId = userId;
        // close also sets instance to null; the new helper then takes its place.
        if (instance != null) {
            instance.close();
        }
        instance = new RecentSearchDb(AlipayApplication.getInstance().getApplicationContext(), userId);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 查询最近保存的使用记录
     * @param keyword 关键词
     */
    public List<RecentModel> queryRecent(String keyword) {
        List<RecentModel> resultList = new ArrayList<RecentModel>();
        // keyword is bound as a parameter. ORDER BY on the text insertTime matches numeric order
        // while every time has the same number of digits, as 13-digit milliseconds do.
        String querySql = String.format("select * from %s where keyword = ? ORDER BY insertTime DESC", recentTable);
        Context context = AlipayApplication.getInstance().getApplicationContext();
        Cursor queryCursor = null;
        try {
            queryCursor = RecentSearchDb.getInstance().getWritableDatabase().rawQuery(querySql, new String[]{keyword});
            while (queryCursor != null && queryCursor.moveToNext()) {
                RecentModel recent = new RecentModel();
                String encryptedPrimeKey = queryCursor.getString(queryCursor.getColumnIndex("primeKey"));
                String signedValue = queryCursor.getString(queryCursor.getColumnIndex("signedValue"));
                String recentType = queryCursor.getString(queryCursor.getColumnIndex("type"));
                String tableName = queryCursor.getString(queryCursor.getColumnIndex("tableName"));
                String primeValue = queryCursor.getString(queryCursor.getColumnIndex("primeValue"));
                String shotFiledValue = queryCursor.getString(queryCursor.getColumnIndex("shotField"));
                String insertTime = queryCursor.getString(queryCursor.getColumnIndex("insertTime"));
                String encryptedGroupKey = queryCursor.getString(queryCursor.getColumnIndex("groupKey"));
                String encryptedAdditionKey = queryCursor.getString(queryCursor.getColumnIndex("additionpKey"));
                // The three key columns are stored encrypted and are decrypted with the
                // application context; the other fields are copied as stored.
                recent.primeKey = TaobaoSecurityEncryptor.decrypt(context, encryptedPrimeKey);
                recent.signedValue = signedValue;
                recent.primeValue = primeValue;
                recent.type = recentType;
                recent.tableName = tableName;
                recent.shotFiled = shotFiledValue;
                recent.groupKey = TaobaoSecurityEncryptor.decrypt(context, encryptedGroupKey);
                recent.additionpKey = TaobaoSecurityEncryptor.decrypt(context, encryptedAdditionKey);
                // Logs the stored, encrypted forms, not the decrypted ones.
                LogCatLog.i("searchRecent", encryptedPrimeKey + " , " + encryptedGroupKey + " , " + encryptedAdditionKey);
                try {
                    // A non-numeric insertTime leaves saveTime at its default, and the row is
                    // still added.
                    recent.saveTime = Long.valueOf(insertTime);
                } catch (NumberFormatException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                resultList.add(recent);
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        } finally {
            if (queryCursor != null) {
                queryCursor.close();
            }
        }
        return resultList;
    }

    @Override
    public void close() {
        // Sets the static singleton to null whichever instance is closed, so getInstance
        // afterwards builds a new helper.
        super.close();
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    /**
     * Left empty: the schema comes from CreateRecentTable, not from the helper's create or upgrade
     * steps.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
