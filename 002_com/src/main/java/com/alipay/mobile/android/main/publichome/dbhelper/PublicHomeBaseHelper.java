/*
 * Runs one ORMLite-backed SQLite file, publicHome.db, for follow-account data, through a helper
 * shared by everyone. getInstance builds that single helper on the application context, and
 * close() clears it so the next call builds a fresh one. On first open, onCreate builds two
 * ORMLite tables and two raw-SQL pub_svc tables. On a version bump, onUpgrade hands off to
 * updateDatabase, which runs every schema step from the stored version up to 13 and then copies
 * rows from the older FollowAccountInfoModel table into the base and show tables. Each step
 * catches its own errors, so a failed step does not stop the steps after it.
 */
package com.alipay.mobile.android.main.publichome.dbhelper;

import android.content.ContentValues;
import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.FollowAccountInfoDao;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountInfoModel;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.MonitorChatSdk;
import com.alipay.mobile.chatsdk.util.PinyinUtils;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.chatsdk.util.SummaryUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.pubsvc.db.SecurityUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Its overrides get an ORMLite ConnectionSource along with the raw database. The ORMLite tables go
 * through connectionSource, and the raw-SQL tables go through the SQLiteDatabase argument.
 */
public class PublicHomeBaseHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static final int DATABASE_VERSION_5 = 5;
    private static final int DATABASE_VERSION_6 = 6;
    private static final int DATABASE_VERSION_7 = 7;
    private static final int DATABASE_VERSION_8 = 8;
    private static final int DATABASE_VERSION_9 = 9;
    private static final int DATABASE_VERSION_10 = 10;
    private static final int DATABASE_VERSION_11 = 11;
    private static final int DATABASE_VERSION_12 = 12;
    /**
     * 13 is the target version given to the super constructor. A schema change past it needs a new
     * constant, a new upgrade step, and that step added to the end of every case in
     * updateDatabase.
     */
    private static final int DATABASE_VERSION_13 = 13;
    private static final String TAG = "chatsdk_PublicHomeBaseHelper";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a helper that
     * is fully built.
     */
    private static volatile PublicHomeBaseHelper instance = null;
    
    public static final String DATABASE_NAME = "publicHome.db";
    /**
     * Same as the raw table name that createPpchatDb creates inside publicHome.db.
     */
    public static final String PPCHAT_DB_NAME = "pub_svc_account";
    /**
     * A separate older file, opened only by getPpchatDB when upgrading from version 1.
     */
    private static final String OLD_PPCHAT_DATABASE = "public_service.db";
    private final Context mContext;
    /**
     * ORMLite DAOs cached by the getters below: built on the first call, then reused.
     */
    private Dao followAccountInfoDao = null;
    private Dao followAccountShowInfoDao = null;

    private PublicHomeBaseHelper(Context context) {
        // The base helper compares this version with the one stored in the file to choose
        // onCreate, onUpgrade or onDowngrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION_13);
        this.mContext = context;
    }
    
    /**
     * Reads the volatile field once into a local, then checks again under the class lock, so
     * racing threads still create only one helper. It binds to the application context, not to any
     * caller's context.
     */
    public static PublicHomeBaseHelper getInstance(){
        PublicHomeBaseHelper helper = instance;
        if (null == helper){
            synchronized(PublicHomeBaseHelper.class){
                helper = instance;
                if (null == helper){
                    helper = new PublicHomeBaseHelper(AlipayApplication.getInstance().getApplicationContext());
                    instance = helper;
                }
            }
        }
        return helper;
    }
    
    /**
     * Called only from onCreate. It builds all four tables at the current schema, so a fresh file
     * never needs the ALTER steps.
     */
    private void initTable(SQLiteDatabase mdb){
        createFollowAccountBaseInfoTable();
        createFollowAccountShowInfoTable();
        createPpchatDb(mdb);
    }

    /**
     * createTableIfNotExists does nothing when the table is already there. SQL errors are logged
     * and swallowed, so callers carry on.
     */
    private void createFollowAccountShowInfoTable() {
        try {
            TableUtils.createTableIfNotExists(connectionSource , FollowAccountShowInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "创建数据库失败", e);
        }
    }

    private void createFollowAccountBaseInfoTable() {
        try {
            TableUtils.createTableIfNotExists(connectionSource , FollowAccountBaseInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "创建数据库失败", e);
            LoggerFactory.getTraceLogger().error("StackTrace" , e);
        }
    }

    /**
     * Lets callers add a table for any ORMLite-mapped class. A failure is only logged, as in the
     * private create methods.
     */
    public void createNewTable(Class clazz){
        try {
            TableUtils.createTableIfNotExists(connectionSource , clazz);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "为Class:" + clazz +"创建新表失败", e);
        }     
    }

    /**
     * Empties the show table and both pub_svc tables by dropping and recreating them.
     * FollowAccountBaseInfo rows are kept.
     */
    public void deleteAllDataExcludeBaseInfo() {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // The true argument tells ORMLite to ignore errors while dropping this table.
            TableUtils.dropTable(connectionSource, FollowAccountShowInfo.class, true);
            // Any exception from here on skips the remaining drops and recreates. Once logged, a
            // table dropped before the failure stays missing until it is created again.
            writableDatabase.execSQL("DROP TABLE pub_svc_account;");
            writableDatabase.execSQL("DROP TABLE pub_svc_third_account;");
            createFollowAccountShowInfoTable();
            createPpchatDb(writableDatabase);
        } catch (Exception e) {
            LogCatLog.e(TAG, "exception", e);
        }
    }
    
    /**
     * Returns the untyped DAO for FollowAccountBaseInfo, creating it through getDao only on the
     * first call.
     */
    public Dao getFollowAccountInfoDao() throws SQLException {
        if(null == followAccountInfoDao){
            followAccountInfoDao = getDao(FollowAccountBaseInfo.class);
        }
        return followAccountInfoDao;
    }

    public Dao getFollowAccountShowInfoDao() throws SQLException {
        if(null == followAccountShowInfoDao){
            followAccountShowInfoDao = getDao(FollowAccountShowInfo.class);
        }
        return followAccountShowInfoDao;
    }

    /**
     * These two tables are written in plain SQL, not mapped by ORMLite here. pub_svc_account rows
     * are unique per (publicId, userId), and third-account rows are unique per (agreementId,
     * thirdAccountId, publicId).
     */
    private void createPpchatDb(SQLiteDatabase mdb) {
        String ppchat_sql = "create table if not exists pub_svc_account(publicId TEXT,layoutModel TEXT,pubSvcSetBean TEXT,userId TEXT,h5preloadTime integer,bizType TEXT,primary key(publicId,userId));";
        String thirdAccount_sql = "create table if not exists pub_svc_third_account(thirdAccountId TEXT,publicId TEXT,agreementId TEXT,displayName TEXT,realName TEXT,remarkName TEXT,menuContent TEXT,userId TEXT,primary key(agreementId,thirdAccountId,publicId));";
        try {
            // Both statements share one try, so if the first throws the second table is not
            // created. Only android.database.SQLException is caught.
            mdb.execSQL(ppchat_sql);
            mdb.execSQL(thirdAccount_sql);
        } catch (android.database.SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    public void close() {
        // Clearing the singleton first makes the next getInstance build a new helper and reopen
        // the file.
        instance = null;
        followAccountInfoDao = null;
        super.close();
    }
   
    
    /**
     * Left empty: no connection settings are applied here.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    /**
     * Runs when the file has no stored version yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        LoggerFactory.getTraceLogger().info(TAG, "onCreate");
        initTable(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Asks the DAO to clear show entries that have no summary, working on the database being
     * upgraded. The boolean it returns only chooses which debug line is logged. With no user id
     * nothing is done. Throwable is caught so that an upgrade step calling this keeps going.
     */
    private void cleanNoSummaryFromChatList(SQLiteDatabase sqLiteDatabase) {
        try{
            LogCatUtil.debug(TAG, "cleanNoSummaryFromChatList: start");
            String userId = PublicServiceUtil.getUserId();
            if (StringUtils.isEmpty(userId)) {
                LogCatUtil.warn(TAG, "cleanNoSummaryFromChatList: userId is null");
            } else {
                LogCatUtil.debug(TAG, "cleanNoSummaryFromChatList: 开始清除生活号会话列表中的无摘要的项，如果处理后列表为空则删除收拢项");
                boolean handleState = DaoHelper.getFollowAccountInfoDaoInstance().handleNoSummaryShowInfo(userId, sqLiteDatabase);
                if(handleState) {
                    LogCatUtil.debug(TAG, "cleanNoSummaryFromChatList: 生活号会话列表为空，需要从朋友tab中删除生活号收拢项");
                } else {
                    LogCatUtil.debug(TAG, "cleanNoSummaryFromChatList: 生活号会话列表不为空，不需要删除生活号收拢项");
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * Adds three columns to followaccountinfomodel and sets unread counts to zero for rows whose
     * followType is PUBLIC. All four statements share one try, so one failure skips the rest.
     */
    private void upgradeFollowAccountInfoOnV3(SQLiteDatabase mdb) {
        String alter_fal_unReadCount = "ALTER TABLE followaccountinfomodel  ADD COLUMN disturb SAMLLINT  DEFAULT 1; ";
        String alter_lastOperateTime = "ALTER TABLE followaccountinfomodel  ADD COLUMN lastOperateTime BIGINT; ";
        String alter_tab_calculate = "ALTER TABLE followaccountinfomodel  ADD COLUMN tabCalculate SAMLLINT DEFAULT 0; ";
        String clear_chat_point = "UPDATE followaccountinfomodel SET unReadMsgCount=? where followType=?";
        
        try {
            mdb.execSQL(alter_fal_unReadCount);
            mdb.execSQL(alter_lastOperateTime);
            mdb.execSQL(alter_tab_calculate);
            // Binds unReadMsgCount to "0" and followType to "PUBLIC".
            mdb.execSQL(clear_chat_point , new String[]{"0" , "PUBLIC"});
        } catch (android.database.SQLException e) {
           LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Copies every usable row of the older FollowAccountInfoModel table into base and show rows. A
     * new row is created only where none exists, so running it again after later upgrades does not
     * overwrite anything. A failure in the query or in the DAO calls inside the loop propagates to
     * updateDatabase, which logs it.
     */
    private void initFollowAccountShowModel() throws SQLException {
        LoggerFactory.getTraceLogger().debug(TAG, "开始初始化initFollowAccountShowModel");
        Dao dao = getDao(FollowAccountInfoModel.class);
        List<FollowAccountInfoModel> models = dao.queryBuilder().query();
        // An empty old table returns before the pinyin library is loaded, so there is nothing to
        // release.
        if(null == models || models.isEmpty()){
            return;
        }
        FollowAccountBaseInfo base = null;
        FollowAccountShowInfo show = null;
        // May be null. Then loading and releasing are both skipped, and name2Pinyin gets a null
        // service.
        PinyinSearchService pinyinSearchService = (PinyinSearchService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PinyinSearchService.class.getName());
        try{
           if(pinyinSearchService != null){
               pinyinSearchService.loadPinyinLib();
           }
            for (FollowAccountInfoModel model : models) {
                if(null == model){
                    continue;
                }
                // Rows with these two followObjectId values are skipped and get no base or show
                // row.
                if(!StringUtils.equalsIgnoreCase("ALIPAY_MSG", model.followObjectId)
                        && !StringUtils.equals("2014120100018252", model.followObjectId)){
                    base = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(model.userId, model.followObjectId);
                    // A base row is built only when none exists for this user and account. An
                    // existing base row is left as it is, and so is an existing show row below.
                    if(null == base){
                        base = new FollowAccountBaseInfo(model.userId, model.followObjectId);
                        base.avatar = model.avatar;
                        base.cltDefIconType = model.cltDefIconType;
                        base.deleteType = model.getDeleteType();
                        base.disturb = model.disturb;
                        base.followType = model.followType;
                        base.gmtFollowTime = model.gmtFollowTime;
                        try{
                            if (StringUtils.isNotBlank(model.gotoAppUri)){
                                // The old URI goes through SecurityUtil.decrypt before it is
                                // stored. If that throws, the exception is logged and
                                // base.gotoAppUri stays unset, while the rest of the row is still
                                // saved.
                                base.gotoAppUri = SecurityUtil.decrypt(model.gotoAppUri);
                            }
                        }catch(Exception e){
                            LoggerFactory.getTraceLogger().error(TAG, "decrpty gotoAppUri  exception " , e);
                        }
                        base.msgNoteType = model.msgNoteType;
                        base.name = model.name;
                        base.publicType = model.publicType;
                        base.topType = model.getTopType();
                        base.wgtMsgId = model.wgtMsgId;
                        try{
                            // If the pinyin conversion throws, the row is saved without pinyin.
                            base.pinyin = PinyinUtils.name2Pinyin(pinyinSearchService, model.name);
                        }catch(Exception e){
                            LoggerFactory.getTraceLogger().error(TAG, "convert pinyin exception " , e);
                        }
                        // Every migrated base row is marked as followed ("1") and not VIP ("0").
                        base.isFollow = "1";
                        base.vip = "0";
                        DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(base.userId, base);
                    }
                    // An existing show row is left as it is and the loop moves to the next model.
                    show = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(model.userId, model.followObjectId);
                    if(null != show){
                        continue;
                    }
                    show = new FollowAccountShowInfo(model.userId, model.followObjectId);
                    show.lastOperateTime = model.lastOperateTime;
                    show.topOperateTime = model.topOperateTime;
                    // A model with topType "default" whose default pin was cancelled is not
                    // pinned. In every other case the model's own top flag is copied.
                    if(StringUtils.equals("default", model.topType) && model.cancelDefaultTop){
                        show.top = false;
                    }else{
                        show.top = model.top;
                        show.topOperateTime = model.topOperateTime;
                    }
                    // The old unread count becomes the show row's markUnReadMsgCount.
                    show.markUnReadMsgCount = model.unReadMsgCount;
                    DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(show.userId, show);
                }
            }
        }finally{
            if(pinyinSearchService != null){
                pinyinSearchService.releasePinyinLib();
            }
        }
    }
    
    /**
     * Adds a bizType column to pub_svc_account and to followaccountbaseinfo. Both statements share
     * one try, so if the first throws the second is skipped.
     */
    private void upgradePubSvcAccountTable(SQLiteDatabase mdb) {
        String alter_pubsvc_bizType = "ALTER TABLE pub_svc_account ADD COLUMN bizType TEXT  DEFAULT '';";
        String alter_base_bizType = "ALTER TABLE followaccountbaseinfo ADD COLUMN bizType varchar  DEFAULT '';";
        try{
            mdb.execSQL(alter_pubsvc_bizType);
            mdb.execSQL(alter_base_bizType);
        }catch(Exception e){
            LoggerFactory.getTraceLogger().error(TAG, "add publicBizType exception " , e);
        }
    }
    
    /**
     * Adds userVip with default '0', then prunes the chat list. Because both are in one try, the
     * pruning runs only if the ALTER succeeds.
     */
    private void upgradeBaseInfoTable2Version7(SQLiteDatabase mdb) {
        String alter_fab_userVip = "ALTER TABLE followaccountbaseinfo ADD COLUMN userVip varchar DEFAULT '0';";
        try{
            mdb.execSQL(alter_fab_userVip);
            cleanNoSummaryFromChatList(mdb);
        }catch(Exception e){
            LoggerFactory.getTraceLogger().error(TAG, "add userVip exception " , e);
        }
  }
    
    /**
     * 为生活号show信息添加未读回复数、最新消息盒子和未读feeds数字段，并回填已有数据
     */
    private void upgradeBaseInfoTable2Version9(SQLiteDatabase db){
        // Any throw, including from the three ALTERs, jumps to the catch. The backfill and the tab
        // refresh then do not run.
        try {
            LogUtilChat.d(TAG, "upgradeBaseInfoTable2Version9: execute");
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN unreadReplyCount INTEGER DEFAULT 0;");
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN latestMsgBox varchar DEFAULT 'feeds';");
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN unreadFeedsCount INTEGER DEFAULT 0;");

            //读取所有的show info
            String userId = PublicServiceUtil.getUserId();
            // Passing db to these reads makes them use the connection that is being upgraded.
            FollowAccountInfoDao generalDaoInstance = DaoHelper.getFollowAccountInfoDaoInstance();
            List<FollowAccountShowInfo> showInfoList = generalDaoInstance.getFollowAccountShowInfoList(userId, db);
            if (null == showInfoList || showInfoList.isEmpty()) {
                return;
            }
            for (FollowAccountShowInfo showInfo : showInfoList) {
                FollowAccountBaseInfo baseInfo = generalDaoInstance.getFollowAccountBaseInfo(userId, showInfo.followObjectId, db);
                // isNotify is true when there is no base row or when the base row's disturb is
                // set. It is passed on to the summary lookup.
                boolean isNotify = baseInfo == null || baseInfo.disturb;

                // A show row with no last summary, or a summary with no msg, is skipped and keeps
                // the column defaults.
                TargetSummary lastServiceMessage = ChatMsgDbManager.getInstance().getLastSummeryForTarget("20000042", userId, showInfo.followObjectId, null, isNotify);
                if (lastServiceMessage == null || lastServiceMessage.msg == null) {
                    continue;
                }

                // Example: unReadMsgCount 5 and three unread ids give unreadReplyCount 3 and
                // unreadFeedsCount 2. If the bizType does not compare as life, unReadMsgCount then
                // becomes 2. With no ids, unreadReplyCount keeps its loaded value.
                List publicFeedsAndReplies = ChatMsgDbManager.getInstance().getUnreadMsgIds(userId, showInfo.followObjectId, true);
                if (publicFeedsAndReplies != null && !publicFeedsAndReplies.isEmpty()) {
                    showInfo.unreadReplyCount = publicFeedsAndReplies.size();
                }
                showInfo.unreadFeedsCount = showInfo.unReadMsgCount - showInfo.unreadReplyCount;
                if (baseInfo != null && !LifeAppUtils.bizTypeComparedToLife(baseInfo.bizType)) {
                    showInfo.unReadMsgCount = showInfo.unreadFeedsCount;
                }
                // latest msg box
                if (LifeAppUtils.isFeedsMsg(lastServiceMessage.msg)) {
                    // A feeds message sets the box to "feeds". Any other message uses its own
                    // mBox.
                    showInfo.latestMsgBox = "feeds";
                }else{
                    showInfo.latestMsgBox = lastServiceMessage.msg.mBox;
                }

                // latest msg
                showInfo.latestMsg = SummaryUtil.completeMsgSummary(lastServiceMessage.msg).mSum;

                LogUtilChat.d(TAG, "upgradeBaseInfoTable2Version9: updateFollowAccountShowInfo showInfo=" + showInfo);
                // Only these five columns are written. The other columns of the row are left
                // unchanged.
                ContentValues cv = new ContentValues();
                cv.put("unReadMsgCount", showInfo.unReadMsgCount);
                cv.put("unreadFeedsCount", showInfo.unreadFeedsCount);
                cv.put("unreadReplyCount", showInfo.unreadReplyCount);
                cv.put("latestMsgBox", showInfo.latestMsgBox);
                cv.put("latestMsg", showInfo.latestMsg);
                // The row is matched on followObjectId and the current userId.
                db.update("FollowAccountShowInfo", cv, "followObjectId=? and userId=?", new String[]{showInfo.followObjectId, userId});
            }
            // Schedules a tab refresh on the background executor with a delay of 100. It is
            // reached only when the show list is not empty, because the empty case returns
            // earlier.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    NotifyCenter.getInstance().initTab();
                }
            }, 100);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG, "upgradeBaseInfoTable2Version9: ", e);
        }
    }

    /**
     * 添加生活号show信息的VipOperateTime字段
     */
    private void upgradeBaseInfoTable2Version10(SQLiteDatabase db) {
        try {
            LogUtilChat.d(TAG, "upgradeBaseInfoTable2Version10: execute");
            // Adds vipOperateTime with default 0. A failure is logged only.
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN vipOperateTime BIGINT DEFAULT 0;");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "upgradeBaseInfoTable2Version10: ", e);
        }
    }

    /**
     * 增加生活号的摘要字段和未读模板消息数字段
     */
    private void upgradeTableFrom10to11(SQLiteDatabase db) {
        try {
            LogUtilChat.d(TAG, "upgradeTableFrom10to11: execute");
            // Both columns are in one try, so if the first ALTER throws, unreadTempleCount is not
            // added.
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN msgSummary varchar DEFAULT '';");
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN unreadTempleCount BIGINT DEFAULT 0;");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "upgradeTableFrom10to11 failure: ", e);
        }
    }

    /**
     * 增加生活号的展现形式；
     */
    private void upgradeTableFrom11to12(SQLiteDatabase db) {
        try {
            LogUtilChat.d(TAG, "upgradeTableFrom11to12: execute");
            // Adds latestMsgShowType with default ''. A failure is logged only.
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN latestMsgShowType varchar DEFAULT '';");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "upgradeTableFrom11to12 failure: ", e);
        }
    }

    /**
     * 增加生活号show信息的扩展字段；
     */
    private void upgradeTableFrom12to13(SQLiteDatabase db) {
        try {
            LogUtilChat.d(TAG, "upgradeTableFrom12to13: execute");
            // Adds showInfoExt with default ''. A failure is logged only.
            db.execSQL("ALTER TABLE FollowAccountShowInfo ADD COLUMN showInfoExt varchar DEFAULT '';");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "upgradeTableFrom11to12 failure: ", e);
        }
    }

    /**
     * Chooses the steps by oldVersion alone; newVersion is only logged. Each case lists every step
     * up to 13, so cases do not fall through (apart from 7 and 8). Example: oldVersion 10 runs
     * 10to11, 11to12 and 12to13, then the model migration. It returns false only for null
     * arguments.
     */
    private boolean updateDatabase(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LoggerFactory.getTraceLogger().debug(TAG, "updateDatabase() fromVersion:" + oldVersion + " toVersion:" + newVersion);
        if(null == db || null == connectionSource){
            LoggerFactory.getTraceLogger().error(TAG, "updateDatabase()被传入了不合法参数");
            return false;
        }
        switch(oldVersion){
            case 1:
                // Only a version 1 file also moves the pub_svc tables out of the older database
                // file.
                mergeppchatDb(db);
                createFollowAccountBaseInfoTable();
                createFollowAccountShowInfoTable();
                upgradeFollowAccountInfoOnV3(db);
                upgradePubSvcAccountTable(db);
                upgradeBaseInfoTable2Version9(db);
                // In cases 1 to 6 the version 9 step runs before the version 7 step.
                // cleanNoSummaryFromChatList runs inside the version 7 step.
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case 2:
                createFollowAccountBaseInfoTable();
                createFollowAccountShowInfoTable();
                upgradeFollowAccountInfoOnV3(db);
                upgradePubSvcAccountTable(db);
                upgradeBaseInfoTable2Version9(db);
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case 3:
                createFollowAccountBaseInfoTable();
                createFollowAccountShowInfoTable();
                upgradePubSvcAccountTable(db);
                upgradeBaseInfoTable2Version9(db);
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            // Adds publicBizType, a different column from the bizType that
            // upgradePubSvcAccountTable adds next.
            case 4: {
                String alter_pubsvc_bizType = "ALTER TABLE followaccountbaseinfo ADD COLUMN publicBizType varchar  DEFAULT '';";
                try{
                    db.execSQL(alter_pubsvc_bizType);
                }catch(Exception e){
                    LoggerFactory.getTraceLogger().error(TAG, "add publicBizType exception " , e);
                }
                upgradePubSvcAccountTable(db);
                upgradeBaseInfoTable2Version9(db);
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            }
            case DATABASE_VERSION_5:
                upgradePubSvcAccountTable(db);
                upgradeBaseInfoTable2Version9(db);
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_6:
                upgradeBaseInfoTable2Version9(db);
                upgradeBaseInfoTable2Version7(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_7:
            // Versions 7 and 8 already have userVip, so they skip that ALTER and call
            // cleanNoSummaryFromChatList directly.
            case DATABASE_VERSION_8:
                upgradeBaseInfoTable2Version9(db);
                cleanNoSummaryFromChatList(db);
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_9:
                upgradeBaseInfoTable2Version10(db);
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_10:
                upgradeTableFrom10to11(db);
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_11:
                upgradeTableFrom11to12(db);
                upgradeTableFrom12to13(db);
                break;
            case DATABASE_VERSION_12:
                upgradeTableFrom12to13(db);
                break;
            // Version 13 or any unlisted version changes no schema but still reaches the migration
            // below.
            default:
                break;
        }
        // Runs after every upgrade path. Its exceptions are logged, so the method still returns
        // true.
        try{
            initFollowAccountShowModel();
        }catch(Exception e){
            LoggerFactory.getTraceLogger().error(TAG, "initFollowAccountShowModel exception " , e);
        }
        return true;
    }

    @Override
    public void onDowngrade(SQLiteDatabase db , int oldVersion , int newVersion){
        LogUtilChat.e(TAG, "onDowngrade: [ should not happen ]"
                + " [ oldVersion=" + oldVersion + " ] [ newVersion=" + newVersion + " ] [ db=" + db + " ]");
        String name = "com.alipay.mobile.chatsdk##onDowngrade:[should not happen]"
                + "##[time=" + System.currentTimeMillis() + "]##[oldVersion=" + oldVersion + "] [newVersion=" + newVersion + "] [db=" + db + "]";
        try {
            // Wrapped in a Throwable catch so that a failing monitor call cannot escape from
            // onDowngrade.
            MonitorChatSdk.monitorExp(new Exception(name));
        } catch (Throwable e) {
            LogUtilChat.e(TAG, "onDowngrade: e=" + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db , ConnectionSource connectionSource , int oldVersion , int newVersion) {
        // The boolean result of updateDatabase is ignored.
        updateDatabase(db, connectionSource, oldVersion, newVersion);
    }
   
    /**
     * 在新数据库中创建ppchat的表，并删除旧数据库中的ppchat表
     */
    private void mergeppchatDb(SQLiteDatabase mdb) {
        // The target tables are created first, so they exist in publicHome.db even when the older
        // file cannot be opened.
        createPpchatDb(mdb);//首先创建ppchat的表
        // openOrCreateDatabase creates the file when it is missing, so null here means the context
        // was null or opening threw.
        android.database.sqlite.SQLiteDatabase ppchatDB = getPpchatDB();
        if(ppchatDB == null){
            LoggerFactory.getTraceLogger().debug(TAG, "ppchatDB不存在，不更新");
            return;
        }
        //删除旧的pub_svc_third_account表
        String drop_thirdTable_sql = "drop table if exists pub_svc_third_account;";
        // The older tables are dropped without copying their rows. Each drop has its own try, so
        // one failure does not block the other drop or the close.
        try {
           ppchatDB.execSQL(drop_thirdTable_sql);
         
        } catch (android.database.SQLException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        
        //删除旧的主表
        String drop_mainTable_sql = "drop table if exists pub_svc_account;";
        try {
            ppchatDB.execSQL(drop_mainTable_sql);
        } catch (android.database.SQLException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        try {
            // Only the connection is closed. The older file itself remains on disk.
            ppchatDB.close();
        } catch (android.database.SQLException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        
    }

    /**
     * Opens public_service.db with mode 0 (private) and no cursor factory. It returns null when
     * mContext is null or opening throws.
     */
    private android.database.sqlite.SQLiteDatabase getPpchatDB() {
        android.database.sqlite.SQLiteDatabase ppchatDB = null;
        if(mContext != null){
            try {
                ppchatDB = mContext.openOrCreateDatabase(OLD_PPCHAT_DATABASE, 0, null); 
            } catch (android.database.SQLException e) {
                LoggerFactory.getTraceLogger().error(TAG, "获取旧的ppchat数据库发生异常", e);
            }
        }
        return ppchatDB;
    }
}
