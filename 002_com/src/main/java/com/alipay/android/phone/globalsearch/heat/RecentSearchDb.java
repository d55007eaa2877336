/*
 * Keeps one process-wide SQLite helper for recent searches, whose table and index names carry a
 * user key so each user's rows stay separate. Construction queues CreateRecentTableTask on the IO
 * thread, and SaveRecentTask, DeleteRecentByKeyTask and OverdueCleanupTask reach the table through
 * recentTable. Rows hold primeKey, groupKey and additionpKey encrypted and signedValue as an MD5
 * hash, and queryByKeyword decrypts the keys on read. Two trims bound the size: trimKeyword drops
 * the oldest entry of one keyword, and trimOverflow cuts the whole table back.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchDb extends SQLiteOpenHelper {
	/**
	 * Set by init; getInstance builds the helper with whatever value this holds at that moment.
	 */
	private static String userKey;
	private static RecentSearchDb instance;
	String recentIndexTable;
	private final int maxCount = 6000;
	/**
	 * Row count that trimOverflow cuts the table down to.
	 */
	private final int trimTarget = 5000;
	String recentTable;

	private RecentSearchDb(Context context, String str) {
		super(context, "global_search.db", null, 1);
		this.recentTable = "recent" + str;
		this.recentIndexTable = "recentIndex" + str;
		// Table creation runs later on the IO thread, so the table may not exist right after
		// construction.
		ThreadHandler.getInstance().addIoTask(new CreateRecentTableTask(this));
	}

	/**
	 * Lazily builds the singleton under the class lock, using the stored userKey.
	 */
	public static RecentSearchDb getInstance() {
		RecentSearchDb recentSearchDb;
		synchronized (RecentSearchDb.class) {
			if (instance == null) {
				instance = new RecentSearchDb(AlipayApplication.getInstance().getApplicationContext(), userKey);
			}
			recentSearchDb = instance;
		}
		return recentSearchDb;
	}

	/**
	 * Left empty because tables are created by CreateRecentTableTask under user-specific names,
	 * not when the file is opened.
	 */
	public final void onCreate(SQLiteDatabase sQLiteDatabase) {
	}

	public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
	}

	public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
	}

	/**
	 * Removes count - 5000 rows, taking the first ids the select returns; for example, count 6200
	 * gives needDelete 1200. All ids are read and the cursor is closed before deleting. The
	 * deletes share one transaction, so a failure is logged and none of them are committed.
	 */
	static void trimOverflow(RecentSearchDb recentSearchDb,int count) {
        // delete the first (count - 5000) rows of the table

        int needDelete = count - recentSearchDb.trimTarget;
        
        LogCatLog.e("searchRecent", "needDelete = "+needDelete);
        
        String Sql = String.format("select _id from %s LIMIT 0,? ", recentSearchDb.recentTable);
        Cursor cursor = recentSearchDb.getReadableDatabase().rawQuery(Sql,new String[]{String.valueOf(needDelete)});
        
        List<String> _ids = new ArrayList<String>();
        
        while (cursor != null && cursor.moveToNext()) {
            String _id = cursor.getString(0);
            _ids.add(_id);
            LogCatLog.e("searchRecent", "get _id :"+_id);
        }
        if (cursor != null) {
            cursor.close();
        }
        
        SQLiteDatabase writableDatabase = recentSearchDb.getWritableDatabase();
        
        try {
        	writableDatabase.beginTransaction();
        	
        	for (String _id : _ids) {
        		writableDatabase.delete(recentSearchDb.recentTable, "_id = ? ", new String[]{_id});
			}

        	writableDatabase.setTransactionSuccessful();
		} catch (Throwable e) {
			LogCatLog.printStackTraceAndMore(e);
		}finally {
			writableDatabase.endTransaction();
		}
	}

	/**
	 * When the keyword already has six or more rows, deletes the rows that carry the smallest
	 * insertTime among them; for example, six rows stamped 100 to 600 lose the one stamped 100.
	 * With SaveRecentTask's insert that follows, a keyword settles at six rows. A failed count is
	 * treated as zero and skips the delete. The delete filters on insertTime only and runs on the
	 * caller's handle.
	 */
	static void trimKeyword(RecentSearchDb recentSearchDb, String str, SQLiteDatabase sQLiteDatabase) {
		String str2 = String.format("select count(keyword) from %s where keyword = ?", new Object[]{recentSearchDb.recentTable});
		String[] selectionArgs = new String[]{str};
		int totalCount = 0;
		Cursor rawQuery = null;
		try {
			rawQuery = sQLiteDatabase.rawQuery(str2, selectionArgs);
			if (rawQuery != null && rawQuery.moveToNext()) {
				totalCount = rawQuery.getInt(0);
			}
		} catch (Throwable th) {
			totalCount = 0;
			LogCatLog.printStackTraceAndMore(th);
		} finally {
			if (rawQuery != null) {
				rawQuery.close();
			}
		}
		if (totalCount >= 6) {
			str2 = String.format("select min(insertTime) from %s where keyword = ?", new Object[]{recentSearchDb.recentTable});
			String minInsertTime = null;
			rawQuery = null;
			try {
				rawQuery = sQLiteDatabase.rawQuery(str2, selectionArgs);
				if (rawQuery != null && rawQuery.moveToNext()) {
					minInsertTime = rawQuery.getString(0);
				}
			} catch (Throwable th) {
				LogCatLog.printStackTraceAndMore(th);
			} finally {
				if (rawQuery != null) {
					rawQuery.close();
				}
			}
			sQLiteDatabase.delete(recentSearchDb.recentTable, "insertTime = ?", new String[]{minInsertTime});
		}
	}

	/**
	 * Switches to a new user key. It closes the current helper, which also clears instance, then
	 * builds a fresh one whose constructor queues creation of that user's table.
	 */
	public static void init(String userKey) {
		RecentSearchDb.userKey = userKey;
		if (instance != null) {
			instance.close();
		}
		instance = new RecentSearchDb(AlipayApplication.getInstance().getApplicationContext(), userKey);
	}

	public static boolean isInitialized() {
		return instance != null;
	}

	/**
	 * Returns the total row count of the recent table. It returns 0 when the table is empty, when
	 * the query throws, or when the table does not exist yet.
	 */
	final int count2() {
		Cursor cursor = null;
		int count = 0;
		String sql = "select count(*) totalCount from " + this.recentTable;
		try {
			cursor = getWritableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.moveToNext()) {
				count = cursor.getInt(0);
                LogCatLog.e("searchRecent", "count = "+count);
			}
		} catch (Throwable th) {
			LogCatLog.printStackTraceAndMore(th);
		} finally {
		if (cursor != null) {
			cursor.close();
			}
		}
		return count;
	}

	/**
	 * Fills contentValues for one insert. It returns true when encryption fails, which tells the
	 * caller to skip the insert, and false when the values are ready. An empty groupKey or
	 * additionpKey is stored as null instead of being encrypted.
	 */
	static boolean fillValues(String keyword, long insertTime, ContentValues contentValues, RecentModel model) {
		String groupKey;
		String addPrimeKey = null;
		String encrypt;
		
		try {
			Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
			encrypt = TaobaoSecurityEncryptor.encrypt(applicationContext, model.primeKey);
			if (!TextUtils.isEmpty(model.groupKey)) {
				groupKey = TaobaoSecurityEncryptor.encrypt(applicationContext, model.groupKey);
			}else {
				groupKey = null;
			}
			if (!TextUtils.isEmpty(model.additionpKey)) {
				addPrimeKey = TaobaoSecurityEncryptor.encrypt(applicationContext, model.additionpKey);
			}
        } catch (Throwable e2) {
            LogCatLog.printStackTraceAndMore(e2);
            return true;
        }
		
		contentValues.put("keyword", keyword);
		contentValues.put("primeKey", encrypt);
		contentValues.put("shotField", model.shotFiled);
		contentValues.put("primeValue", model.primeValue);
		contentValues.put("groupKey", groupKey);
		contentValues.put("additionpKey", addPrimeKey);
		contentValues.put("tableName", model.tableName);
		contentValues.put("type", model.type);
		// Only the MD5 of signedValue is stored, so queryByKeyword returns the hash rather than
		// the original value.
		contentValues.put("signedValue", SearchUtils.md5(model.signedValue));
		// Stored as decimal milliseconds in text form; queryByKeyword parses it back into
		// saveTime.
		contentValues.put("insertTime", String.valueOf(insertTime));
		return false;
	}

	/**
	 * Reads every row saved under an exact keyword and decrypts the three encrypted keys. An
	 * exception mid-read is logged and the rows built so far are returned. An unparsable
	 * insertTime leaves that model's saveTime unset.
	 */
	public final List queryByKeyword(String str) {
		List arrayList = new ArrayList();
		Cursor cursor = null;
		Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
		try {
			// Reads through the singleton's handle while naming this helper's table.
			cursor = getInstance().getReadableDatabase().rawQuery(String.format("select * from %s where keyword = ?", new Object[]{this.recentTable}), new String[]{str});
			while (cursor != null && cursor.moveToNext()) {
				RecentModel recentModel = new RecentModel();
				str = cursor.getString(cursor.getColumnIndex("primeKey"));
				String string = cursor.getString(cursor.getColumnIndex("signedValue"));
				String string2 = cursor.getString(cursor.getColumnIndex("type"));
				String string3 = cursor.getString(cursor.getColumnIndex("tableName"));
				String string4 = cursor.getString(cursor.getColumnIndex("primeValue"));
				String string5 = cursor.getString(cursor.getColumnIndex("shotField"));
				String string6 = cursor.getString(cursor.getColumnIndex("insertTime"));
				String string7 = cursor.getString(cursor.getColumnIndex("groupKey"));
				String string8 = cursor.getString(cursor.getColumnIndex("additionpKey"));
				recentModel.primeKey = TaobaoSecurityEncryptor.decrypt(applicationContext, str);
				recentModel.signedValue = string;
				recentModel.primeValue = string4;
				recentModel.type = string2;
				recentModel.tableName = string3;
				recentModel.shotFiled = string5;
				recentModel.groupKey = TaobaoSecurityEncryptor.decrypt(applicationContext, string7);
				recentModel.additionpKey = TaobaoSecurityEncryptor.decrypt(applicationContext, string8);
				try {
					recentModel.saveTime = Long.valueOf(string6);
				} catch (NumberFormatException e) {
					LogCatLog.printStackTraceAndMore(e);
				}
				arrayList.add(recentModel);
			}
		} catch (Throwable th) {
			LogCatLog.printStackTraceAndMore(th);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arrayList;
	}

	/**
	 * Also drops the singleton, so the next getInstance call builds a new helper.
	 */
	@Override
	public final void close() {
		super.close();
		if (instance != null) {
			instance = null;
		}
	}
}
