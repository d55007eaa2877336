/*
 * Opens and maintains an encrypted SQLite database through an OrmLite helper that the process
 * shares as a single instance, holding message, read-record and feedback tables. A fresh install
 * creates all three tables, and an older database is stepped forward one schema version at a time
 * up to version 4. Each open registers a search hook right away, then on a background thread waits
 * ten seconds and registers the messageinfo title column for search indexing. Close removes the
 * hook before the database itself is closed. The DAO getters log lookup failures and return null,
 * so callers must check what they get.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;
import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 公告数据库.
 *
 */
public class MessageboxDBHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static final String    TAG                     = "MessageboxDBHelper";
    public static final String       DB_NAME           = "messagebox.db";

    /**
     * Raising this makes onUpgrade run with the stored version as its old version, so each branch
     * there has to reach the new number.
     */
    private static final int  DB_VERSION          = 4;
    /**
     * Created lazily on first request and kept for the life of the process; it is only read or
     * written under the class lock.
     */
    private static MessageboxDBHelper messageboxDBHelper        = null;

    /**
     * 单例.
     *
     * @return
     */
    public static MessageboxDBHelper getHelperInstance() {
        // The class lock makes two first callers share one helper instead of each building its
        // own.
        synchronized (MessageboxDBHelper.class) {
            if (messageboxDBHelper == null) {
                messageboxDBHelper = new MessageboxDBHelper();
            }
            return messageboxDBHelper;
        }
    }

    private MessageboxDBHelper() {
        // Uses the application context, which outlives any screen, and passes no cursor factory.
        super(AlipayApplication.getInstance().getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * fastjson解析异常捕获.
     *
     * @param text
     * @param clazz
     * @return
     */
    public static final <T> T parseObject(String text, Class<T> clazz) {
        // Any parse failure is logged and answered with a new object from the no-argument
        // constructor. For example, malformed text asked for as MessageInfo gives a MessageInfo
        // with default fields. Null is returned only if that constructor cannot be reached or
        // instantiated.
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);

            T defaultObj = null;
            try {
                defaultObj = clazz.newInstance();
            } catch (IllegalAccessException e1) {
                LoggerFactory.getTraceLogger().error("StackTrace", e1);
            } catch (InstantiationException e1) {
                LoggerFactory.getTraceLogger().error("StackTrace", e1);
            }
            return defaultObj;
        }
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        // 关闭hook
        stopHook();
        // The search hook is dropped first, while the database is still open, and only then is the
        // parent close called.
        LoggerFactory.getTraceLogger().debug(TAG, "MsgboxDataBase close");
        super.close();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    /**
     * Reads every row but fills only the twelve columns listed. Columns added by later upgrades
     * (appType, templateId, templateCode) are not read, so those fields keep their Java defaults
     * in the returned objects.
     */
    public List<MessageInfo> queryV1Data() throws SQLException {
        Dao<MessageInfo, Integer> dao = getMessageInfoDao();
        QueryBuilder<MessageInfo, Integer> queryBuilder = dao.queryBuilder();
        //只查询以下列
        queryBuilder.selectColumns(new String[] { "userId", "msgId",
                "msgType", "msgState", "templateType",
                "title", "content", "iconLink",
                "action", "actionName", "gmtCreate",
                "gmtValid" });
        //查询返回
        return queryBuilder.query();
    }

    /**
     * 初次创建
     */
    @Override
    public void onCreate(SQLiteDatabase arg0, ConnectionSource arg1) {
        try {
            // A new install gets all three tables at the current schema, so no upgrade step runs.
            TableUtils.createTable(connectionSource, MessageInfo.class);
            TableUtils.createTable(connectionSource, ReadMessageInfo.class);
            TableUtils.createTable(connectionSource, FeedBack.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            // Aborts the create so the next open retries it; the connection source hands this on
            // as a java.sql.SQLException, which the DAOs catch.
            throw new android.database.SQLException("create tables failed", e);
        }
    }

    /**
     * 升级
     */
    @Override
    public void onUpgrade(SQLiteDatabase arg0, ConnectionSource arg1, int arg2, int arg3) {

        // arg2 is the stored version and arg3 the target, as the log line shows. Each branch runs
        // every step from the stored version onward; for example, old version 2 runs 2to3 and then
        // 3to4. Any other old version runs nothing. A failing step is logged, and the later steps
        // of its chain are skipped; no exception leaves this method.
        try {
            LoggerFactory.getTraceLogger().info(TAG,
                "start  onUpgrade ,oldVersion =  " + arg2 + ", newVersion = " + arg3);
            if (arg2 == 1) {
                upgradeFrom1to2(arg0);
                upgradeFrom2to3(arg0);
                upgradeFrom3to4(arg1);
            } else if (arg2 == 2) {
                upgradeFrom2to3(arg0);
                upgradeFrom3to4(arg1);
            } else if (arg2 == 3) {
                upgradeFrom3to4(arg1);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        LoggerFactory.getTraceLogger().info(TAG,
            "end  onUpgrade ,oldVersion =  " + arg2 + ", newVersion = " + arg3);

    }

    /**
     * The UPDATE has to follow the ALTER, because appType does not exist before it. Every row from
     * a version-1 database is tagged as msgbox.
     */
    private void upgradeFrom1to2(SQLiteDatabase arg0) {
        arg0.execSQL("ALTER TABLE messageinfo ADD COLUMN appType TEXT");
        arg0.execSQL("ALTER TABLE messageinfo ADD COLUMN templateId TEXT");
        //设置所有旧数据的appType为msgbox
        arg0.execSQL("UPDATE messageinfo SET  appType='msgbox' ");
    }

    private void upgradeFrom2to3(SQLiteDatabase arg0) {
        arg0.execSQL("ALTER TABLE messageinfo ADD COLUMN templateCode TEXT");
    }

    /**
     * Unlike onCreate, a failure here is only logged, so the upgrade still completes without the
     * feedback table.
     */
    private void upgradeFrom3to4(ConnectionSource arg1) {
        try {
            TableUtils.createTable(arg1, FeedBack.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * Returns null instead of throwing when the DAO cannot be built; the same holds for the two
     * getters below.
     */
    public Dao<MessageInfo, Integer> getMessageInfoDao() {
        try {
            return getDao(MessageInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    public Dao<ReadMessageInfo, Integer> getReadMessageInfoDao() {
        try {
            return getDao(ReadMessageInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    public Dao<FeedBack, Integer> getFeedBackDao() {
        try {
            return getDao(FeedBack.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    /**
     * 打开数据库.
     */
    @Override
    public void onOpen(SQLiteDatabase database) {
        LoggerFactory.getTraceLogger().debug(TAG, "MsgboxDataBase opened");
        super.onOpen(database);

        // A final copy is needed so the anonymous Runnable can capture the database.
        final SQLiteDatabase db = database;
		// The delay runs on a background executor, so opening is not held up by it.
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// 延时10s后创建索引
                    LogCatLog.i("search", "Messagebox onOpen,sleep 10000 ms for index ");
					// If the sleep is interrupted, the interruption is logged and indexing starts
					// at once.
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					LoggerFactory.getTraceLogger().error(TAG, e);
				}
				startIndex(db);
			}
		});
        // 启动hook
        startHook(db);
    }

    /**
     * DB Hook
     */
    private void startHook(SQLiteDatabase database) {
        // 开启hook
        GlobalSearchService globalSearchService = (GlobalSearchService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(GlobalSearchService.class.getName());
        // Without the search service no hook is set, and opening goes on normally.
        if (globalSearchService == null) {
            LogCatUtil.error(TAG, "startHook: GlobalSearchService is null");
            return;
        }

        // The hook is keyed by the database path and name and receives the native SQLite handle.
        globalSearchService.hookDB(database.getPath(), DB_NAME,
            database.getSqliteHandler());
    }

    /**
     * DB index create
     */
    final void startIndex(SQLiteDatabase db) {
        // Initialises the search service with the same path, name and handle as the hook. It then
        // registers the messageinfo table under "message_box", with msgId as the row key and title
        // as the only indexed field.
        LoggerFactory.getTraceLogger().info(TAG, "Msgbox start index");
        GlobalSearchService globalSearchService = (GlobalSearchService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(GlobalSearchService.class.getName());
        if (globalSearchService == null) {
            LogCatUtil.error(TAG, "startIndex: GlobalSearchService is null");
            return;
        }
        globalSearchService.init(db.getPath(), DB_NAME,
            db.getSqliteHandler());
        // 索引字段
        List<String> indexFiledList = new ArrayList<String>();
        indexFiledList.add("title");
        // 添加索引
        globalSearchService.addTableIndex("message_box", DB_NAME, "messageinfo", "msgId",
            indexFiledList, null);

    }

    /**
     * The hook is removed by database name alone; if the service is missing, only an error is
     * logged.
     */
    private void stopHook() {
        GlobalSearchService globalSearchService = (GlobalSearchService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(GlobalSearchService.class.getName());
        if (globalSearchService == null) {
            LogCatUtil.error(TAG, "stopHook: GlobalSearchService is null");
            return;
        }
        globalSearchService.closeDbHook(DB_NAME);
    }
}
