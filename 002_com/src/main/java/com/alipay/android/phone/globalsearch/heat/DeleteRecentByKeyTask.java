/*
 * Deletes every recent-search row whose stored primeKey matches a given key. The key is encrypted
 * first because fillValues stores primeKey only in encrypted form.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.database.sqlite.SQLiteDatabase;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.framework.AlipayApplication;

public final class DeleteRecentByKeyTask extends AsyncTaskBase {
	final RecentSearchDb db;

	final String primeKey;

	public DeleteRecentByKeyTask(RecentSearchDb recentSearchDb, String str) {
		this.db = recentSearchDb;
		this.primeKey = str;
	}

	@Override
	protected final void execute() {
		SQLiteDatabase writableDatabase = db.getWritableDatabase();
		// A row matches only if encrypting the same key yields the same text that fillValues
		// stored.
		String encrypt = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), this.primeKey);
		String[] strArr = new String[1];
		strArr[0] = encrypt;
		writableDatabase.delete(db.recentTable, "primeKey = ? ", strArr);
	}

	/**
	 * Failures are dropped here with no logging or retry.
	 */
	@Override
	protected final void onError(Exception exception) {
	}
}
