/*
 * Opens push_msg.db at schema version 2 through one shared SQLiteOpenHelper and hands out DAOs for
 * its three tables. getInstance must run before any DAO getter, because the getters pass the
 * static instance to each DAO, which asks it for a writable database.
 */
package com.alipay.mobile.rome.pushservice.integration.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.integration.storage.db.dao.BizMsgDao;
import com.alipay.mobile.rome.pushservice.integration.storage.db.dao.MergeMsgDao;
import com.alipay.mobile.rome.pushservice.integration.storage.db.dao.MsgIdMapDao;

/**
 * 推送消息数据库(push_msg.db)
 * 
 */
public class PushDatabaseHelper extends SQLiteOpenHelper {
	public static final String TAG = "AlipayPush_" + PushDatabaseHelper.class.getSimpleName();
	private static volatile PushDatabaseHelper instance= null;

	/**
	 * 构造函数，init db
	 * 
	 * @param ctx
	 * @param dataBaseName
	 */
	private PushDatabaseHelper(Context ctx, String dataBaseName) {
		super(ctx, dataBaseName, null, 2);
		// never runs; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * The lock keeps creation to one instance; ctx matters only on the first call, and later calls
	 * return the existing helper whatever context they pass.
	 */
	public static PushDatabaseHelper getInstance(Context ctx) {
		synchronized (PushDatabaseHelper.class) {
			LoggerFactory.getTraceLogger().debug(TAG, "getInstance: ");
			if(instance == null) {
				instance = new PushDatabaseHelper(ctx, "push_msg.db");
			}
			return instance;
		}
	}


	/**
	 * Each call builds a new DAO over the same helper.
	 */
	public static MsgTableDao getMergeMsgDao() {
		return new MergeMsgDao(instance);
	}

	public static MsgTableDao getBizMsgDao() {
		return new BizMsgDao(instance);
	}

	public static MsgTableDao getMsgIdMapDao() {
		return new MsgIdMapDao(instance);
	}
	
	@Override
	public void onCreate(SQLiteDatabase sqLitedatabase) {
		LoggerFactory.getTraceLogger().debug(TAG, "onCreate: ");
		MergeMsgDao.createTable(sqLitedatabase);
		BizMsgDao.createTable(sqLitedatabase);
		MsgIdMapDao.createTable(sqLitedatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLitedatabase, int oldVersion,
                          int newVersion) {
		LoggerFactory.getTraceLogger().warn(TAG, "onUpgrade: ");
		// Only the step from version 1 to 2 does work: it adds push_bizmsg and push_msgidmap and
		// leaves push_mergemsg as it is; IF NOT EXISTS makes a rerun change nothing.
		if(oldVersion == 1 && newVersion == 2) {
			BizMsgDao.createTable(sqLitedatabase);
			MsgIdMapDao.createTable(sqLitedatabase);
		}
	}
}
