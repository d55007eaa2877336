/*
 * Opens OptionUserListActivity_ for a prize widget. It copies the widget's type, bizNo, bizType
 * and sceneCode from widgetData, adds the feed's community, and adds the optional prize user and
 * list icon. Permission and scene names come from the activity's feed detail.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.BaseUtil;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.OptionUserListActivity_;

final class PrizeUserListClickListener implements View.OnClickListener{
	final FeedDetailAdapter adapter;
	final JSONObject widgetData;
	final String prizeUserId;
	final String listStyleIcon;

	PrizeUserListClickListener(FeedDetailAdapter adapter, final JSONObject widgetData, 
			final String prizeUserId,final String listStyleIcon) {
		this.adapter = adapter;
		this.widgetData = widgetData;
		this.prizeUserId = prizeUserId;
		this.listStyleIcon = listStyleIcon;
	}

	@Override
	public void onClick(final View v) {
		// A missing activity, null widgetData, or a feed with empty tempData each end the click
		// without starting anything.
		if(null == this.adapter.activity)
            return;
		
        GroupFeedDetailActivity activity = this.adapter.activity;
        if (this.widgetData == null) {
            return;
        }
        try {
            // tempData is not read here, but it must be present before the list opens.
            if (activity.feed == null || TextUtils.isEmpty(activity.feed.tempData)) {
                return;
            }
            Intent intent = new Intent(activity, OptionUserListActivity_.class);
            intent.putExtra("action", this.widgetData.getString("widgetType"));
            intent.putExtra("bizNo", this.widgetData.getString("bizNo"));
            intent.putExtra("bizType", this.widgetData.getString("bizType"));
            intent.putExtra("sceneCode", this.widgetData.getString("sceneCode"));
            // circleNo is added only for a non-empty community id. prizeUserId and listStyleIcon
            // are added only when not null, and may be empty strings.
            if (!TextUtils.isEmpty(activity.feed.communityId)) {
                intent.putExtra("circleNo", activity.feed.communityId);
            }
            if (this.prizeUserId != null) {
                intent.putExtra("prizeUserId", this.prizeUserId);
            }
            if (this.listStyleIcon != null) {
                intent.putExtra("listStyleIcon", this.listStyleIcon);
            }
            intent.putExtra("KEY_GROUP_ISADMIN", activity.feedDetail.permCode);
            intent.putExtra("sceneName", activity.feed.communityName);
            intent.putExtra("MY_SCENE_NAME", activity.feedDetail.mySceneName);
            BaseUtil.startIntentActivity(intent);
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
        }
	}

}
