/*
 * Loads a user's followed-account base infos through the DAO, mapping the caller's type to the DAO
 * code and returning null when the query fails.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatquery;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.logging.LogCatLog;

import java.sql.SQLException;
import java.util.List;

public final class FollowAccountQueryHelper {
    public static List queryFollowAccountBaseInfos(String userId, int type) {
        List infos = null;
        try {
            List result;
            // The mapping is 0 to 0 and 2 to 3, and any other value becomes 2, so type 1 or 5
            // queries code 2.
            if (type == 0) {
                result = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 0);
            } else if (type == 2) {
                result = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 3);
            } else {
                result = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 2);
            }
            if (result != null) {
                infos = result;
            }
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        // This is null after an SQLException or a null DAO result, so callers must check it.
        return infos;
    }
}
