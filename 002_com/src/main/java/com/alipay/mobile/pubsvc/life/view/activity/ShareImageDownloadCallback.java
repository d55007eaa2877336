/*
 * Image download callback for sharing an account, holding the activity only weakly so a pending
 * download does not keep it alive. Only onError acts: it shares to all platforms with the avatar
 * currently shown, the share title given at construction and the summaries and links from
 * officialAccountShareInfo. onSucc and onProcess only log.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.lang.ref.WeakReference;

public final class ShareImageDownloadCallback
  implements APImageDownLoadCallback
{
  private final WeakReference activityRef;
  private final String shareTitle;

  ShareImageDownloadCallback(LifeSettingActivity paramLifeSettingActivity, String paramString)
  {
    // Through the weak reference, get may return null once the activity is collected, which
    // onError checks before using it.
    this.activityRef = new WeakReference(paramLifeSettingActivity);
    this.shareTitle = paramString;
  }

  public final void onError(APImageDownloadRsp paramAPImageDownloadRsp, Exception paramException)
  {
    LifeSettingActivity localLifeSettingActivity = (LifeSettingActivity)this.activityRef.get();
    if (localLifeSettingActivity == null)
    {
      // With no activity nothing is shared; the call only logs.
      LoggerFactory.getTraceLogger().debug("PP_LifeSettingActivity", "onError: activity have been destroy.");
    }
    else
    {
      // Share with the image currently shown instead of the downloaded one
      byte[] arrayOfByte = FollowAccountUtil.drawableToBytes(localLifeSettingActivity.avatarView.getDrawable());
      // accountResult and its officialAccountShareInfo are read without null checks, so they must
      // be set before the download starts; without lifeAccountSetInfo no avatar is shared.
      OfficialAccountShare.shareToAllPlatforms(localLifeSettingActivity, localLifeSettingActivity.publicId, localLifeSettingActivity.publicName, this.shareTitle, localLifeSettingActivity.accountResult.officialAccountShareInfo.summaryMap, localLifeSettingActivity.accountResult.officialAccountShareInfo.shortLinkMap, localLifeSettingActivity.accountResult.officialAccountShareInfo.longLinkMap, arrayOfByte, null, localLifeSettingActivity.accountResult.officialAccountShareInfo.mediumIconPath, localLifeSettingActivity.accountResult.lifeAccountSetInfo != null ? PubSvcUtil.fillDefaultPixelWidth(localLifeSettingActivity.accountResult.lifeAccountSetInfo.avatar) : null, "PublicPlatform_detail");
    }
  }

  /**
   * Progress updates are logged without the path or percentage.
   */
  public final void onProcess(String paramString, int paramInt)
  {
    LoggerFactory.getTraceLogger().debug("PP_LifeSettingActivity", "onProcess: ");
  }

  public final void onSucc(APImageDownloadRsp paramAPImageDownloadRsp)
  {
    LoggerFactory.getTraceLogger().debug("PP_LifeSettingActivity", "onSucc: ");
  }
}
