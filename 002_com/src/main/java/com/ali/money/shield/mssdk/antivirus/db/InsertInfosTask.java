/*
 * Upserts a list of app virus infos one by one through AppVirusDatabase.insertOrUpdate, inside the
 * single transaction opened by insertInfos.
 */
package com.ali.money.shield.mssdk.antivirus.db;

import android.content.ContentValues;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;

import java.util.Iterator;
import java.util.List;

/**
 * InsertInfosTask, use to insert a list of app virus info to db.
 * @see InsertInfoMapTask
 */
class InsertInfosTask implements DbTask {
    final AppVirusDatabase mOwner;
    final List mInfos;

    InsertInfosTask(AppVirusDatabase appVirusDatabase, List vList) {
        mOwner = appVirusDatabase;
        mInfos = vList;
    }

    public void execute(Object obj) {
        for (Iterator iter = mInfos.iterator(); iter.hasNext();) {
            // An element of another type throws ClassCastException, which reaches runInTransaction
            // and discards every row written earlier in this batch.
            AppVirusScanInfo info = (AppVirusScanInfo) iter.next();
            // A null element yields null values and is skipped.
            ContentValues values = AppVirusDatabase.toContentValues(info);
            if (null != values) {
                // A -1 row id from a failed insert is logged but does not throw, so the
                // transaction still commits the other rows.
                long rowId = mOwner.insertOrUpdate(VirusDbSchema.TABLE_NAME, values);
                LogUtil.debug("", "insert value " + rowId);
            }
        }
    }
}
