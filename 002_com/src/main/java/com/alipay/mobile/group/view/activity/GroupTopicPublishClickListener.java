/*
 * Handles the publish button on the topic page, choosing among the reply page, a publish menu, a
 * schema-driven menu or a refusal dialog. Rapid repeat clicks are ignored. Users who have not
 * joined get the reply page. Joined users may publish unless a loaded response has canPublish
 * false. When either menu is shown, a click event tagged with the group and topic ids is also
 * recorded.
 */
package com.alipay.mobile.group.view.activity;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.MiscUtil;

final class GroupTopicPublishClickListener implements View.OnClickListener {
    final GroupTopicActivity activity;

    GroupTopicPublishClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onClick(View v) {
        // Ignores the click entirely when MiscUtil reports a rapid click.
        if (!MiscUtil.isRapidClick()) {
            if (!this.activity.joined) {
                this.activity.showReplyPage();
            } else if (this.activity.topicHomeResp == null || this.activity.topicHomeResp.canPublish) {
                // With no posterSchema, showPublishMenu runs. Otherwise the schema goes to
                // showUrlMenu, and a missing target activity is only logged.
                if (this.activity.topicHomeResp == null || TextUtils.isEmpty(this.activity.topicHomeResp.posterSchema)) {
                    GroupTopicActivity.showPublishMenu(this.activity);
                } else {
                    try {
                        GroupTopicActivity.showUrlMenu(this.activity, this.activity.topicHomeResp.posterSchema);
                    } catch (ActivityNotFoundException e) {
                        LogCatLog.e("GroupTopicActivity", e);
                    }
                }
                // Tracking runs after either menu path, even when showUrlMenu threw, but not for
                // non-joined users or refused publishing.
                String str = this.activity.groupId;
                String str2 = this.activity.topicId;
                try {
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("a24.b5604.c12266.d22398");
                    behavor.setUserCaseID("quanzi88888");
                    behavor.setBehaviourPro("Group");
                    behavor.addExtParam("community_id", str);
                    behavor.addExtParam("topic_id", str2);
                    LoggerFactory.getBehavorLogger().click(behavor);
                } catch (Throwable e2) {
                    LogCatUtil.error("TrackIntegrator", e2);
                }
            } else {
                // Reached only with a non-null response whose canPublish is false, so
                // refusePublishTip comes from that response.
                GroupTopicActivity.showRejectPublishDialog(this.activity, this.activity.topicHomeResp.refusePublishTip);
            }
        }
    }
}
