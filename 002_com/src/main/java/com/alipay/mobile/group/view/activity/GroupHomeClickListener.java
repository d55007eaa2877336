/*
 * Opens the group's home page for the feed shown in the detail activity and records a click event.
 * The current feed id travels as URL-encoded JSON extra data; if encoding yields nothing, the link
 * is sent without that parameter. Nothing happens when the feed has no community id, and a missing
 * target activity is only logged.
 */
package com.alipay.mobile.group.view.activity;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class GroupHomeClickListener implements View.OnClickListener {
    final GroupFeedDetailActivity activity;

    GroupHomeClickListener(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        try {
            if (!TextUtils.isEmpty(this.activity.feed.communityId)) {
                JSONObject jsonObject = new JSONObject();
                // For feed id 123 the JSON is {"firstFeedId":"123"}, which URL-encodes to
                // %7B%22firstFeedId%22%3A%22123%22%7D.
                jsonObject.put("firstFeedId", this.activity.feed.feedId);
                String joinExtData = null;
                try {
                    joinExtData = URLEncoder.encode(jsonObject.toJSONString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e("GroupFeedDetailActivity", "feed id encode error");
                }
                if (TextUtils.isEmpty(joinExtData)) {
                    JumpUtil.startActivity(String.format(
                            "alipays://platformapi/startapp?appId=20000943&path=homepage&groupId=%s&sourceId=%s",
                            this.activity.feed.communityId, this.activity.sourceId));
                } else {
                    JumpUtil.startActivity(String.format(
                            "alipays://platformapi/startapp?appId=20000943&path=homepage&groupId=%s&sourceId=%s&encodedJsonExtData=%s",
                            this.activity.feed.communityId, this.activity.sourceId, joinExtData));
                }
                // The source id becomes the event's first parameter. Tracking errors are caught on
                // their own, so they never undo the jump already made.
                String str = this.activity.sourceId;
                try {
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("a24.b410.c2589");
                    behavor.setUserCaseID("quanzi88888");
                    behavor.setBehaviourPro("Group");
                    behavor.setParam1(str);
                    LoggerFactory.getBehavorLogger().click(behavor);
                } catch (Throwable e2) {
                    LogCatUtil.error("TrackIntegrator", e2);
                }
            }
        } catch (ActivityNotFoundException e3) {
            LogCatLog.e("GroupFeedDetailActivity", e3);
        }
    }
}
