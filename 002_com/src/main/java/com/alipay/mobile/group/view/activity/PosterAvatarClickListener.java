/*
 * Handles a tap on the poster avatar by opening the current user's profile. When the profile
 * feature is on, it shows a ProfilePopupWindow and stops there. Otherwise it builds a profile deep
 * link with the userId, the loginId and, if present, the URL-encoded avatar as iconUrl, then
 * starts it through JumpUtil.
 */
package com.alipay.mobile.group.view.activity;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.util.GroupUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 点击发布者的头像
 */
final class PosterAvatarClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;

    PosterAvatarClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View anchor) {
        // Without a current user nothing is opened; the tap is only logged.
        if (activity.currentUser == null) {
            LogCatLog.e("GroupHomeActivity", "点击发布者头像 userInfo null");
            return;
        }
        try {
            if (GroupUtil.isProfileEnabled()) {
                // The popup receives the group id, the nickname and the user's avatar, id and
                // logon id.
                ProfilePopupWindow profilePopupWindow = new ProfilePopupWindow(activity, activity.groupId, activity.nickName, activity.currentUser.getUserAvatar(), activity.currentUser.getUserId(), activity.currentUser.getLogonId());
                // 真正去加载数据展示profile
                profilePopupWindow.loadProfile();
                return;
            }
            String encodeIconUrl = null;
            if(!TextUtils.isEmpty(activity.currentUser.getUserAvatar())){
                try {
                    // UTF-8 URL encoding keeps the avatar URL as a single query value even if it
                    // holds its own separators; for example "a?x=1&y" becomes "a%3Fx%3D1%26y".
                    encodeIconUrl = URLEncoder.encode(activity.currentUser.getUserAvatar(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e("GroupHomeActivity", "圈子首页发布者头像跳转个人主页 encode error");
                }
            }
            StringBuilder builder = new StringBuilder("alipays://platformapi/startapp?appId=20000186&actionType=profile&source=by_circle_common&userId=")
                    .append(activity.currentUser.getUserId())
                    .append("&loginId=")
                    .append(activity.currentUser.getLogonId());
            // An empty avatar or a failed encoding leaves encodeIconUrl empty, so the iconUrl
            // parameter is left out entirely.
            String iconUrlAppend = TextUtils.isEmpty(encodeIconUrl) ? "" : ("&iconUrl=" + encodeIconUrl);
            builder.append(iconUrlAppend);
            // Only ActivityNotFoundException from the jump is caught; other exceptions propagate.
            JumpUtil.startActivity(builder.toString());
        } catch (ActivityNotFoundException e) {
            LogCatLog.e("GroupHomeActivity", e);
        }
    }
};
