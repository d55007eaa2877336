/*
 * Click callback on the group home screen that opens GroupWallActivity for the current group, then
 * records a click behaviour event tagged with the group id.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.MiscUtil;
import com.alipay.mobile.group.view.widget.ClickCallback;

final class GroupWallEntryListener implements ClickCallback {
    final GroupHomeActivity activity;

    GroupWallEntryListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick() {
        // Rapid repeat clicks are ignored. The float view is hidden before the
        // wall opens with groupId as the communityId extra.
        if (!MiscUtil.isRapidClick()) {
            this.activity.floatView.setVisibility(View.GONE);
            Intent wallIntent = new Intent(this.activity, GroupWallActivity.class);
            wallIntent.putExtra("communityId", this.activity.groupId);
            // The wall is started through mMicroApplicationContext with mApp, not through the
            // activity's own startActivity.
            this.activity.mMicroApplicationContext.startActivity(this.activity.mApp, wallIntent);
            // The value is the same groupId that was passed as the communityId extra, so the event
            // and the opened wall name the same group.
            String communityId = this.activity.groupId;
            // Logging runs after navigation, and any failure here is caught and logged, so it
            // cannot undo the wall that was already started.
            try {
                Behavor behavor = new Behavor();
                // The seed id, user case id and behaviour pro are fixed strings passed as they
                // stand. Only the community_id param varies per click.
                behavor.setSeedID("a24.b83.c5920.d9421");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                behavor.addExtParam("community_id", communityId);
                LoggerFactory.getBehavorLogger().click(behavor);
            } catch (Throwable t) {
                LogCatUtil.error("TrackIntegrator", t);
            }
        }
    }
}
