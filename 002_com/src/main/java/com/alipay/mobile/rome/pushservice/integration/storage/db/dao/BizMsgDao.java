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
 * 对应loc表里的业务场景消息表(push_bizmsg)
 * 
 */
public class BizMsgDao implements MsgTableDao {
	public static final String TAG = "AlipayPush_" + BizMsgDao.class.getSimpleName();
	private SQLiteDatabase database;
	
	/**
	 * The writable database is opened here, so an open failure surfaces at construction rather
	 * than on first use.
	 */
	public BizMsgDao(SQLiteOpenHelper sQLiteOpenHelper) {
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
		return "push_bizmsg";
	}

	/**
	 * create table <br>
	 *
	 * CREATE TABLE IF NOT EXISTS `push_bizmsg` ( <br>
	 * `noticeId` VARCHAR , `msgId` VARCHAR , `localTime` BIGINT , `bBId` VARCHAR , `bSBId` VARCHAR , `bMsgCount` INTEGER DEFAULT 1 , `presKey1` VARCHAR , `presKey2` VARCHAR , 
    `id` INTEGER PRIMARY KEY AUTOINCREMENT ); <Br>
	 */
	public static void createTable(SQLiteDatabase database) {
		// Callers' ContentValues keys and query SQL must match these column names. When an insert
		// omits bMsgCount it gets 1, the same value as PushBizMsgDbModel's default. No column is
		// UNIQUE, so duplicate noticeId or msgId rows are kept.
		String createTableStr = "CREATE TABLE IF NOT EXISTS `" + getTableName()
				+ "` ( "
				+ "`noticeId` VARCHAR , "
				+ "`msgId` VARCHAR , "
				+ "`localTime` BIGINT , "
				+ "`bBId` VARCHAR , "  // 业务ID
				+ "`bSBId` VARCHAR , " // 业务子ID
				+ "`bMsgCount` INTEGER DEFAULT 1 , "	// 业务ID和业务子ID mapping的消息个数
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
