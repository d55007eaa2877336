/*
 * Opens a feed list filtered to the popup's user within its community, then closes the popup and
 * records the click.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.util.GroupTracker;

final class HisFeedClickListener implements View.OnClickListener {
    final ProfilePopupWindow popupWindow;

    HisFeedClickListener(ProfilePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public final void onClick(View v) {
        // Only the user name, which fills queryHint, is URI-encoded; the community id and user id
        // go in unchanged.
        String url = String.format(
                "alipays://platformapi/startapp?appId=20001003&target=community&homeType=global_home_list&needHistory=false&closeSuggest=true&startMultApp=YES&appClearTop=false&communityId=%s&user_id=%s&queryHint=%s",
                this.popupWindow.communityId, this.popupWindow.targetUserId, Uri.encode(this.popupWindow.userName));
        LogCatUtil.debug("ProfilePopupWindow", "his feed =" + url);
        JumpUtil.startH5OrActivty(url);
        this.popupWindow.dismiss();
        // Tracking runs after dismissal and uses the community id the popup still holds.
        GroupTracker.trackCommunityClick("a24.b3671.c8582.d15262", this.popupWindow.communityId);
    }
}
