/*
 * Opens OptionUserListActivity_ for the reward list of the current feed. It parses the feed's
 * tempData JSON, takes its "actions" array, and uses the first entry whose widgetType is "reward"
 * for the intent's type, bizNo, bizType and sceneCode. Any missing step ends the click silently.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.BaseUtil;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.OptionUserListActivity_;

final class RewardListClickListener implements View.OnClickListener{
	final FeedDetailAdapter adapter;

	RewardListClickListener(FeedDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(final View view) {
        if(null == this.adapter.activity)
            return;
		
        //点击打赏列表进入打赏列表
        GroupFeedDetailActivity activity = this.adapter.activity;
        // The widgetType to look for among the actions, also used in the debug log.
        String action = "reward";
        LogCatUtil.debug("GroupFeedDetailActivity", "goPraiseRewardListActivity(" + action + ")");
        if (activity.feed == null || TextUtils.isEmpty(activity.feed.tempData)) {
            return;
        }
        // parseJsonObject yields null for tempData it cannot parse, and the click then stops.
        JSONObject tempData = BaseUtil.parseJsonObject(activity.feed.tempData);
        if (tempData == null) {
            return;
        }
        JSONArray actions = tempData.getJSONArray("actions");
        if (actions == null) {
            return;
        }
        // find the action whose widget type matches
        JSONObject matched = null;
        // The scan skips null items and keeps the first match. For example, with actions
        // [{widgetType:"praise"},{widgetType:"reward",bizNo:"b1"}], index 1 is chosen and bizNo b1
        // is sent.
        for (int i = 0; i < actions.size(); i++) {
            JSONObject item = actions.getJSONObject(i);
            if (item != null && TextUtils.equals(item.getString("widgetType"), action)) {
                matched = item;
                break;
            }
        }
        if (matched == null) {
            return;
        }
        // The extras match PrizeUserListClickListener except for prizeUserId and listStyleIcon.
        // Unlike there, no try/catch surrounds this code, so an exception propagates to the
        // caller.
        Intent intent = new Intent(activity, OptionUserListActivity_.class);
        intent.putExtra("action", matched.getString("widgetType"));
        intent.putExtra("bizNo", matched.getString("bizNo"));
        intent.putExtra("bizType", matched.getString("bizType"));
        intent.putExtra("sceneCode", matched.getString("sceneCode"));
        if (!TextUtils.isEmpty(activity.feed.communityId)) {
            intent.putExtra("circleNo", activity.feed.communityId);
        }
        intent.putExtra("KEY_GROUP_ISADMIN", activity.feedDetail.permCode);
        intent.putExtra("sceneName", activity.feed.communityName);
        intent.putExtra("MY_SCENE_NAME", activity.feedDetail.mySceneName);
        BaseUtil.startIntentActivity(intent);
    }

}
