/*
 * Finishes sharing a feed after an RPC that returns a result for it. The constructor captures
 * everything the final share needs: the content, the channel id and name, the share type, the
 * target, and the activity used for toasts. On success with a non-empty result target, it sets the
 * content's URL from the result and shares silently through that channel's share service. A null
 * result, an empty target or an RPC failure shows the share-failed toast instead.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;

public final class ShareFeedCallback extends RpcCallback2
{
  final ShareContent shareContent;
  final String shareChannelId;
  final String shareChannelName;
  final int shareType;
  final String shareTarget;
  final GroupFeedDetailActivity feedDetailActivity;
  final GroupFeedDetailPresenter presenter;

  /**
   * The strings arrive in order as channel id, channel name and share target. The int is the share
   * type later passed to silentShare.
   */
  public ShareFeedCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter, ShareContent paramShareContent, String paramString1, String paramString2, int paramInt, String paramString3, GroupFeedDetailActivity paramGroupFeedDetailActivity)
  {
    this.presenter = paramGroupFeedDetailPresenter;
    this.shareContent = paramShareContent;
    this.shareChannelId = paramString1;
    this.shareChannelName = paramString2;
    this.shareType = paramInt;
    this.shareTarget = paramString3;
    this.feedDetailActivity = paramGroupFeedDetailActivity;
  }

  @Override
  public final void onFail(Object object)
  {
    ResponsePB responsePB = (ResponsePB)object;
    super.onFail(responsePB);
    // Runs after base failure handling and shows the same toast as the empty-result case on
    // success.
    Toast.makeText(this.feedDetailActivity, this.feedDetailActivity.getResources().getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(Object object)
  {
    ResponsePB responsePB = (ResponsePB)object;
    // TextUtils.isEmpty treats a null target and an empty target alike, and the result null check
    // must come first to avoid dereferencing it.
    if ((responsePB.result == null) || (TextUtils.isEmpty(responsePB.result.target)))
    {
      Toast.makeText(this.feedDetailActivity, this.feedDetailActivity.getResources().getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
      return;
    }
    // The captured ShareContent is changed in place, so the URL is set before it is shared.
    this.shareContent.setUrl(responsePB.result.url);
    // The share service is looked up on each call from the stored channel id and name, then shares
    // with the stored type and target.
    ShareUtils2.getInstance().getShareService(this.shareChannelId, this.shareChannelName).silentShare(this.shareContent, this.shareType, this.shareTarget);
  }
}
