/*
 * Handles the feed button when the popup shows the signed-in user's own profile. It builds a deep
 * link from the popup's fields, logs it, opens it, dismisses the popup and records a click event.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.util.GroupTracker;

final class FeedClickListener implements View.OnClickListener {
    final ProfilePopupWindow popup;
    
    FeedClickListener(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    public final void onClick(View v) {
        // String.format fills the three %s slots in order with community id, target user id and
        // user name; a null field is written as the text null.
        String hisFeedUrl = String.format( 
                "alipays://platformapi/startapp?appId=20001003&target=community&homeType=global_home_list&needHistory=false&closeSuggest=true&startMultApp=YES&appClearTop=false&communityId=%s&user_id=%s&queryHint=%s",
                popup.communityId,popup.targetUserId,popup.userName);
        LogCatUtil.debug("ProfilePopupWindow", "his feed ="+hisFeedUrl);
        JumpUtil.startH5OrActivty(hisFeedUrl);
        popup.dismiss();
        GroupTracker.trackCommunityClick("a24.b3671.c8582.d15262", popup.communityId);
    }
}
