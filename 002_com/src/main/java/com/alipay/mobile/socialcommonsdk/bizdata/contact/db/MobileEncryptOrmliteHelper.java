/*
 * Manages a per-user encrypted database of phone contacts and of combined mobile/account records,
 * and keeps two search indexes over it in the local search service. Helpers are cached per id in a
 * static map. A current instance is set by initInstance. The constructor opens the database right
 * away. Each open runs onOpen, which rebinds the search service to the file and rebuilds both
 * indexes. Table creation builds the matching index, and onUpgrade adds columns step by step up to
 * version 5.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;
import java.util.Random;

public class MobileEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String DB_NAME = "socialmobiledb";
    public static final String MOBILE_TABLE = "mobile_record";
    public static final String COMBINED_MOBILE_TABLE = "combined_mobile_account";
    public static final String UPLOAD_RECORD_TABLE = "upload_record";
    /**
     * This is needed by onOpen during the constructor's own getWritableDatabase call, so it is
     * assigned before that call.
     */
    private final LocalSearchService searchService;
    public String mDbName;
    private SqliteDbModel dbModel;
    public String INDEX_NAME_MOBILE;
    public String INDEX_NAME_COMBINED;
    // Sampled: the search init time is reported for roughly one in a thousand processes
    private static boolean initTimeReported = new Random().nextInt(1000) == 1;

    private MobileEncryptOrmliteHelper(Context context, String userId) {
        // The schema version is 5. onUpgrade applies every step above the stored version.
        super(context, String.format("%s%s.db", DB_NAME, userId), null, 5, userId);
        this.mDbName = String.format("%s%s.db", DB_NAME, userId);
        this.INDEX_NAME_MOBILE = String.format("mobile%s", userId);
        this.INDEX_NAME_COMBINED = String.format("combined%s", userId);

        // The measured time covers only the lookup of the search service, not any index work.
        long startTime = System.currentTimeMillis();
        searchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LocalSearchService.class.getName());
        // The flag is cleared after the first report, so at most one helper per process reports,
        // even across several users.
        if (initTimeReported) {
            initTimeReported = false;
            long initTime = System.currentTimeMillis() - startTime;
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setUserCaseID("SO-UC-20171011");
            behavor.setSeedID("searchInitTime");
            behavor.setParam1(String.valueOf(initTime));
            LoggerFactory.getBehavorLogger().event(null, behavor);
            SocialLogger.info("cm", "检查Search初始化时间" + initTime);
        }

        // Opening here triggers onOpen and builds the indexes in the constructor. If the open
        // fails, the error is logged and the helper is still returned and cached by its caller,
        // just without a bound search database.
        try {
            this.getWritableDatabase();
        } catch (Exception ex) {
            SocialLogger.error("cm", ex);
            return;
        }
    }

    private void initSearchDb(SQLiteDatabase database) {
        Context appContext = (Context) AlipayApplication.getInstance().getApplicationContext();
        String mobileDbPath = appContext.getDatabasePath(this.mDbName).getPath();
        String password = this.getPassword();
        if (password == null) {
            this.dbModel = new SqliteDbModel(mobileDbPath, this.mDbName, database.getSqliteHandler(), "", true);
        } else {
            this.dbModel = new SqliteDbModel(mobileDbPath, this.mDbName, database.getSqliteHandler(), password, true);
        }

        // The service is initialised before the indexes are registered so that they refer to this
        // database model.
        searchService.init(this.dbModel);
        updateMobileSearchIndex();
        updateCombinedSearchIndex();
    }

    private static final HashMap instanceMap = new HashMap(1);
    private static MobileEncryptOrmliteHelper instance;

    /**
     * This returns null until initInstance has run. Helpers from getInstance(userId) never become
     * current.
     */
    public static MobileEncryptOrmliteHelper getInstance() {
        synchronized (MobileEncryptOrmliteHelper.class) {
            return MobileEncryptOrmliteHelper.instance;
        }
    }


    /**
     * Because the constructor opens the database, the first call for an id does the full open and
     * index setup while the class lock is held.
     */
    public static MobileEncryptOrmliteHelper getInstance(String userId) {
        synchronized (MobileEncryptOrmliteHelper.class) {
            MobileEncryptOrmliteHelper value = (MobileEncryptOrmliteHelper) MobileEncryptOrmliteHelper.instanceMap.get(userId);
            if (value == null) {
                value = new MobileEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
                MobileEncryptOrmliteHelper.instanceMap.put(userId, value);
            }

            return value;
        }
    }

    /**
     * For a cached helper, getWritableDatabase is called only to obtain the handle passed to
     * initSearchDb. A new helper gets its search setup from the open in its constructor.
     */
    public static MobileEncryptOrmliteHelper initInstance(Context context, String tenantId) {
        synchronized (MobileEncryptOrmliteHelper.class) {
            MobileEncryptOrmliteHelper value = (MobileEncryptOrmliteHelper) MobileEncryptOrmliteHelper.instanceMap.get(tenantId);
            if (value != null) {
                value.initSearchDb(value.getWritableDatabase());
                MobileEncryptOrmliteHelper.instance = value;
            } else {
                MobileEncryptOrmliteHelper.instance = new MobileEncryptOrmliteHelper(context, tenantId);
                MobileEncryptOrmliteHelper.instanceMap.put(tenantId, MobileEncryptOrmliteHelper.instance);
            }

            return MobileEncryptOrmliteHelper.instance;
        }
    }

    // Keeps the current instance; nothing is released here
    public static void releaseInstance() {
        synchronized (MobileEncryptOrmliteHelper.class) {
        }
    }

    /**
     * dbModel stays null until initSearchDb has run once, so calling this earlier does nothing.
     */
    public void closeSearchHook() {
        if (this.dbModel != null) {
            this.dbModel.onDbClosing();
        }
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
        // These are substring tests. Neither table name contains the other, so each created table
        // matches at most one branch.
        if (tableName.contains(MOBILE_TABLE)) {
            this.updateMobileSearchIndex();
        } else if (tableName.contains(COMBINED_MOBILE_TABLE)) {
            this.updateCombinedSearchIndex();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        super.onUpgrade(db, connectionSource, oldVersion, newVersion);
        // A stored version of 0 skips all column changes, so only the base upgrade runs.
        if (oldVersion > 0) {
            try {
                // The steps are cumulative and run in order. For example, oldVersion 3 skips the
                // first two blocks and runs the <4 and <5 blocks, adding realNameVisable,
                // realNameStatus and twoWayOfContact to both tables.
                if (oldVersion < 2) {
                    SocialLogger.info("cm", "手机库版本号从1变2");
                    // Each step has its own try, so a failure such as an existing column is logged
                    // without blocking later steps.
                    try {
                        db.execSQL("ALTER TABLE " + MOBILE_TABLE + " ADD COLUMN orderNum INTEGER");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    SocialLogger.info("cm", "手机库版本号从1变2, 手机通讯录表字段变更");
                }

                if (oldVersion < 3) {
                    SocialLogger.info("cm", "手机库版本号从2变3");
                    try {
                        db.execSQL("ALTER TABLE " + MOBILE_TABLE + " ADD COLUMN combinedMatched INTEGER");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    SocialLogger.info("cm", "手机库版本号从2变3, 手机通讯录表字段变更");
                }

                if (oldVersion < 4) {
                    SocialLogger.info("cm", "手机库版本号从3变4");
                    // Both ALTERs for one table share a try. If the first fails, the second column
                    // for that table is skipped, but the other table is still attempted.
                    try {
                        db.execSQL("ALTER TABLE " + COMBINED_MOBILE_TABLE + " ADD COLUMN realNameVisable SMALLINT");
                        db.execSQL("ALTER TABLE " + COMBINED_MOBILE_TABLE + " ADD COLUMN realNameStatus TEXT");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    try {
                        db.execSQL("ALTER TABLE " + MOBILE_TABLE + " ADD COLUMN realNameVisable SMALLINT");
                        db.execSQL("ALTER TABLE " + MOBILE_TABLE + " ADD COLUMN realNameStatus TEXT");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    SocialLogger.info("cm", "手机库版本号从3变4, 混排表字段变更");
                }

                if (oldVersion < 5) {
                    SocialLogger.info("cm", "手机库版本号从4变5");
                    try {
                        db.execSQL("ALTER TABLE " + COMBINED_MOBILE_TABLE + " ADD COLUMN twoWayOfContact INTEGER");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    try {
                        db.execSQL("ALTER TABLE " + MOBILE_TABLE + " ADD COLUMN twoWayOfContact INTEGER");
                    } catch (Exception ex) {
                        SocialLogger.error("cm", ex);
                    }

                    SocialLogger.info("cm", "手机库版本号从4变5, 混排表字段变更");
                }
            } catch (Exception ex) {
                SocialLogger.error("cm", ex);
            }
        }

    }

    public void updateCombinedSearchIndex() {
        // The table model carries the row condition showAsMobile<>0, unlike the mobile index. Both
        // indexes use _id as the key.
        SqliteTableModel tableModle = new SqliteTableModel(this.INDEX_NAME_COMBINED, this.mDbName, COMBINED_MOBILE_TABLE, "_id", "showAsMobile<>0");
        tableModle.addField(new SqliteFieldModel("phoneName", TokenType.Pinyin));
        // phoneNo uses the Phone token type here but Base in the mobile index.
        tableModle.addField(new SqliteFieldModel("phoneNo", TokenType.Phone));
        tableModle.addField(new SqliteFieldModel("remarkName", TokenType.Pinyin));
        tableModle.addField(new SqliteFieldModel("nickName", TokenType.Pinyin));
        tableModle.addField(new SqliteFieldModel("name", TokenType.Pinyin));
        this.searchService.addTableIndex(this.INDEX_NAME_COMBINED, tableModle);
        // This is called on every open and on table creation, so the same index name is registered
        // again each time.
        SocialQueryListener.instance().registerContactListener(this.searchService, null, tableModle);
    }

    public void updateMobileSearchIndex() {
        SqliteTableModel tableModle = new SqliteTableModel(this.INDEX_NAME_MOBILE, this.mDbName, MOBILE_TABLE, "_id");
        tableModle.addField(new SqliteFieldModel("phoneNo", TokenType.Base));
        tableModle.addField(new SqliteFieldModel("phoneName", TokenType.Pinyin));
        this.searchService.addTableIndex(this.INDEX_NAME_MOBILE, tableModle);
        SocialQueryListener.instance().registerContactListener(this.searchService, null, tableModle);
    }
}
