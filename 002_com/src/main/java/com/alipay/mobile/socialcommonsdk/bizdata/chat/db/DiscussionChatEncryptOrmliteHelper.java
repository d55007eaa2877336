/*
 * Gives each user id its own encrypted helper for discussion and private chat records, cached in a
 * static map for the life of the process. initInstance also records the helper as the current one
 * that the no-argument getInstance returns. releaseInstance clears only that pointer and leaves
 * the map untouched, so a later call for the same user id gets the same helper back. All static
 * state is read and written under the class lock.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashMap;

/**
 * 讨论组聊天记录数据库SqliteHelper
 */

public class DiscussionChatEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
	public static final String DB_NAME = "discussionchatdb";
	public static final String DISCUSSION_CHAT_TABLE = "discussion_chat_";
	public static final String PRIVATE_CHAT_TABLE = "private_chat_";
	public static final String PRIVATE_TIPS_TABLE = "private_tips";

	/**
	 * Helpers are added here and never removed, so each user id is bound to a single helper for
	 * good.
	 */
	private static final HashMap<String, DiscussionChatEncryptOrmliteHelper> helpersByName = new HashMap<String, DiscussionChatEncryptOrmliteHelper>(1);
	private static DiscussionChatEncryptOrmliteHelper instance = null;
	private DiscussionChatEncryptOrmliteHelper(Context context, String userId) {
		// The database file name is built from the user id, so user id u1 gives
		// discussionchatdbu1.db. The schema version is 1, and the user id is also passed on to the
		// base class.
		super(context, String.format(DB_NAME+"%s.db", userId), null, 1, userId);
	}

	/**
	 * Returns null until initInstance has run, and returns null again after releaseInstance.
	 */
	public static DiscussionChatEncryptOrmliteHelper getInstance() {
		synchronized (DiscussionChatEncryptOrmliteHelper.class) {
			return instance;
		}
	}
	
	/**
	 * Finds or creates a helper with the application context, but does not change the current
	 * instance.
	 */
	public static DiscussionChatEncryptOrmliteHelper getInstance(String userId) {
		synchronized (DiscussionChatEncryptOrmliteHelper.class) {
			if(null != helpersByName.get(userId)) {
				return helpersByName.get(userId);
			}
			DiscussionChatEncryptOrmliteHelper helper =
					new DiscussionChatEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
			helpersByName.put(userId, helper);
			return helper;
		}
	}

	/**
	 * The context is used only when no helper exists yet for this user id; otherwise the cached
	 * helper is returned and becomes the current one.
	 */
	public static DiscussionChatEncryptOrmliteHelper initInstance(Context context, String userId){
		synchronized (DiscussionChatEncryptOrmliteHelper.class) {
			if(helpersByName.get(userId) != null){
				instance = helpersByName.get(userId);
				return instance;
			}
			
			instance = 
					new DiscussionChatEncryptOrmliteHelper(context, userId);
			helpersByName.put(userId, instance);
			return instance;
		}
	}

	public static void releaseInstance(){
		synchronized (DiscussionChatEncryptOrmliteHelper.class) {
			if(instance != null){
				instance = null;
			}
		}
	}
	
	/**
	 * type 0 empties every table listed in sqlite_master, including private_tips. type 1 empties
	 * only discussion_chat_ tables, and any other value empties only private_chat_ tables. Only
	 * rows are removed, never the tables themselves. Errors are logged and swallowed, and the
	 * cursor is always closed.
	 */
	public void deleteAllTable(int type) {
		Cursor cursor = null;
		try {
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();
			cursor = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type=?", new String[]{"table"});
			if (type == 0) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						String tableName = cursor.getString(cursor.getColumnIndex("name"));
						// Passing a null where clause deletes every row while keeping the table
						// and its schema.
						sqLiteDatabase.delete(tableName, null, null);
						SocialLogger.info("cm", tableName);

						cursor.moveToNext();
					}
				}
			} else if (type == 1) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						String tableName = cursor.getString(cursor.getColumnIndex("name"));
						if (tableName.startsWith(DISCUSSION_CHAT_TABLE)) {
							sqLiteDatabase.delete(tableName, null, null);
							SocialLogger.info("cm", "delete table" + tableName);
						}

						cursor.moveToNext();
					}
				}
			} else {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						String tableName = cursor.getString(cursor.getColumnIndex("name"));
						if (tableName.startsWith(PRIVATE_CHAT_TABLE)) {
							sqLiteDatabase.delete(tableName, null, null);
							SocialLogger.info("cm", "delete table" + tableName);
						}

						cursor.moveToNext();
					}
				}
			}
		} catch(Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
	}
	
	@Override
	protected void onTableCreated(String tableName) {
		SocialLogger.info("cm", "表"+tableName+"创建好");
	}
}
