/*
 * Opens and maintains the SQLite file chat_message.db, which holds the chat_message and news_ids
 * tables, through one shared helper. getInstance builds that helper on first use at schema version
 * 7. Android then calls onCreate for a new file, or onUpgrade when the stored version is lower.
 * onUpgrade adds every column the stored version lacks in one step rather than chaining through
 * each version. Version 3 files are first rebuilt by updateTable, which copies rows through a
 * temporary table. deleteAllData drops and recreates both tables, and onDowngrade only logs and
 * reports.
 */
package com.alipay.mobile.chatsdk.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.mobile.chatsdk.db.table.ChatMsgTable;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.MonitorChatSdk;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;

public class ChatMsgDbHelper extends SQLiteOpenHelper {

	private static final String LOGTAG = "chatsdk_" + ChatMsgDbHelper.class.getSimpleName();
	private static final String DB_NAME = "chat_message.db";

	/**
	 * These values are matched against oldVersion in onUpgrade. The constructor is given
	 * DB_VERSION_7, so that is the version every file is brought to.
	 */
	private static final int DB_VERSION = 1;
	private static final int DB_VERSION_2 = 2;
	private static final int DB_VERSION_3 = 3;
	private static final int DB_VERSION_4 = 4;	
	private static final int DB_VERSION_5 = 5;
	private static final int DB_VERSION_6 = 6;
	private static final int DB_VERSION_7 = 7;	

	/**
	 * This field is only written inside the class-level lock in getInstance, so all callers share
	 * one helper.
	 */
	private static volatile ChatMsgDbHelper instance;
	
