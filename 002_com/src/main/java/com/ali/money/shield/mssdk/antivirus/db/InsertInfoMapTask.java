/*
 * Upserts each AppVirusScanInfo value of a map, inside the transaction opened by
 * AppVirusDatabase.insertInfoMap. Only values are stored; keys play no part.
 */
package com.ali.money.shield.mssdk.antivirus.db;

import android.content.ContentValues;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;

import java.util.Iterator;
import java.util.Map;

class InsertInfoMapTask implements DbTask {
    final AppVirusDatabase mOwner;
    final Map mMap;

    InsertInfoMapTask(AppVirusDatabase appVirusDatabase, Map map) {
        mOwner = appVirusDatabase;
        mMap = map;
    }

    public void execute(Object obj) {
        for (Iterator iter = mMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            entry.getKey();
            AppVirusScanInfo info = (AppVirusScanInfo) entry.getValue();
            // toContentValues returns null for a null value, so null map values are skipped
            // instead of failing the batch.
            ContentValues values = AppVirusDatabase.toContentValues(info);
            if (null != values) {
                // insertOrUpdate chooses between insert and update from the row id found for the
                // package name; a -1 result is only logged, so it does not roll back the other
                // rows.
                long rowId = mOwner.insertOrUpdate(VirusDbSchema.TABLE_NAME, values);
                LogUtil.debug("", "insert value " + rowId);
            }
        }
    }
}
