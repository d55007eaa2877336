/*
 * Click handler that passes the tap to GroupHomeActivity.openSettings together with the activity's
 * current community response.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class PosterClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;

    PosterClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	GroupHomeActivity.openSettings(activity, activity.communityResp);
    }

};
