/*
 * Builds the page-pause tracking parameters for the life home page and reports them through
 * SpmTracker.onPagePause; the intent params go in as a JSON string under ExtArgs, with Memo also
 * copied to its own key.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.HashMap;
import java.util.Map;

final class SpmPagePauseRunnable implements Runnable {
    final LifeHomeActivity activity;

    SpmPagePauseRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        Map<String, String> paramMap = new HashMap();
        Map<String, String> extraParamMap = this.activity.buildIntentParams();
        paramMap.put("ExtArgs", JSON.toJSONString(extraParamMap));
        paramMap.put("SourceId", this.activity.sourceId);
        paramMap.put("PublicId", this.activity.publicId);
        paramMap.put("IsPPChat", "false");
        // Memo is whatever buildIntentParams holds under that key; when the key is absent the map
        // gets a null value.
        paramMap.put("Memo", extraParamMap.get("Memo"));
        boolean isUserVip = false;
        FollowAccountBaseInfo followAccountBaseInfo = null;
        try {
            followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PubSvcUtil.getCurrentUserId(), this.activity.publicId);
            if (followAccountBaseInfo != null) {
                // IsUserVip becomes true only when userVip is exactly "1"; "0", any other value or
                // no follow record leaves it false.
                isUserVip = StringUtils.equals(followAccountBaseInfo.userVip, "1");
            }
        } catch (Exception e) {
            // A failed lookup is logged and the event is still sent, with IsUserVip false.
            LogCatUtil.error("PP_LifeHomeActivity", e);
        }
        paramMap.put("IsUserVip", Boolean.toString(isUserVip));
        // The runnable itself, not the activity, is passed as the page object.
        SpmTracker.onPagePause(this, "a138.b1454", "Channels", paramMap);
    }
}
