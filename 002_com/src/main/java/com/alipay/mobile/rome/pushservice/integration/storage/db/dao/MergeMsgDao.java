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
 * 对应loc表里的合并消息表(push_mergemsg)
 * 
 */
public class MergeMsgDao implements MsgTableDao {
	public static final String TAG = "AlipayPush_" + MergeMsgDao.class.getSimpleName();
	private SQLiteDatabase database;
	
	public MergeMsgDao(SQLiteOpenHelper sQLiteOpenHelper) {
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
		return "push_mergemsg";
	}

	/**
	 * create table <br>
	 *
	 * CREATE TABLE IF NOT EXISTS `push_mergemsg` ( <br>
	 * `noticeId` VARCHAR , `msgId` VARCHAR , `localTime` BIGINT , `title` VARCHAR , `content` VARCHAR , `mTemId` BIGINT , `mTxt` VARCHAR, `mUri` VARCHAR, `msgStatus` VARCHAR, `reserv1` VARCHAR, 
    `id` INTEGER PRIMARY KEY AUTOINCREMENT ); <Br>
	 */
	public static void createTable(SQLiteDatabase database) {
		// Callers' ContentValues keys and query SQL must match these column names. mTemId is
		// declared BIGINT, so numeric text stored there is kept as an integer. Nothing is UNIQUE,
		// so repeated messages become separate rows.
		String createTableStr = "CREATE TABLE IF NOT EXISTS `" + getTableName()
				+ "` ( "
				+ "`noticeId` VARCHAR , "
				+ "`msgId` VARCHAR , "
				+ "`localTime` BIGINT , "
				+ "`title` VARCHAR , " // 消息标题
				+ "`content` VARCHAR , " // 消息内容
				+ "`mTemId` BIGINT , "  // 模板ID
				+ "`mTxt` VARCHAR, " // 模板配置
				+ "`mUri` VARCHAR, " // 消息URI
				+ "`msgStatus` VARCHAR, " // 消息状态
				+ "`reserv1` VARCHAR, " // 预留字段
				+ "`id` INTEGER PRIMARY KEY AUTOINCREMENT );";

		try {
			database.execSQL(createTableStr); // 创建表
		} catch (SQLException e) {
			LoggerFactory.getTraceLogger().error(TAG, "excuteCreateTable:[ SQLException=" + e + " ]");
			
			// Rethrown so that onCreate fails rather than completing without this table.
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