	private ChatMsgDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		LogCatUtil.debug(LOGTAG, "ChatMsgDbHelper constructor: DB version : " + version);
	}

	/**
	 * The whole check-and-create runs under the class lock, so concurrent first calls still build
	 * only one helper. The context from the first call is kept, and contexts passed in later calls
	 * are ignored.
	 */
	public static ChatMsgDbHelper getInstance(Context context) {
		synchronized (ChatMsgDbHelper.class) {
			if (instance == null) {
				instance = new ChatMsgDbHelper(context, DB_NAME, null, DB_VERSION_7);
			}
			return instance;
		}
	}

	/**
	 * Rebuilds the chat_message table with the current schema, copying the old rows
	 * over through a temporary table.
	 * */
	private void updateTable(SQLiteDatabase db) {
		// Rename, recreate, copy and drop all run in one transaction. If any step throws before
		// setTransactionSuccessful, endTransaction in the finally block rolls back every step and
		// the exception propagates to the caller.
		db.beginTransaction();
		final String sql = "ALTER TABLE chat_message RENAME TO temp__chat_message;";
		try {
			db.execSQL(sql);
			// Creates an empty chat_message table under the original name, using the schema
			// defined by ChatMsgTable.
			ChatMsgTable.excuteCreateTable(db);

			final StringBuilder insertSql = new StringBuilder();
			insertSql.append("INSERT INTO chat_message ");

			// INSERT without a column list fills the new table by position, so this SELECT list
			// must match the new table's columns in count and order. The 22 copied columns come
			// first, then five empty strings and '0' fill columns the old table lacks, and mId is
			// placed last.
			insertSql.append(
			"SELECT userId, appId, mk, mct, localTime, isRead, mData, msgDirection, " +
							 "msgStatus, mSum, bTime, mType, mExt, toId, isExt, isSc, bMsgId, ext, " +
							 "reserv1, reserv2, mBox, shopId, '', " + 
							 "'', '', '', '','0', mId ")
					.append("FROM temp__chat_message;");
			
			db.execSQL(insertSql.toString());
			// The temporary table is dropped only after the copy has succeeded, inside the same
			// transaction.
			db.execSQL("DROP TABLE IF EXISTS temp__chat_message;");

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	// 删除所有数据
	public void deleteAllData() {
		try {
			// Both tables are dropped and recreated rather than having their rows deleted. No
			// transaction is used, and any exception is logged and swallowed, so callers cannot
			// tell whether the reset completed.
			SQLiteDatabase db = this.getWritableDatabase();
			// delete table
			db.execSQL("DROP TABLE chat_message;");
			db.execSQL("DROP TABLE news_ids;");
			// recreate table
			ChatMsgTable.excuteCreateTable(db);
			ChatMsgTable.excuteCreateNewsIdTable(db);
		} catch (Exception e) {
			LogCatLog.e(LOGTAG, "exception", e);
		}
	}

	/**
	 * Creates the chat message table and the news id table.
	 * 
	 * @param db
	 *            The database.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtilChat.i(LOGTAG, "onCreate:[ ChatMsgTable create ]");

		// Runs only for a new database file. SQLiteOpenHelper then records version 7 without
		// calling onUpgrade, so the create statements in ChatMsgTable must yield every column the
		// upgrade branches add.
		ChatMsgTable.excuteCreateTable(db);
		ChatMsgTable.excuteCreateNewsIdTable(db);
	}

	/**
	 * Called when the database needs to be downgraded. This is not expected,
	 * so it is only logged and reported to the monitor.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Overriding this replaces SQLiteOpenHelper's default, which throws. As a result, a stored
		// version above 7 opens with its schema untouched, and the event is only logged and
		// reported to the monitor.
		LogUtilChat.e(LOGTAG, "onDowngrade: [ should not happen ] [ oldVersion=" + oldVersion + " ] [ newVersion=" + newVersion + " ] [ db=" + db + " ]");
		{
			StringBuilder sb = new StringBuilder();
			sb.append("com.alipay.mobile.chatsdk##")
					.append("onDowngrade:[should not happen]##")
					.append("[time=" + System.currentTimeMillis() + "]##")
					.append("[oldVersion=" + oldVersion + "] [newVersion=" + newVersion + "] [db=" + db + "]");
			// The exception only carries the message to the monitor and is never thrown.
			MonitorChatSdk.monitorExp(new Exception(sb.toString()));
		}
	}

	/**
	 * Called when the database needs to be upgraded.
	 * 
	 * This method executes within a transaction. If an exception is thrown, all
	 * changes will automatically rolled back.
	 * 
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtilChat.i(LOGTAG, "onUpgrade: " + " [ oldVersion=" + oldVersion +
				" ] [ newVersion=" + newVersion + " ]");
		// Each branch handles exactly one stored version and adds, in a single pass, every column
		// that version lacks up to version 7; branches do not fall through. For example,
		// oldVersion 4 gets isHisMsg, msgBizType, mNewSum and ciphertextType. Any other oldVersion
		// changes nothing.
		if (oldVersion == DB_VERSION) {
			final String addIsScSql = "ALTER TABLE chat_message ADD COLUMN isSc VARCHAR DEFAULT '' ";

			final String addExtSql = "ALTER TABLE chat_message ADD COLUMN ext VARCHAR DEFAULT '' ";

			final String addMsgIdSql = "ALTER TABLE chat_message ADD COLUMN bMsgId VARCHAR DEFAULT '' ";

			final String reserve1Sql = "ALTER TABLE chat_message ADD COLUMN reserv1 VARCHAR DEFAULT '' ";

			final String reserve2Sql = "ALTER TABLE chat_message ADD COLUMN reserv2 VARCHAR DEFAULT '' ";

			// Existing rows read the DEFAULT once the column is added, so old messages get mBox
			// 'ppchat' and ciphertextType 'dynamic' rather than empty strings.
			final String mBoxSql = "ALTER TABLE chat_message ADD COLUMN mBox VARCHAR DEFAULT 'ppchat' ";

			final String shopIdSql = "ALTER TABLE chat_message ADD COLUMN shopId VARCHAR DEFAULT '' ";

			final String isMsgProxySend = "ALTER TABLE chat_message ADD COLUMN isMsgProxySend VARCHAR DEFAULT '' ";

			final String publicBizTypeSql = "ALTER TABLE chat_message ADD COLUMN publicBizType VARCHAR DEFAULT '' ";

			final String LifeTemplateIdSql = "ALTER TABLE chat_message ADD COLUMN lifeTemplateId VARCHAR DEFAULT '' ";
			
			final String isLifeDataSql = "ALTER TABLE chat_message ADD COLUMN isLifeData VARCHAR DEFAULT '' ";
			
			final String ContentIdSql = "ALTER TABLE chat_message ADD COLUMN contentId VARCHAR DEFAULT '' ";

			final String CiphertextTypeSql = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";

			// The ALTERs run in order inside one try. If one throws, the rest of the branch is
			// skipped and the Throwable is only logged, so onUpgrade still returns normally and
			// the helper records version 7.
			try {
				db.execSQL(addIsScSql);
				db.execSQL(addExtSql);
				db.execSQL(addMsgIdSql);
				db.execSQL(reserve1Sql);
				db.execSQL(reserve2Sql);
				db.execSQL(mBoxSql);
				db.execSQL(shopIdSql);
				db.execSQL(isMsgProxySend);
				db.execSQL(publicBizTypeSql);
				db.execSQL(LifeTemplateIdSql);
				db.execSQL(isLifeDataSql);
				db.execSQL(ContentIdSql);
				db.execSQL("ALTER TABLE chat_message ADD COLUMN isHisMsg VARCHAR DEFAULT '0' ");
				db.execSQL("ALTER TABLE chat_message ADD COLUMN msgBizType VARCHAR DEFAULT '' ");
				db.execSQL("ALTER TABLE chat_message ADD COLUMN mNewSum VARCHAR DEFAULT '' ");

				db.execSQL(CiphertextTypeSql);
				// This call runs once the branch's columns are added. The version 5 and 6 branches
				// below do not make it.
				NotifyCenter.getInstance().doFullInit();
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		} else if (oldVersion == DB_VERSION_2) {

			final String mBoxSql = "ALTER TABLE chat_message ADD COLUMN mBox VARCHAR DEFAULT 'ppchat' ";

			final String shopIdSql = "ALTER TABLE chat_message ADD COLUMN shopId VARCHAR DEFAULT '' ";

			final String isMsgProxySend = "ALTER TABLE chat_message ADD COLUMN isMsgProxySend VARCHAR DEFAULT '' ";

			final String publicBizTypeSql = "ALTER TABLE chat_message ADD COLUMN publicBizType VARCHAR DEFAULT '' ";

			final String LifeTemplateIdSql = "ALTER TABLE chat_message ADD COLUMN lifeTemplateId VARCHAR DEFAULT '' ";
			
			final String isLifeDataSql = "ALTER TABLE chat_message ADD COLUMN isLifeData VARCHAR DEFAULT '' ";
			
			final String ContentIdSql = "ALTER TABLE chat_message ADD COLUMN contentId VARCHAR DEFAULT '' ";

			final String CiphertextTypeSql = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";
			try {
				db.execSQL(mBoxSql);
				db.execSQL(shopIdSql);
				db.execSQL(isMsgProxySend);
				db.execSQL(publicBizTypeSql);
				db.execSQL(LifeTemplateIdSql);
				db.execSQL(isLifeDataSql);
				db.execSQL(ContentIdSql);
				db.execSQL("ALTER TABLE chat_message ADD COLUMN isHisMsg VARCHAR DEFAULT '0' ");
				db.execSQL("ALTER TABLE chat_message ADD COLUMN msgBizType VARCHAR DEFAULT '' ");
				db.execSQL("ALTER TABLE chat_message ADD COLUMN mNewSum VARCHAR DEFAULT '' ");
				db.execSQL(CiphertextTypeSql);
				NotifyCenter.getInstance().doFullInit();
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		} else if (oldVersion == DB_VERSION_3) {
			try {
				LogCatUtil.debug(LOGTAG, "db version upgrade from 3 to 4 or 4 to 5");

				// The table is rebuilt through updateTable before the four ALTERs below, so those
				// run against the freshly created chat_message. An exception from the rebuild
				// skips all four, and the catch only logs it.
				updateTable(db);
			
				String columnSql = "ALTER TABLE chat_message ADD COLUMN isHisMsg VARCHAR DEFAULT '0' ";
				db.execSQL(columnSql);	
				
				columnSql = "ALTER TABLE chat_message ADD COLUMN msgBizType VARCHAR DEFAULT '' ";
				db.execSQL(columnSql);	

				columnSql = "ALTER TABLE chat_message ADD COLUMN mNewSum VARCHAR DEFAULT '' ";
				db.execSQL(columnSql);

				columnSql = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";
				db.execSQL(columnSql);

				NotifyCenter.getInstance().doFullInit();
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		} else if (oldVersion == DB_VERSION_4) {
			final String columnSql = "ALTER TABLE chat_message ADD COLUMN isHisMsg VARCHAR DEFAULT '0' ";
			try {
				db.execSQL(columnSql);	
				
				String column = "ALTER TABLE chat_message ADD COLUMN msgBizType VARCHAR DEFAULT '' ";
				db.execSQL(column);	

				column = "ALTER TABLE chat_message ADD COLUMN mNewSum VARCHAR DEFAULT '' ";
				db.execSQL(column);	
				
				column = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";
				db.execSQL(column);
				
				NotifyCenter.getInstance().doFullInit();
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		} else if (oldVersion == DB_VERSION_5) {
			try {
				LogCatUtil.debug(LOGTAG, "db version upgrade from 5 to 6");

				/*
				 * 1. add msgBizType 2. add mNewSum 3. add ciphertextType
				 */
				String column = "ALTER TABLE chat_message ADD COLUMN msgBizType VARCHAR DEFAULT '' ";
				db.execSQL(column);

				column = "ALTER TABLE chat_message ADD COLUMN mNewSum VARCHAR DEFAULT '' ";
				db.execSQL(column);

				column = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";
				db.execSQL(column);
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		} else if (oldVersion == DB_VERSION_6) {
			try {
				LogCatUtil.debug(LOGTAG, "db version upgrade from 6");
				/*
				 * 1. add ciphertextType
				 */
				String column = "ALTER TABLE chat_message ADD COLUMN ciphertextType VARCHAR DEFAULT 'dynamic' ";
				db.execSQL(column);
			} catch (Throwable e) {
				LogCatUtil.error(LOGTAG,  e);
			}
		}
	}
}
