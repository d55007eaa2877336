/*
 * Creates the recent-search table and its keyword index under the per-user names that the
 * RecentSearchDb constructor built, then closes the writable handle.
 */
package com.alipay.android.phone.globalsearch.heat;

final class CreateRecentTableTask implements Runnable {
	final RecentSearchDb db;

	CreateRecentTableTask(RecentSearchDb recentSearchDb) {
		this.db = recentSearchDb;
	}

	public final void run() {
		String recentTableSql = "create table if not exists " + this.db.recentTable + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT,keyword TEXT,primeKey TEXT,shotField TEXT,primeValue TEXT,groupKey TEXT,additionpKey TEXT,tableName TEXT,type TEXT,signedValue TEXT,insertTime TEXT,unsigndValue TEXT );";
		// The keyword index serves the keyword-filtered counts, selects and deletes in
		// RecentSearchDb and SaveRecentTask.
		String recentIndexSql = "create index if not exists " + this.db.recentIndexTable + " on " + this.db.recentTable + " ( keyword );";
		
		db.getWritableDatabase().execSQL(recentTableSql);
		db.getWritableDatabase().execSQL(recentIndexSql);
		db.getWritableDatabase().close();
	}
}
