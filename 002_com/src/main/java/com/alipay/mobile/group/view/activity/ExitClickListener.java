/*
 * Click handler for the leave button. It first shows the join progress view. It then starts the
 * exit RPC with a new ExitCallback, but only when the community response says the user is
 * subscribed and a presenter exists.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;

/**
 * 离开圈子按钮
 */
final class ExitClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;

    ExitClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
    	activity.joinProgress.setVisibility(View.VISIBLE);
    	if (activity.communityResp != null && activity.communityResp.subscribed) {
    		if (activity.presenter != null) {
    			CommunityPresenter.exitCommunity(activity, activity.groupId, new ExitCallback(this));
    		}
    	}
    }
}
