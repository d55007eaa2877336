/*
 * Records one chosen search result under its keyword on the write thread, trimming older rows for
 * that keyword. It first deletes any row with the same keyword and encrypted primeKey, then counts
 * the keyword's rows. When there are three or more, it deletes by the oldest insertTime before
 * inserting the new row. Key fields are stored encrypted and signedValue as an MD5 hash;
 * RecentSearchDb.queryRecent reads these rows back.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.search.SearchFactory;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 保存最近记录的任务
 */
public final class SaveRecentTask implements Runnable {
    final RecentSearchDb helper;
    final String keyword;
    final RecentModel model;

    public SaveRecentTask(RecentSearchDb helper, String keyword, RecentModel model) {
        this.helper = helper;
        this.keyword = keyword;
        this.model = model;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // Saving, counting and finding the minimum all use the keyword as returned by
        // SearchFactory.stripPrefix.
        String formatKeyword = SearchFactory.stripPrefix(this.keyword);
        // Taken when the task runs, not when it was queued, so the stored time is the write time.
        long saveTime = System.currentTimeMillis();
        Cursor recentCursor = null;

        SQLiteDatabase recentDatabase = RecentSearchDb.getInstance().getWritableDatabase();
        try {
            // Deleting an earlier row for the same keyword and result first means a re-save moves
            // it to newest instead of adding a second copy; a failure here is logged and the save
            // goes on.
            String encryptedkey = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), model.primeKey);
            recentDatabase.delete(helper.recentTable, "keyword = ? AND primeKey = ?", new String[]{formatKeyword, encryptedkey});
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }

        // If the count query fails, the count stays 0 and no trimming happens.
        int countSaved = 0;
        String queryCountSql = String.format("select count(keyword) from %s where keyword = ?", helper.recentTable);

        try {
            recentCursor = recentDatabase.rawQuery(queryCountSql, new String[]{formatKeyword});
            if (recentCursor != null && recentCursor.moveToNext()) {
                countSaved = recentCursor.getInt(0);
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        } finally {
            if (recentCursor != null) {
                recentCursor.close();
                recentCursor = null;
            }
        }

        // With three stored, for example at times 100, 200 and 300, the row at 100 is removed and
        // the new row brings the count back to three; min() compares the time strings as text.
        if (countSaved >= 3) {
            String queryMinSql = String.format("select min(insertTime) from %s where keyword = ?", helper.recentTable);
            String minTime = null;
            try {
                recentCursor = recentDatabase.rawQuery(queryMinSql, new String[]{formatKeyword});
                if (recentCursor != null && recentCursor.moveToNext()) {
                    minTime = recentCursor.getString(0);
                }
            } catch (Throwable t) {
                LogCatLog.printStackTraceAndMore(t);
            } finally {
                if (recentCursor != null) {
                    recentCursor.close();
                    recentCursor = null;
                }
            }
            // The condition is the time alone, so every row holding exactly that insertTime is
            // removed.
            recentDatabase.delete(this.helper.recentTable, "insertTime = ?", new String[]{minTime});
        }

        String encPrimeKey;
        String encGroupKey = null;
        String encAdditionKey = null;
        Application context = null;

        // Any encryption failure ends the task without inserting, after the delete and trim steps
        // have already run.
        try {
            context = AlipayApplication.getInstance().getApplicationContext();
            encPrimeKey = TaobaoSecurityEncryptor.encrypt(context, model.primeKey);
            // An empty groupKey or additionpKey is stored as null instead of being encrypted.
            if (!TextUtils.isEmpty(model.groupKey)) {
                encGroupKey = TaobaoSecurityEncryptor.encrypt(context, model.groupKey);
            }
            if (!TextUtils.isEmpty(model.additionpKey)) {
                encAdditionKey = TaobaoSecurityEncryptor.encrypt(context, model.additionpKey);
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
            return;
        }

        ContentValues insertValues = new ContentValues();
        insertValues.put("keyword", formatKeyword);
        insertValues.put("primeKey", encPrimeKey);
        insertValues.put("shotField", model.shotFiled);
        insertValues.put("primeValue", model.primeValue);
        insertValues.put("groupKey", encGroupKey);
        insertValues.put("additionpKey", encAdditionKey);
        insertValues.put("tableName", model.tableName);
        insertValues.put("type", model.type);
        // Only the MD5 of signedValue is stored, so queryRecent returns the hash and not the
        // original value.
        insertValues.put("signedValue", SearchHelper.md5(model.signedValue));
        // Stored as decimal text of epoch milliseconds, which the ordering and min queries compare
        // as text.
        insertValues.put("insertTime", String.valueOf(saveTime));

        recentDatabase.insert(helper.recentTable, null, insertValues);

        LogCatLog.i("searchRecent", "insert : " + formatKeyword + " ,time = " + saveTime + " , sign = " + model.signedValue);
    }
}
