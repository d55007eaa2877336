/*
 * Reacts to the outcome of sharing an avatar-change suggestion. A cancel does nothing, and target
 * selection returns false. On success, a non-friend is reminded through a background
 * HeadImgRemindTask. For a friend, the handler builds a web-page card with a configurable icon and
 * a link back to this profile, sends it as a chat message, toasts success, hides the share button
 * on the UI thread and sets the same per-pair preference flag that the RPC path sets.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.WebPageMediaInfo;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.alipay.android.phone.wallet.profileapp.ResString;

public final class ShareResultHandler
  implements SocialSdkShareService.ShareResultHandler
{
  final ProfilePageBinder activity;

  public ShareResultHandler(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  public final void onShareCanceled(Bundle bundle)
  {
  }

  public final void onShareSucceed(Bundle bundle)
  {
    // Non-friends get the reminder through the RPC; friends get a chat card.
    if (!this.activity.activity.account.isMyFriend())
    {
      BackgroundExecutor.execute(new HeadImgRemindTask(this));
      return;
    }
    ProfilePageBinder binder = this.activity;
    WebPageMediaInfo mediaInfo = new WebPageMediaInfo();
    mediaInfo.setTitle(binder.activity.getString(ResString.recommend_change_head_tip));
    mediaInfo.setDesc(binder.activity.getString(ResString.recommend_change_head_tip_desc));
    // The icon address is read from remote config under PROFILE_SET_AVATAR_CARD_ICON, with the
    // built-in image address passed as the default.
    String iconUrl = SocialConfigManager.getInstance().getString("PROFILE_SET_AVATAR_CARD_ICON", "https://tfsimg.alipay.com/images/partner/T1KC4uXbXeXXXXXXXX_160X160");
    SocialLogger.info("pfap_SCM", "PROFILE_SET_AVATAR_CARD_ICON : " + iconUrl);
    mediaInfo.setImage(iconUrl);
    // The preview text puts a link marker in front of the card title, and the card's link opens
    // the profile for the same user id and login id.
    MessageFactory.createCommonMessage(binder.activity.account.userId, "1", "1001", mediaInfo, "[链接]" + mediaInfo.getTitle(), "alipays://platformapi/startapp?appId=20000253&actionType=profile&userId=" + binder.activity.account.userId + "&loginId=" + binder.activity.account.getLoginId() + "&appClearTop=false", "profile_set");
    this.activity.activity.toast(this.activity.activity.getString(ResString.recommend_success), 0);
    this.activity.activity.runOnUiThread(new HideRecommendViewTask(this));
    SocialPreferenceManager.putBoolean(0, "recommendChnageHead:" + this.activity.activity.account.userId + "-" + BaseHelperUtil.obtainUserId(), true);
  }

  public final boolean onTargetSelected(Activity targetActivity, Bundle bundle)
  {
    return false;
  }
}
