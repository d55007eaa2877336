/*
 * Share listener that, once a share completes on a channel, records it with
 * GroupWallModel.shareFeed and GroupTracker, using the action and source ids that
 * ShareUtils2.getShareService passes in.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;
import com.alipay.mobile.group.proguard.community.GroupWallModel;

final class ShareCallback implements ShareActionListener {
   final String actionId;
   final String sourceId;
   final ShareUtils2 shareUtils;

   ShareCallback(ShareUtils2 shareUtils, String actionId, String sourceId) {
      this.shareUtils = shareUtils;
      this.actionId = actionId;
      this.sourceId = sourceId;
   }

   public final void onComplete(int channel) {
      GroupWallModel.getInstance().shareFeed(this.actionId, this.sourceId, channel);
      GroupTracker.trackClickWithUser(this.sourceId, this.actionId, channel);
   }

   /**
    * Failed shares are neither recorded nor tracked.
    */
   public final void onException(int channel, ShareException exception) {
   }
}
