/*
 * Handles the private-letter button in the profile popup. When the flag is exactly "true", it
 * builds a session link from the target user and profile data, opens it and closes the popup;
 * otherwise it shows the given message as a toast. The click is tracked in both cases, except when
 * the flag is not "true" and the popup has no activity, which returns early without tracking.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobilecommunity.common.service.rpc.resp.QuerySimpleProfileResp;

final class PrivateLetterClickListener implements View.OnClickListener {
    /**
     * Compared against the string "true", so null or any other value takes the toast path.
     */
    final String sendLetterFlag;
    final QuerySimpleProfileResp profile;
    final String toastMessage;
    final ProfilePopupWindow popupWindow;

    PrivateLetterClickListener(ProfilePopupWindow popupWindow, String sendLetterFlag, QuerySimpleProfileResp profile, String toastMessage) {
        this.popupWindow = popupWindow;
        this.sendLetterFlag = sendLetterFlag;
        this.profile = profile;
        this.toastMessage = toastMessage;
    }

    public final void onClick(View v) {
        if ("true".equals(this.sendLetterFlag)) {
            // The title uses the letter_title resource as a format filled with the community name.
            // Only the user name is URI-encoded; the other values go in as they are.
            String url = String.format(
                    "alipays://platformapi/startapp?appId=20000816&tBizType=lifeClub&actionType=session&tToType=5&tUserId=%s&tLoginId=%s&tTemplateData={\"infoArea\":{\"logo\":\"%s\",\"type\":\"other\"},\"title\":\"%s\"}&tProfileSceneInfo={\"source\":\"by_circle_msg_to_profile\",\"sceneName\":\"%s\",\"mySceneName\":\"%s\",\"userSceneName\":\"%s\",\"sceneNameDesc\":\"%s\"}",
                    this.popupWindow.targetUserId, this.popupWindow.tag, this.profile.communityLogoId,
                    String.format(this.popupWindow.activity.getString(GroupStringIds.letter_title), new Object[]{this.profile.communityName}),
                    this.profile.communityName, this.profile.userSceneName, Uri.encode(this.popupWindow.userName),
                    this.popupWindow.activity.getString(GroupStringIds.group_nick_name));
            LogCatUtil.debug("ProfilePopupWindow", "private letter url=" + url);
            JumpUtil.startH5OrActivty(url);
            this.popupWindow.dismiss();
        } else if (this.popupWindow.activity != null) {
            // The toast needs a BaseActivity host and a non-empty message; otherwise this branch
            // shows nothing but still tracks the click.
            if ((this.popupWindow.activity instanceof BaseActivity) && !TextUtils.isEmpty(this.toastMessage)) {
                ((BaseActivity) this.popupWindow.activity).toast(this.toastMessage, 0);
            }
        } else {
            return;
        }
        GroupTracker.trackCommunityClick("a24.b3671.c8581.d15263", this.popupWindow.communityId);
    }
}
