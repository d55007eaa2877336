/*
 * Caps the recent-search table at most once a day. A per-table timestamp in the "search"
 * preferences gates each run, and when the table holds more than 6000 rows it is trimmed back
 * toward 5000.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import android.content.Context;

public final class OverdueCleanupTask implements Runnable{
	final RecentSearchDb db;

	public OverdueCleanupTask(RecentSearchDb recentSearchDb) {
		this.db = recentSearchDb;
	}

	public final void run() {
		SharedPreferences preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE);
		long last = preferences.getLong(db.recentTable,0);
		long now = System.currentTimeMillis();
		
		// 86400000 ms is one day; for example, a run stamped ten hours ago returns here without
		// counting rows.
		if ((now - last) < 86400000) {//no need delete
			LogCatLog.e("searchRecent", "deleteOverdueData < 1day :");
			return;
		}else {
			
			// The stamp is saved before counting, so a failing count or trim still waits a full
			// day before the next try.
			preferences.edit().putLong(db.recentTable, now).apply();
		}
		
		int count2 = db.count2();
        
        if (count2 > 6000) {
        	RecentSearchDb.trimOverflow(db,count2);
		}
        
	}
}
