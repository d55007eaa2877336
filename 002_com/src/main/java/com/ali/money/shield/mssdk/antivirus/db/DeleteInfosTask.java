/*
 * Deletes the rows whose package name matches each AppVirusScanInfo in a list.
 * AppVirusDatabase.deleteInfos runs it in one transaction.
 */
package com.ali.money.shield.mssdk.antivirus.db;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;

import java.util.Iterator;
import java.util.List;

class DeleteInfosTask implements DbTask {
    final AppVirusDatabase mOwner;
    final List mInfos;

    DeleteInfosTask(AppVirusDatabase appVirusDatabase, List list) {
        mOwner = appVirusDatabase;
        mInfos = list;
    }

    public void execute(Object obj) {
        for (Iterator iter = mInfos.iterator(); iter.hasNext();) {
            // Elements must be non-null AppVirusScanInfo objects; otherwise a cast or null error
            // propagates and rolls back every deletion in the batch.
            AppVirusScanInfo info = (AppVirusScanInfo) iter.next();
            int count = mOwner.delete(VirusDbSchema.TABLE_NAME, VirusDbSchema.PKG_NAME
                    + "=?", new String[] { info.pkgName });
            LogUtil.info("", "delete value " + count);
        }
    }
}
