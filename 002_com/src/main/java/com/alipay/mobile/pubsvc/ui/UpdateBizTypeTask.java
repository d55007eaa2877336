/*
 * Syncs the stored biz type of a followed account. It reads the follow record for the user and
 * public id and saves it back only when a non-null new biz type differs from the stored one. A
 * missing record or a null biz type leaves storage untouched, and SQL errors are only logged.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.sql.SQLException;

final class UpdateBizTypeTask implements Runnable {
    final String bizType;
    final PPChatActivity activity;
    final String publicId;
    final String userId;

    UpdateBizTypeTask(PPChatActivity activity, String userId, String publicId, String bizType) {
        this.activity = activity;
        this.userId = userId;
        this.publicId = publicId;
        this.bizType = bizType;
    }

    public final void run() {
        try {
            FollowAccountBaseInfo followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(this.userId, this.publicId);
            // The comparison ignores case, so "ABC" against a stored "abc" causes no save.
            if (this.bizType != null && followAccountBaseInfo != null && !this.bizType.equalsIgnoreCase(followAccountBaseInfo.bizType)) {
                followAccountBaseInfo.bizType = this.bizType;
                DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(this.userId, followAccountBaseInfo);
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("PP_PPChatActivity", e);
        }
    }
}
