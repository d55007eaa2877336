/*
 * On click, asks CommunityPresenter.exitCommunity to leave the community with the stored id. The
 * ExitCommunityCallback it passes reads this listener's activity and communityId when the reply
 * arrives.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final   class ExitCommunityClickListener implements View.OnClickListener {

    final GroupHomeActivity activity;
    final String          communityId;

    ExitCommunityClickListener(GroupHomeActivity groupHomeActivity, String s) {
        activity = groupHomeActivity;
        communityId = s;
    }

    public final void onClick(View view) {
        com.alipay.mobile.group.proguard.presenter.CommunityPresenter.exitCommunity(activity, communityId, new ExitCommunityCallback(this));
    }
}
