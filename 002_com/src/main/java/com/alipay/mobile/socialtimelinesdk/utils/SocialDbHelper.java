/*
 * Reports whether a per-user database file exists in the app's database directory, logging the
 * name when it does. Any Throwable is logged and treated as absent.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.File;

public class SocialDbHelper {
    public static boolean hasSocialDb(String uid) {
        try {
            // The uid is inserted into "socialcarddb%s.db"; for example, uid "123" gives
            // "socialcarddb123.db", and a null uid gives "socialcarddbnull.db".
            String dbName = String.format("socialcarddb%s.db", new Object[]{uid});
            File dbFile = AlipayApplication.getInstance().getApplicationContext().getDatabasePath(dbName);
            if (dbFile == null || !dbFile.exists()) {
                return false;
            }
            SocialLogger.info("tm", dbName + " isExist");
            return true;
        } catch (Throwable e) {
            SocialLogger.error("tm", e);
            return false;
        }
    }
}
