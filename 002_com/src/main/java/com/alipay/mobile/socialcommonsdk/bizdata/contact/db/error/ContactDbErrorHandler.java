/*
 * Extends the shared social database error handler for the contact database. When the base class
 * deletes a corrupted database, this subclass also logs the event and clears the current user's
 * sync markers in social preferences. A first corruption is only logged.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.db.error;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.db.SocialDbErrorHandler;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

public class ContactDbErrorHandler extends SocialDbErrorHandler {

    @Override
    protected void deleteDatabase(SQLiteDatabase dbObj) {
        // The base deletion runs first. The preference keys are cleared only after it returns, and
        // are not cleared if it throws.
        super.deleteDatabase(dbObj);
        SocialLogger.error("cm", "ContactDb Corruption 删库,清除preference标记");
        APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(1);
        String userId = BaseHelperUtil.obtainUserId();
        // Each key is a fixed prefix with the current user id appended, so only this user's
        // entries are removed.
        sp.remove("friend_version_v2" + userId);
        sp.remove("friend_extversion_v2" + userId);
        sp.remove("friend_update_v2" + userId);
        sp.remove("friend_deleteverion" + userId);
        sp.remove("friend_lastdatestime" + userId);
        // All five removals are committed together in this one call.
        sp.commit();
    }

    @Override
    protected void onFirstCorruption(SQLiteDatabase dbObj) {
        // This override does not call super, so any base handling of a first corruption is skipped
        // and only a log line is written.
        SocialLogger.error("cm", "ContactDb 初次异常,不处理");
    }
}
