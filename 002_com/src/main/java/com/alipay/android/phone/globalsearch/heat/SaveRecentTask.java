/*
 * Records one recent-search hit for a keyword. Any earlier row with the same keyword and primeKey
 * is removed, the keyword is trimmed by trimKeyword, and a fresh row stamped with the current time
 * is inserted. The keyword is prefix-stripped first, so every step uses the stored form.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.data.SearchUtils;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class SaveRecentTask implements Runnable {
	final RecentSearchDb db;
	final String keyword;
	final RecentModel model;

	public SaveRecentTask(RecentSearchDb recentSearchDb, String str, RecentModel recentModel) {
		this.db = recentSearchDb;
		this.keyword = str;
		this.model = recentModel;
	}

	public final void run() {
		String stripPrefix = SearchUtils.stripPrefix(this.keyword);
		long currentTimeMillis = System.currentTimeMillis();
		SQLiteDatabase writableDatabase = RecentSearchDb.getInstance().getWritableDatabase();
		
		try {
			String addPrimeKey = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), model.primeKey);
			// Deleting before inserting moves a repeated hit to the newest time instead of
			// duplicating it. A failure here is logged and the rest of the save still proceeds.
			writableDatabase.delete(db.recentTable, "keyword = ? AND primeKey = ?", new String[]{stripPrefix,addPrimeKey});
		} catch (Throwable e2) {
			LogCatLog.printStackTraceAndMore(e2);
		}
		// drop the oldest entry once this keyword has six or more
		RecentSearchDb.trimKeyword(db,stripPrefix, writableDatabase);
		ContentValues contentValues = new ContentValues();
		
		// fillValues returns true on encryption failure, and in that case nothing is inserted.
		if (!RecentSearchDb.fillValues(stripPrefix, currentTimeMillis, contentValues, model)) {
			writableDatabase.insert(db.recentTable, null, contentValues);
		}
	}
}
