/*
 * Opens one encrypted chat-message database per user account and ties its chat tables into the
 * local search service. Helpers are built once per account and cached in helpersByName under the
 * class lock. initInstance also makes one of them the current instance, which getInstance()
 * returns. When the database opens, setupSearch registers it for search, and each newly created
 * personal or group chat table gets a bizMemo index. deleteAllTable empties the tables, their
 * indexes and the chat media cache.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.error.ChatDbErrorHandler;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 加密版Ormlite helper
 * @ClassName: ChatEncryptOrmliteHelper
 */
public class ChatEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String BUNDLE_NAME = "chatmsg";
	public static final String RESULT_BUNDLE_CHAT = "chatmsg";
	public static final String GROUP_CHAT_TABLE = "group_chat_";
	public static final String PERSONAL_CHAT_TABLE = "personal_chat_";
	/**
	 * The account goes into the file name, so account 2088 gives chatmsgdb2088.db and index name
	 * chatmsg2088, and each account gets its own file.
	 */
	public static final String DATABASE_NAME = "chatmsgdb%s.db";
    public static final String DB_NAME ="chatmsgdb";
    
	private static ChatEncryptOrmliteHelper instance;
	
	private final LocalSearchService searchService;
	
	private SqliteDbModel dbModel;
	
	/**
	 * Maps each account passed to getInstance(String) or initInstance to its helper; it is read
	 * and written only under the class lock.
	 */
	private static final HashMap<String, ChatEncryptOrmliteHelper> helpersByName = new HashMap<String, ChatEncryptOrmliteHelper>(1);
	 //数据库名称
    public String mDbName;
    
    public String INDEX_NAME_CHAT;
    public static final String INDEX_NAME_CHAT_PRE = "chatmsg%s";
    
    private ChatEncryptOrmliteHelper(Context context, String userAccount) {
        super(context, String.format(DATABASE_NAME, userAccount), null, 2, userAccount, new ChatDbErrorHandler());
        mDbName = String.format(DATABASE_NAME, userAccount);
        INDEX_NAME_CHAT = String.format(INDEX_NAME_CHAT_PRE, userAccount);
        // searchService, mDbName and INDEX_NAME_CHAT are set before the database is opened below,
        // because onOpen calls setupSearch, which reads all three.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        searchService = (LocalSearchService) microApplicationContext.findServiceByInterface(LocalSearchService.class.getName());
        // The database is opened eagerly; a failure is only logged, so the helper is still built
        // and cached.
        try {
			getWritableDatabase();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
    }
    
    private void setupSearch(SQLiteDatabase db) {
    	// Each call builds a new SqliteDbModel for the current handle, replaces dbModel, and
    	// registers it with the search service and the query listener.
    	String dbPath = ((Context) AlipayApplication.getInstance().getApplicationContext()).getDatabasePath(mDbName).getPath();
		// 没有密码时传空字符串
		String password = getPassword();
		if (password == null){
			dbModel = new SqliteDbModel(dbPath, mDbName, db.getSqliteHandler(), "", true);
		} else {
			dbModel = new SqliteDbModel(dbPath, mDbName, db.getSqliteHandler(), password, true);
		}

		dbModel.setEngineChangedListener(new ChatSearchEngineListener(this));
		searchService.init(dbModel);
		SocialQueryListener.instance().registerChatListener(searchService, dbModel);
    }
	/**
	 * 返回单例instance，在initInstance之前调用时为空
	 */
	public static ChatEncryptOrmliteHelper getInstance() {

		synchronized (ChatEncryptOrmliteHelper.class) {
			return instance;
		}
	}
	
	/**
     * 
     * <pre>
     * 考虑到多帐号的情况下，要传入userId
     * </pre>
     * @param userId
     * @return
     */
    public static ChatEncryptOrmliteHelper getInstance(String userId) {
    	synchronized (ChatEncryptOrmliteHelper.class) {
    		// A helper created here is cached but does not change what getInstance() returns.
    		ChatEncryptOrmliteHelper chatOrmliteHelper = helpersByName.get(userId);
			
			if (chatOrmliteHelper == null) {
				chatOrmliteHelper = new ChatEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
				helpersByName.put(userId, chatOrmliteHelper);
			}
			return chatOrmliteHelper;
		}
	}
    
    /**
     * 在单个应用内，多个用户同时活跃的情况下，需要用到多个数据库，所以initInstance不能用单例模式的方法去完成，
     * 每次调用该方法，会覆盖之前的instance
     * @param context
     * @param appName
     */
    public static ChatEncryptOrmliteHelper initInstance(Context context, String appName) {
		synchronized (ChatEncryptOrmliteHelper.class) {
			ChatEncryptOrmliteHelper helper = helpersByName.get(appName);
			// A cached helper has setupSearch run again on its writable database before it becomes
			// current; otherwise a new helper is built, cached and made current.
			if (helper != null) {
				helper.setupSearch(helper.getWritableDatabase());
				instance = helper;
			} else {
				instance = new ChatEncryptOrmliteHelper(context, appName);
				helpersByName.put(appName, instance);
			}
			return instance;
		}
	}
    
    public static void releaseInstance() {
        synchronized (ChatEncryptOrmliteHelper.class) {
        }
    }
    
    public void closeSearchHook() {
    	
 		// dbModel is set only by setupSearch, so before the first open there is nothing to notify.
 		if (dbModel != null)
 			dbModel.onDbClosing();
    }
    
    public void deleteAllTable() {
    	Cursor cursor = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			// 所有表名
			cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=?", new String[] { "table" });
			if(cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// 数据表的名字存储在"name"列中
					String tableName = cursor.getString(cursor.getColumnIndex("name"));
					deleteIndex(tableName, null);
					// A null where clause deletes every row but keeps the table; the table's
					// search index is removed first, with null features.
					db.delete(tableName, null, null);
					SocialLogger.info("cm", "delete table" + tableName);
					cursor.moveToNext();
				}
			}
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		    MultimediaCacheService dataCacheService = (MultimediaCacheService) microApplicationContext.findServiceByInterface(MultimediaCacheService.class.getName());
		    
		    // Cached media whose business id starts with social_chat_ is cleared only after every
		    // table is done; an exception in the loop skips this step.
		    APCacheParams params = new APCacheParams();
		    params.skipLock = false;
		    params.businessIdPrefix = "social_chat_";
		    dataCacheService.deleteCache(params, null);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
    	
    }
    public void deleteIndex(String tableName, List<String> features) {
    	searchService.deleteIndex(INDEX_NAME_CHAT, mDbName, tableName, features);
    }
    
    public SocialQueryListener getSearchListener() {
    	return SocialQueryListener.instance();
    }
    
    public boolean isDBOpened() {
    	// Calling getWritableDatabase here may open the database as a side effect.
    	SQLiteDatabase db = getWritableDatabase();
    	if(null == db || !db.isOpen()){
    		return false;
    	} else {
    		return true;
    	}
    }
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
    	super.onCreate(db, connectionSource);
    }
    @Override
    public void onOpen(SQLiteDatabase db) {
	  super.onOpen(db);
	  // Search is wired up on every open, after the base class has finished its own open handling.
	  setupSearch(db);
	}
    /**
     * 数据表创建之后的回调
     */
	@Override
	protected void onTableCreated(String tableName) {
		// for search
		List<String> features = new ArrayList<String>();
		// Only names containing personal_chat_ or group_chat_ get an index. The personal check
		// runs first, so a name containing both takes that branch, and other tables stay
		// unindexed.
		if (tableName.contains(PERSONAL_CHAT_TABLE)) {
			SocialLogger.info("cm", "表"+ tableName + "创建好,创建搜索索引");

			// The index is keyed on clientMsgId, covers only rows matching templateCode='11', and
			// tokenizes bizMemo.
			SqliteTableModel table = new SqliteTableModel(INDEX_NAME_CHAT, this.mDbName, tableName, "clientMsgId", "templateCode='11'");
			table.addField(new SqliteFieldModel("bizMemo", TokenType.Base));
			features.add("bizMemo");
			
			long begin = System.currentTimeMillis();
			searchService.addTableIndex(INDEX_NAME_CHAT, table);
            long end = System.currentTimeMillis();
            long duration = end - begin; //单位：毫秒
            long warningTime = 3000L; //3000毫秒，3秒钟
            // Index creation that takes over 3000 ms is reported with its duration, under 100071
            // for personal tables and 100072 for group tables. Example: 3500 ms is reported, 3000
            // ms is not.
            if(duration > warningTime){
            	//上报超时
            	ErrorReporter.mtBizReport("BIZ_ssdk", "100071", String.valueOf(duration), null);
            }

			// The table is registered with the chat query listener only after its index has been
			// added.
			SocialQueryListener.instance().registerChatListener(searchService, table);
		} else if (tableName.contains(GROUP_CHAT_TABLE)){
			
			SocialLogger.info("cm", "表"+ tableName + "创建好,创建搜索索引");

			SqliteTableModel table = new SqliteTableModel(INDEX_NAME_CHAT, this.mDbName, tableName, "clientMsgId", "templateCode='11'");
			table.addField(new SqliteFieldModel("bizMemo", TokenType.Base));
			features.add("bizMemo");
			
			long begin = System.currentTimeMillis();
			searchService.addTableIndex(INDEX_NAME_CHAT, table);
            long end = System.currentTimeMillis();
            long duration = end - begin; //单位：毫秒
            long warningTime = 3000L; //3000毫秒，3秒钟
            if(duration > warningTime){
            	//上报超时
            	ErrorReporter.mtBizReport("BIZ_ssdk", "100072", String.valueOf(duration), null);
            }

			SocialQueryListener.instance().registerChatListener(searchService, table);		
		}
		
	}
}
