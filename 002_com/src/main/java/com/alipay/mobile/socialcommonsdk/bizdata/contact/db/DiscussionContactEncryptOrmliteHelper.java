/*
 * Manages a per-user encrypted database of discussion groups and connects it to the local search
 * service so that member display names can be found by pinyin. Helpers are cached per id in a
 * static map. A separate "current" instance exists only after initInstance and is cleared by
 * releaseInstance. Each time the database opens, the search service is pointed at its file, path
 * and password. When the account table is first created, a search index is built over it.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;

/**
 * 讨论组
 */
public class DiscussionContactEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String DB_NAME = "discussioncontactdb";
    private String userId;
    public String mDbName;
    public final Object mLock = new Object();
    private SqliteDbModel dbModel;
    private final LocalSearchService searchService;
    public String INDEX_NAME_PERSON;

    public static final String DISCUSSION_INFO_TABLE = "discussion_info";
    public static final String DISCUSSION_ACCOUNT_TABLE = "discussion_account";
    public static final String DISCUSSION_RECENT_SESSION_TABLE = "discussion_recent_session";
    public static final String DISCUSSION_ANNOUNCE_READ_RELATION_TABLE = "disannounce_relation";

    private DiscussionContactEncryptOrmliteHelper(Context context, String userId) {
        // The file name and the user id passed to the base class must match mDbName, which the
        // search model uses to locate the same file. The schema version is 2, which is the only
        // upgrade path onUpgrade handles.
        super(context, String.format("%s%s.db", DB_NAME, userId), null, 2, userId);
        this.userId = userId;
        this.mDbName = String.format("%s%s.db", DB_NAME, userId);
        this.INDEX_NAME_PERSON = String.format(
                "discussion_personal_%s", userId);
        // This must be set in the constructor because onOpen and onTableCreated rely on it once
        // the database is first opened.
        searchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LocalSearchService.class.getName());
    }

    private void initSearchDb(SQLiteDatabase database) {
        Context appContext = (Context) AlipayApplication.getInstance().getApplicationContext();
        String mobileDbPath = appContext.getDatabasePath(mDbName).getPath();
        String password = getPassword();
        // A null password is passed to the search model as an empty string.
        if (password == null) {
            this.dbModel = new SqliteDbModel(mobileDbPath, mDbName, database.getSqliteHandler(), "", true);
        } else {
            this.dbModel = new SqliteDbModel(mobileDbPath, mDbName, database.getSqliteHandler(), password, true);
        }
        searchService.init(this.dbModel);
    }

    private static final HashMap instanceMap = new HashMap(1);
    private static DiscussionContactEncryptOrmliteHelper instance;

    /**
     * This returns null until initInstance has run, and again after releaseInstance. Helpers
     * created only through getInstance(userId) are never returned here.
     */
    public static DiscussionContactEncryptOrmliteHelper getInstance() {
        synchronized (DiscussionContactEncryptOrmliteHelper.class) {
            return instance;
        }
    }

    /**
     * This creates and caches the helper on first use for an id but leaves the current instance
     * unchanged. The constructor does not open the database.
     */
    public static DiscussionContactEncryptOrmliteHelper getInstance(String userId) {
        DiscussionContactEncryptOrmliteHelper value;
        synchronized (DiscussionContactEncryptOrmliteHelper.class) {
            value = (DiscussionContactEncryptOrmliteHelper) instanceMap.get(userId);
            if (value == null) {
                value = new DiscussionContactEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
                instanceMap.put(userId, value);
            }
            return value;
        }
    }

    /**
     * This uses the same map as getInstance(userId), so a tenantId that matches an earlier userId
     * reuses that helper. For a cached helper, it calls initSearchDb directly so the search
     * service is bound to this database again. A new helper leaves that to onOpen.
     */
    public static DiscussionContactEncryptOrmliteHelper initInstance(Context context, String tenantId) {
        synchronized (DiscussionContactEncryptOrmliteHelper.class) {
            DiscussionContactEncryptOrmliteHelper value = (DiscussionContactEncryptOrmliteHelper) instanceMap.get(tenantId);
            if (value != null) {
                value.initSearchDb(value.getWritableDatabase());
                instance = value;
            } else {
                instance = new DiscussionContactEncryptOrmliteHelper(context, tenantId);
                instanceMap.put(tenantId, instance);
            }
            return instance;
        }
    }

    /**
     * Only the current pointer is cleared. The helper stays in instanceMap, so a later
     * initInstance with the same id reuses it.
     */
    public static void releaseInstance() {
        synchronized (DiscussionContactEncryptOrmliteHelper.class) {
            if (instance != null) {
                instance = null;
            }
        }
    }

    public String getCurrentUserId() {
        return this.userId;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        super.onCreate(database, connectionSource);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        this.initSearchDb(database);
    }

    @Override
    protected void onTableCreated(String tableName) {
        SocialLogger.info("cm", "表" + tableName + "创建好,创建搜索索引");
        // Because this is a substring test, any created table whose name contains the account
        // table name triggers indexing.
        if (tableName.contains(DISCUSSION_ACCOUNT_TABLE)) {
            // The index is keyed by the row column _id, and its name depends on the user.
            SqliteTableModel tableModle = new SqliteTableModel(this.INDEX_NAME_PERSON, mDbName, DISCUSSION_ACCOUNT_TABLE, "_id");
            tableModle.addField(new SqliteFieldModel("displayName", TokenType.Pinyin));
            searchService.addTableIndex(this.INDEX_NAME_PERSON, tableModle);
            SocialQueryListener.instance().registerContactListener(searchService, null, tableModle);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        super.onUpgrade(database, connectionSource, oldVersion, newVersion);
        // Only a jump from exactly 1 to exactly 2 adds columns. Other version pairs do nothing
        // beyond the base upgrade.
        if(oldVersion == 1 && newVersion == 2) {
            // All five ALTERs share one try block. If one fails, for example because the column
            // already exists, the later columns are skipped and the error is only logged.
            try {
                SocialLogger.info("cm", "讨论组数据库版本号从1变2");
                database.execSQL("ALTER TABLE " + DISCUSSION_INFO_TABLE + " ADD COLUMN tipImage TEXT");
                database.execSQL("ALTER TABLE " + DISCUSSION_INFO_TABLE + " ADD COLUMN tip TEXT");
                database.execSQL("ALTER TABLE " + DISCUSSION_INFO_TABLE + " ADD COLUMN tipDesc TEXT");
                database.execSQL("ALTER TABLE " + DISCUSSION_INFO_TABLE + " ADD COLUMN tipUrl TEXT");
                database.execSQL("ALTER TABLE " + DISCUSSION_INFO_TABLE + " ADD COLUMN tipVersion BIGINT");
                SocialLogger.info("cm", "版本号从1变2, 讨论组表字段变更");
            } catch (Exception ex) {
                SocialLogger.error("cm", ex);
            }
        }
    }
}
