/*
 * Deletes one app virus row per key of a package-name map. AppVirusDatabase.deleteInfoMap runs it
 * inside its transaction. Map values are never read.
 */
package com.ali.money.shield.mssdk.antivirus.db;

import com.ali.money.shield.mssdk.common.util.LogUtil;

import java.util.Iterator;
import java.util.Map;

class DeleteInfoMapTask implements DbTask {
    final AppVirusDatabase mOwner;
    final Map mMap;

    DeleteInfoMapTask(AppVirusDatabase appVirusDatabase, Map infoMap) {
        mOwner = appVirusDatabase;
        mMap = infoMap;
    }

    public void execute(Object obj) {
        for (Iterator iter = mMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String pkgName = (String) entry.getKey();
            new StringBuilder("").append(pkgName).append("'");
            // Any exception here leaves the loop and reaches runInTransaction, which ends the
            // transaction unmarked, so no deletion in this batch is kept; a count of zero only
            // means no row matched.
            int count = mOwner.delete(VirusDbSchema.TABLE_NAME,
                    VirusDbSchema.PKG_NAME + "=?", new String[] { pkgName });
            LogUtil.info("", "delete value " + count);
        }
    }
}
