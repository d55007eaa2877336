package com.alipay.mobile.rome.pushservice.integration.storage.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.integration.storage.db.MsgTableDao;

/**
 * 用户区分消息表(push_msgidmap)，SDK内置
 * 
 */
public class MsgIdMapDao implements MsgTableDao {
	public static final String TAG = "AlipayPush_" + MsgIdMapDao.class.getSimpleName();
	private SQLiteDatabase database;
	
	public MsgIdMapDao(SQLiteOpenHelper sQLiteOpenHelper) {
		// The writable database is opened here, so an open failure surfaces at construction rather
		// than on first use.
		database = sQLiteOpenHelper.getWritableDatabase();
		// never runs; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * get table Name 
	 * 
	 * @return table Name
	 */
	public static String getTableName() {
		return "push_msgidmap";
	}

	/**
	 * create table <br>
	 *
	 * CREATE TABLE IF NOT EXISTS `push_msgidmap` ( <br>
	 * `noticeId` VARCHAR , `msgId` VARCHAR , `tMsgId` VARCHAR , `presKey1` VARCHAR , `presKey2` VARCHAR , 
	 * `id` INTEGER PRIMARY KEY AUTOINCREMENT ); <Br>
	 */
	public static void createTable(SQLiteDatabase database) {
		// Each row pairs noticeId and msgId with tMsgId. No column is UNIQUE, so repeated pairs
		// are stored again and any de-duplication is up to the caller.
		String createTableStr = "CREATE TABLE IF NOT EXISTS `" + getTableName()
				+ "` ( "
				+ "`noticeId` VARCHAR , "
				+ "`msgId` VARCHAR , "
				+ "`tMsgId` VARCHAR , "  // 透传MsgId
				+"`presKey1` VARCHAR , " // 预留字段
				+"`presKey2` VARCHAR , " // 预留字段
				+ "`id` INTEGER PRIMARY KEY AUTOINCREMENT );";

		try {
			database.execSQL(createTableStr); // 创建表
		} catch (SQLException e) {
			LoggerFactory.getTraceLogger().error(TAG, "excuteCreateTable:[ SQLException=" + e + " ]");
			
			// Rethrown so that onCreate or onUpgrade fails rather than completing without this
			// table.
			throw e;
		}
	}
	
	public final int delete(String whereClause, String[] whereArgs) {
		// Returns the number of rows removed. A null whereClause removes every row.
		return database.delete(getTableName(), whereClause, whereArgs);
	}


	public final long insert(ContentValues values) {
		// Returns the new row id, or -1 if the insert fails.
		return database.insert(getTableName(), null, values);
	}

	public final Cursor query(String sql, String[] selectionArgs) {
		return database.rawQuery(sql, selectionArgs);
	}
}
