/*
 * Deletes recent-search rows whose primeKey equals the given key after that key is encrypted. run
 * touches the database only when RecentSearchDb.instance exists and reports open; otherwise it
 * logs and skips. An exception during the delete is logged, not thrown.
 */
package com.alipay.android.phone.globalsearch.storage;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class RecordDeleter implements Runnable {
    final RecentSearchDb dbHelper;
    final String key;

    public RecordDeleter(RecentSearchDb dbHelper, String key) {
        this.dbHelper = dbHelper;
        this.key = key;
    }

    @Override
    public final void run() {
        RecentSearchDb current = RecentSearchDb.instance;
        if (current != null && current.isOpen()) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            try {
                // Stored keys are encrypted, so the lookup key is encrypted the same way
                db.delete(this.dbHelper.recentTable, "primeKey = ? ", new String[]{TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), this.key)});
            } catch (Throwable t) {
                // Errors are swallowed, so this runnable never throws to whatever runs it.
                LogCatLog.printStackTraceAndMore(t);
            }
        } else {
            LogCatLog.e("searchRecent", "dbhelper closed,skip delete");
        }
    }
}
