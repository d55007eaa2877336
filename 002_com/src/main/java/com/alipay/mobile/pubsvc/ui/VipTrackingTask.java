/*
 * Reports the chat page's pause to SpmTracker for page a138.b1454 with context values. These are
 * the extraParams as JSON, the source id, the public id, the memo, a fixed IsPPChat flag and
 * whether the user is a vip of this account. Any throwable is logged and swallowed.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.HashMap;

final class VipTrackingTask implements Runnable {
    final PPChatActivity activity;

    VipTrackingTask(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            HashMap hashMap = new HashMap();
            // extraParams must already be set, for example by ChatDataLoader; if it is null, the
            // get at the Memo line throws into the outer catch and nothing is reported.
            hashMap.put("ExtArgs", JSON.toJSONString(this.activity.extraParams));
            hashMap.put("SourceId", this.activity.sourceId);
            hashMap.put("PublicId", this.activity.publicParams != null ? this.activity.publicParams.publicId : "");
            hashMap.put("IsPPChat", "true");
            // A missing Memo key puts null into the map.
            hashMap.put("Memo", this.activity.extraParams.get("Memo"));
            boolean isUserVip = false;
            try {
                // This reads publicParams without the null check used above; if it throws, the
                // inner catch logs it and IsUserVip stays false.
                FollowAccountBaseInfo followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PubSvcUtil.getCurrentUserId(), this.activity.publicParams.publicId);
                if (followAccountBaseInfo != null) {
                    // Only the exact value "1" counts as vip; null, "0" or any other value gives
                    // false.
                    isUserVip = StringUtils.equals(followAccountBaseInfo.userVip, "1");
                }
            } catch (Exception e) {
                LogCatUtil.error("PP_PPChatActivity", e);
            }
            hashMap.put("IsUserVip", Boolean.toString(isUserVip));
            SpmTracker.onPagePause(this.activity, "a138.b1454", "Channels", hashMap);
        } catch (Throwable th) {
            LogCatUtil.error("PP_PPChatActivity", th);
        }
    }
}
