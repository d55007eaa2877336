/*
 * Opens one encrypted contacts SQLite database per user, migrates its schema step by step, and
 * registers pinyin search indexes on its tables with the local search service. getInstance(userId)
 * and initInstance cache one helper per user id in a static map. The constructor derives the file
 * and index names from the user id, looks up the search service and then opens the database. The
 * onOpen hook runs setupSearch, which hands the database handle and password to the search service
 * before any index is registered. onTableCreated re-registers the indexes of a table once it
 * exists, and a flag set during upgrade makes the friend indexes rescan their table.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.db;

import android.content.Context;
import android.database.SQLException;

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
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.error.ContactDbErrorHandler;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;

public class ContactEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {

    public static final String CONTACT_BUNDLE_NAME = "contact";
    public static final String GROUP_BUNDLE_NAME = "group";

    /**
     * Aliases of the bundle names, used as the first argument of addTableIndex to group index
     * results.
     */
    public static final String RESULT_BUNDLE_CONTACT = CONTACT_BUNDLE_NAME;
    public static final String RESULT_BUNDLE_GROUP = GROUP_BUNDLE_NAME;

    /**
     * File name of this user's database, for example "contactsdb42.db" for user id "42"; it is
     * passed to the search models and to getDatabasePath.
     */
    public String mDbName;
    public static final String DB_NAME = "contactsdb";
    
    public static final String ALI_ACCOUNT_TABLE = "ali_account";
    public static final String CHAT_RELATION_TABLE = "chat_relation";
    public static final String CONTACT_RELATION_TABLE = "contact_relation";
    
    public static final String RECENT_SESSION_TABLE = "recent_session";
    public static final String RECENT_SESSION_TIP_TABLE = "recent_session_tip";
    public static final String PERSONAL_WALL_RELATION_TABLE = "personal_wall_relation";

    public static final String GROUP_INFO_TABLE = "chatgroup_info";
    public static final String GROUP_ANNOUNCE_READ_RELATION_TABLE = "gpannounce_relation";

    public static final String USER_LABEL_TABLE = "user_label";

    public static final String IGNORE_STRANGER_TABLE = "ignore_stranger";

    public static final String UPLOAD_RECORD_TABLE = "upload_record";

    public static final String RECOMMENDATION_FRIEND_TABLE = "recommendation_friend";
    public static final String RECOMMENDATION_PERSON_TABLE = "recommendation_person";

    public static final String UID_MAPPING_TABLE = "uid_mapping";

    public static final String NEW_FRIEND_RECENT_TABLE = "new_friend";

    public static final String CONTACT_EXT_INFO_TABLE = "contact_ext_info";

	public final Object mLock = new Object();

    /**
     * Looked up once in the constructor and used by setupSearch and every update*SearchIndex
     * method; it must be set before the database is opened, because onOpen leads to setupSearch.
     */
    private final LocalSearchService localSearchService;
    /**
     * Built by setupSearch on each open and kept so that closeSearchHook can notify it; it stays
     * null until the first successful open.
     */
    private SqliteDbModel searchDbModel;

    /**
     * Per-user search index names, filled in by the constructor by appending the user id to a
     * fixed prefix, for example "contact_v2_42".
     */
    public String INDEX_NAME_PERSON;
    public String INDEX_NAME_PERSONFRIEND;
    public String INDEX_NAME_GROUP;
    public String INDEX_NAME_GROUPNICK;
    public String INDEX_NAME_LABEL;
    public String INDEX_OTHERS_FRIEND;
    public String INDEX_GLOBAL_NAME_LABEL;

    /**
     * One helper per user id, guarded by the class lock in getInstance(userId) and initInstance;
     * the initial capacity of 1 fits the usual case of a single logged-in user.
     */
    private static final HashMap<String, ContactEncryptOrmliteHelper> instances =
            new HashMap<String, ContactEncryptOrmliteHelper>(1);

    /**
     * Current helper, assigned only by initInstance, so getInstance() returns null until
     * initInstance has run at least once.
     */
    private static ContactEncryptOrmliteHelper instance;
    /**
     * Set only after the upgrade rebuilds ali_account by copying its rows into a new table, which
     * gives the rows new rowids; while it is true, updateFriendSearchIndex resets the stored scan
     * status of both friend indexes so they read the table again.
     */
    private boolean friendTableNeedsRescan = false;
    /**
     * Set whenever onUpgrade runs, before any migration step, so it is true even if every step
     * fails; read through isUpgraded.
     */
    private boolean upgraded = false;

    public static void releaseInstance() {
        synchronized (ContactEncryptOrmliteHelper.class) {
        }
    }


    /**
     * Each derived name embeds the user id through %s, so a null id produces names containing
     * "null" rather than an exception.
     */
    private ContactEncryptOrmliteHelper(Context context, String userId) {
        // The version constant 12 matches the last migration step in onUpgrade (oldVersion < 12);
        // a new step needs both this number and a new block there.
        super(context, String.format("contactsdb%s.db", userId), null, 12, userId, new ContactDbErrorHandler());
        mDbName = String.format("contactsdb%s.db", userId);
        INDEX_NAME_PERSON = String.format("contact_v2_%s", userId);
        INDEX_NAME_PERSONFRIEND = String.format("contact_friend_%s", userId);
        INDEX_NAME_GROUP = String.format("group%s", userId);
        INDEX_NAME_GROUPNICK = String.format("group_nick%s", userId);
        INDEX_NAME_LABEL = String.format("user_label_%s", userId);
        INDEX_OTHERS_FRIEND = String.format("others_friends_%s", userId);
        //全局联系人索引
        INDEX_GLOBAL_NAME_LABEL = String.format("user_global_label_%s", userId);

        localSearchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(LocalSearchService.class.getName());
        // Opening here runs the create, upgrade and open hooks at construction time. A failure is
        // only logged, so the helper is still returned and cached even when the database could not
        // be opened.
        try {
            getWritableDatabase();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Called from onOpen and again from initInstance for a cached helper. It rebuilds the search
     * model around the given database handle, initializes the search service with it, then
     * registers the label, group, friend and group-nick indexes in that order.
     */
    private void setupSearch(SQLiteDatabase db) {
        long initSearchStartTime = System.currentTimeMillis();
        String searchDbPasswd;

        // The absolute path of this user's database file in the application's database directory,
        // which the search model needs next to the native handle.
        String dbPath = ((Context) AlipayApplication.getInstance().getApplicationContext()).getDatabasePath(mDbName).getPath();

        searchDbPasswd = getPassword();
        if (searchDbPasswd == null) {
            //无密码时传空串
            searchDbModel = new SqliteDbModel(dbPath, mDbName, db.getSqliteHandler(), "", true);
        } else {
            // The same password that encrypts the database is given to the search model, so the
            // search service can read the encrypted file.
            searchDbModel = new SqliteDbModel(dbPath, mDbName, db.getSqliteHandler(), searchDbPasswd, true);
        }
        // Init must come before the addTableIndex calls below, which register tables against this
        // model.
        localSearchService.init(searchDbModel);

        //创建搜索属性
        updateLabelSearchIndex();
        updateGroupSearchIndex();
        updateFriendSearchIndex();
        updateGroupNickSearchIndex();

        long endSearchStartTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so the absolute value
        // keeps the logged duration non-negative.
        long searchInitTime = Math.abs(endSearchStartTime - initSearchStartTime);
        SocialLogger.info("cm", "联系人数据库open索引耗时" + searchInitTime);
        // Only opens slower than 6000 ms are reported as a behavior event, with the elapsed
        // milliseconds in param1; for example 7200 ms is reported and 5900 ms only reaches the
        // info log.
        if (searchInitTime > 6000) {
            Behavor searchSdkInitPerformance = new Behavor();
            searchSdkInitPerformance.setUserCaseID("UC-SF-2016022911");
            searchSdkInitPerformance.setSeedID("searchInitPerformance");
            searchSdkInitPerformance.setParam1(String.valueOf(searchInitTime));
            LoggerFactory.getBehavorLogger().event(null, searchSdkInitPerformance);
        }
    }

    public static ContactEncryptOrmliteHelper getInstance() {
        synchronized (ContactEncryptOrmliteHelper.class) {
            return instance;
        }
    }

    /**
     * Returns the cached helper for this user, building and opening it on first use. Unlike
     * initInstance it does not change the current instance, and it does not rerun setupSearch for
     * a cached helper.
     */
    public static ContactEncryptOrmliteHelper getInstance(String userId) {
        synchronized (ContactEncryptOrmliteHelper.class) {
            ContactEncryptOrmliteHelper inst = instances.get(userId);
            if (inst == null) {
                inst = new ContactEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
                instances.put(userId, inst);
            }
            return inst;
        }
    }

    /**
     * Makes the helper of userId current. A cached helper gets setupSearch again on its writable
     * database, so the search service is initialized for it again. A new helper is set up through
     * the open hook inside its constructor, so setupSearch is not called a second time here.
     */
    public static ContactEncryptOrmliteHelper initInstance(Context appContext, String userId) {
        synchronized (ContactEncryptOrmliteHelper.class) {
            ContactEncryptOrmliteHelper inst = instances.get(userId);
            if (inst != null) {
                inst.setupSearch(inst.getWritableDatabase());
                instance = inst;
            } else {
                instance = new ContactEncryptOrmliteHelper(appContext, userId);
                instances.put(userId, instance);
            }

            return instance;
        }
    }


    /**
     * No-op when setupSearch never ran, for example when the database failed to open in the
     * constructor.
     */
    public void closeSearchHook(){
        if(searchDbModel != null){
            searchDbModel.onDbClosing();
        }
    }

    /**
     * Returns the same process-wide listener that the update*SearchIndex methods register their
     * tables with.
     */
    public SocialQueryListener getSearchListener() {
        return SocialQueryListener.instance();
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        super.onCreate(database, connectionSource);
    }

    /**
     * The superclass handles the open first, then the search service is attached to the opened
     * handle.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        setupSearch(db);
    }

    /**
     * Called when a table has been created. The name is matched by substring against the table
     * constants in the order shown, and only the first match refreshes its index; names matching
     * none of them, such as recent_session, do nothing. A fresh table can only be indexed once it
     * exists, which is why this hook repeats the work setupSearch does on open.
     */
    @Override
    protected void onTableCreated(String className) {
        if (className.contains(ALI_ACCOUNT_TABLE)) {
            SocialLogger.info("cm", "表" + className + "创建好,创建搜索索引");
            updateFriendSearchIndex();
        } else if (className.contains(GROUP_INFO_TABLE)) {
            SocialLogger.info("cm", "表" + className + "创建好,创建搜索索引");
            updateGroupSearchIndex();
        } else if (className.contains(CONTACT_RELATION_TABLE)) {
            SocialLogger.info("cm", "表" + className + "创建好,创建搜索索引");
            updateGroupNickSearchIndex();
        } else if (className.contains(USER_LABEL_TABLE)) {
            updateLabelSearchIndex();
            SocialLogger.info("cm", "表" + className + "创建好,创建搜索索引");
        }
    }

    @Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        super.onUpgrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
        upgraded = true;
        // Databases older than version 3 get no migration here; only the superclass upgrade and
        // the upgraded flag apply to them.
        if (oldVersion < 3) {//nothing todo
            return;
        }

        // 其余异常统一记录并结束升级
        try {
            if (oldVersion < 4) {
                //3=>4,添加字段
                try {
                    SocialLogger.info("cm", "版本号从3升4");
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN threshold INTEGER");
                    SocialLogger.info("cm", "版本号从3升4, 群表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }

            // Within one try block, a failure at any statement skips the rest of that block, so
            // for example the columns or the index may be left out while earlier statements have
            // already taken effect.
            if (oldVersion < 5) {
                //4=>5，添加字段
                try {
                    // 版本升级，聊天群表新增字段
                    SocialLogger.info("cm", "版本号从4升5");
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN openInvSwitch SMALLINT");
                    SocialLogger.info("cm", "版本号从4升5, 群表字段变更");

                    // 版本升级，联系人表新增字段
                    /**
                     * 将friendStatus为-1(解除好友关系)的删除
                     */
                    sqLiteDatabase.execSQL("ALTER TABLE ali_account RENAME TO temp_account");
                    sqLiteDatabase.execSQL("CREATE TABLE `ali_account` (`account` VARCHAR , `area` VARCHAR , `blacked` SMALLINT , `displayName` VARCHAR , `extVersion` BIGINT , `firstAlphaChar` VARCHAR , `friendStatus` INTEGER , `gender` VARCHAR , `headImageUrl` VARCHAR , `hideRealName` SMALLINT , `isTop` SMALLINT , `matchedPinyinStr` VARCHAR , `name` VARCHAR , `nickName` VARCHAR , `notDisturb` SMALLINT , `province` VARCHAR , `realNameStatus` VARCHAR , `remarkName` VARCHAR , `signature` VARCHAR , `source` VARCHAR , `sourceDec` VARCHAR , `starFriend` SMALLINT , `userGrade` VARCHAR , `_id` VARCHAR , `version` BIGINT ,PRIMARY KEY (`_id`) )");
                    // The -1 is bound as a parameter to the ? placeholder, so rows with
                    // friendStatus -1 are the only ones left behind.
                    sqLiteDatabase.execSQL("INSERT INTO ali_account SELECT `account`, `area`, `blacked`, `displayName`, `extVersion`, `firstAlphaChar`, `friendStatus`, `gender`, `headImageUrl`, `hideRealName`, `isTop`, `matchedPinyinStr`, `name`, `nickName`, `notDisturb`, `province`, `realNameStatus`, `remarkName`, `signature`, `source`, `sourceDec`, `starFriend`, `userGrade`, `_id`, `version` FROM temp_account where friendStatus<>?", new Object[]{-1});
                    sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN realNameVisable SMALLINT");
                    sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN zmCreditText TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN zmCreditUrl TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN lifeCircleType TEXT");
                    sqLiteDatabase.execSQL("DROP TABLE temp_account");
                    sqLiteDatabase.execSQL("CREATE INDEX `ali_account_matchedPinyinStr_idx` ON `ali_account` (`matchedPinyinStr`)");

                    // The rebuilt table's rows have new rowids, so the friend search indexes must
                    // rescan it; see updateFriendSearchIndex.
                    friendTableNeedsRescan = true;

                    SocialLogger.info("cm", "版本号从4升5, 好友表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }

                // 版本升级，推荐朋友表新增字段
                try {
                    // recommendation_friend is rebuilt the same way as ali_account but keeps every
                    // row, since its copy has no filter.
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend RENAME TO temp_recommendation");
                    sqLiteDatabase.execSQL("CREATE TABLE `recommendation_friend` (`action` VARCHAR , `creator` SMALLINT , `from` VARCHAR , `mark` VARCHAR , `read` SMALLINT , `requestType` INTEGER , `time` BIGINT , `touch` SMALLINT , `account` VARCHAR , `area` VARCHAR , `blacked` SMALLINT , `displayName` VARCHAR , `extVersion` BIGINT , `firstAlphaChar` VARCHAR , `friendStatus` INTEGER , `gender` VARCHAR , `headImageUrl` VARCHAR , `hideRealName` SMALLINT , `isTop` SMALLINT , `matchedPinyinStr` VARCHAR , `name` VARCHAR , `nickName` VARCHAR , `notDisturb` SMALLINT , `province` VARCHAR , `realNameStatus` VARCHAR , `remarkName` VARCHAR , `signature` VARCHAR , `source` VARCHAR , `sourceDec` VARCHAR , `starFriend` SMALLINT , `userGrade` VARCHAR , `_id` VARCHAR , `version` BIGINT , PRIMARY KEY (`_id`) )");
                    sqLiteDatabase.execSQL("INSERT INTO recommendation_friend SELECT `action`, `creator`, `from`, `mark`, `read`, `requestType`, `time`, `touch`, `account`, `area`, `blacked`, `displayName`, `extVersion`, `firstAlphaChar`, `friendStatus`, `gender`, `headImageUrl`, `hideRealName`, `isTop`, `matchedPinyinStr`, `name`, `nickName`, `notDisturb`, `province`, `realNameStatus`, `remarkName`, `signature`, `source`, `sourceDec`, `starFriend`, `userGrade`, `_id`, `version` FROM temp_recommendation");
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN realNameVisable SMALLINT");
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN zmCreditText TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN zmCreditUrl TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN lifeCircleType TEXT");
                    sqLiteDatabase.execSQL("DROP TABLE temp_recommendation");
                    sqLiteDatabase.execSQL("CREATE INDEX `recommendation_friend_time_idx` ON `recommendation_friend` ( `time` )");
                    sqLiteDatabase.execSQL("CREATE INDEX `recommendation_friend_matchedPinyinStr_idx` ON `recommendation_friend` ( `matchedPinyinStr` )");
                    SocialLogger.info("cm", "版本号从4升5, 推荐表字段变更");
                } catch (SQLException e) {
                    SocialLogger.error("cm", e);
                }

                // 版本升级，上传通讯录表新增字段
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE upload_record ADD COLUMN orderNum INTEGER");
                    SocialLogger.info("cm", "版本号从4升5, 上传通讯录表字段变更");
                } catch (SQLException e) {
                    SocialLogger.error("cm", e);
                }
            }

            if (oldVersion < 6) {
                //5=>6.添加字段，并同步创建拼音索引
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN firstAlphaChar TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN pinyinStr TEXT");
                    // The index is created right after the column it covers, within the same try,
                    // so it exists only if both ALTER statements succeeded.
                    sqLiteDatabase.execSQL("CREATE INDEX `chatgroup_info_pinyinStr_idx` ON `chatgroup_info` (`pinyinStr`)");
                    SocialLogger.info("cm", "版本号从5升6, 群表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }

            if (oldVersion < 7) {
                //do nothing,触发一次升级
                SocialLogger.info("cm", "版本号从6升7, do nothing, 触发一次升级");
            }

            if (oldVersion < 8) {
                //7=>8,添加字段
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN isHideDefault TEXT");
                    SocialLogger.info("cm", "版本号从7升8, 推荐表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }

            if (oldVersion < 9) {
                //8=>9.添加字段
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN groupMsg TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE chatgroup_info ADD COLUMN ext TEXT");
                    SocialLogger.info("cm", "版本号从8升9, 群表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }
        
            // The same six columns are added to ali_account and recommendation_friend in separate
            // try blocks, so a failure on one table does not stop the other.
            if(oldVersion < 10) {
            	//9=>10,添加字段
				try {
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN accountType TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN showAsEnterprise TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN unusual TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN notShareMyMoments TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN hideFriendMoments TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN extSocialInfo TEXT");
                    SocialLogger.info("cm", "版本号从9升10, 个人表字段变更");
				} catch (Exception e) {
                    SocialLogger.error("cm", e);
				}
        	
				try {
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN accountType TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN showAsEnterprise TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN unusual TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN notShareMyMoments TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN hideFriendMoments TEXT");
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN extSocialInfo TEXT");
                    SocialLogger.info("cm", "版本号从9升10, 推荐表字段变更");
				} catch (Exception e) {
                    SocialLogger.error("cm", e);
				}
            }
        
            if(oldVersion < 11) {
            	//10=>11,添加字段
				try {
					sqLiteDatabase.execSQL("ALTER TABLE ali_account ADD COLUMN exposedAlipayAccount TEXT");
                    SocialLogger.info("cm", "版本号从10升11, 个人表字段变更");
				} catch (Exception e) {
                    SocialLogger.error("cm", e);
				}
        	
				try {
					sqLiteDatabase.execSQL("ALTER TABLE recommendation_friend ADD COLUMN exposedAlipayAccount TEXT");
                    SocialLogger.info("cm", "版本号从10升11, 推荐表字段变更");
				} catch (Exception e) {
                    SocialLogger.error("cm", e);
				}

                //朋友的朋友添加性别字段
                try {
                    // The others_friends table has no constant in this class; the step adds gender
                    // only if that table already exists, otherwise the error is logged.
                    sqLiteDatabase.execSQL("ALTER TABLE others_friends ADD COLUMN gender TEXT");
                    SocialLogger.info("cm", "版本号从10升11, 朋友的朋友添加性别字段");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }

            if (oldVersion < 12) {
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE recommendation_person ADD COLUMN read SMALLINT");
                    // Rows that existed before the upgrade are all marked read=1, while rows
                    // inserted later carry whatever read value they are written with.
                    sqLiteDatabase.execSQL("update recommendation_person set read=1");
                    SocialLogger.info("cm", "版本号从11升12, 可能认识的人表字段变更");
                } catch (Exception e) {
                    SocialLogger.error("cm", e);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }

    }

    /**
     * Registers two indexes over ali_account with pinyin tokens on remarkName, nickName and name:
     * INDEX_NAME_PERSON over all rows, and INDEX_NAME_PERSONFRIEND restricted by friendStatus<>0.
     * Each index is also registered with the shared query listener. Callers are setupSearch and
     * onTableCreated.
     */
    public void updateFriendSearchIndex() {
        // The reset runs before the models are added again, so the re-registered indexes start
        // from a cleared status.
        if (friendTableNeedsRescan) {
            SocialLogger.info("cm", "表ali_account补偿扫描rowid");
            localSearchService.resetTableStatus(INDEX_NAME_PERSON, mDbName, ALI_ACCOUNT_TABLE);
            localSearchService.resetTableStatus(INDEX_NAME_PERSONFRIEND, mDbName, ALI_ACCOUNT_TABLE);
        }
        SqliteTableModel friendTableModel = new SqliteTableModel(INDEX_NAME_PERSON, mDbName, ALI_ACCOUNT_TABLE, "_id");

        friendTableModel.addField(new SqliteFieldModel("remarkName", TokenType.Pinyin));
        friendTableModel.addField(new SqliteFieldModel("nickName", TokenType.Pinyin));
        friendTableModel.addField(new SqliteFieldModel("name", TokenType.Pinyin));
        localSearchService.addTableIndex(RESULT_BUNDLE_GROUP, friendTableModel);
        SocialQueryListener.instance().registerGroupListener(localSearchService, this, friendTableModel);

        // Same table and fields as the model above, but built with the extra condition
        // friendStatus<>0, so rows with status 0 are left out of this index.
        SqliteTableModel friendFriendTableModel = new SqliteTableModel(INDEX_NAME_PERSONFRIEND, mDbName, ALI_ACCOUNT_TABLE, "_id", "friendStatus<>0");
        friendFriendTableModel.addField(new SqliteFieldModel("remarkName", TokenType.Pinyin));
        friendFriendTableModel.addField(new SqliteFieldModel("nickName", TokenType.Pinyin));
        friendFriendTableModel.addField(new SqliteFieldModel("name", TokenType.Pinyin));
        localSearchService.addTableIndex(RESULT_BUNDLE_CONTACT, friendFriendTableModel);
        SocialQueryListener.instance().registerContactListener(localSearchService, this, friendFriendTableModel);
    }

    /**
     * Indexes contact_relation by its drId key with pinyin tokens on data3, and registers it with
     * the shared listener as a group index.
     */
    public void updateGroupNickSearchIndex() {
        SqliteTableModel groupNickTableModel = new SqliteTableModel(INDEX_NAME_GROUPNICK, mDbName, CONTACT_RELATION_TABLE, "drId");
        groupNickTableModel.addField(new SqliteFieldModel("data3", TokenType.Pinyin));
        localSearchService.addTableIndex(RESULT_BUNDLE_GROUP, groupNickTableModel);
        SocialQueryListener.instance().registerGroupListener(localSearchService, this, groupNickTableModel);
    }

    /**
     * Indexes chatgroup_info by _id with pinyin tokens on both groupName and aliasGroupName, so a
     * group can be found by either name.
     */
    public void updateGroupSearchIndex() {
        SqliteTableModel groupTableModel = new SqliteTableModel(INDEX_NAME_GROUP, mDbName, GROUP_INFO_TABLE, "_id");
        groupTableModel.addField(new SqliteFieldModel("groupName", TokenType.Pinyin));
        groupTableModel.addField(new SqliteFieldModel("aliasGroupName", TokenType.Pinyin));
        localSearchService.addTableIndex(RESULT_BUNDLE_GROUP, groupTableModel);
        SocialQueryListener.instance().registerGroupListener(localSearchService, this, groupTableModel);
    }

    /**
     * Registers two indexes over user_label with pinyin tokens on labelName. The first uses
     * INDEX_NAME_LABEL as both its index name and its bundle key. The second,
     * INDEX_GLOBAL_NAME_LABEL, is built with the condition targetUserId<>0 and grouped under the
     * contact bundle.
     */
    public void updateLabelSearchIndex() {
        SqliteTableModel labelTableModel = new SqliteTableModel(INDEX_NAME_LABEL, mDbName, USER_LABEL_TABLE, "_id");
        labelTableModel.addField(new SqliteFieldModel("labelName", TokenType.Pinyin));
        localSearchService.addTableIndex(INDEX_NAME_LABEL, labelTableModel);
        SocialQueryListener.instance().registerContactListener(localSearchService, this, labelTableModel);

        SqliteTableModel globalLabelTableModel = new SqliteTableModel(INDEX_GLOBAL_NAME_LABEL, mDbName, USER_LABEL_TABLE, "_id", "targetUserId<>0");
        globalLabelTableModel.addField(new SqliteFieldModel("labelName", TokenType.Pinyin));
        localSearchService.addTableIndex(RESULT_BUNDLE_CONTACT, globalLabelTableModel);
        SocialQueryListener.instance().registerContactListener(localSearchService, this, globalLabelTableModel);
    }
}
