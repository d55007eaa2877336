/*
 * Receives the outcome of one share request: success is broadcast on the event bus as
 * share_complete, and failure is only logged.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;
import com.alipay.mobile.scan.arplatform.Logger;

final class ShareActionCallback implements ShareActionListener {
   final int shareChannel;
   final ShareManager shareManager;

   ShareActionCallback(ShareManager manager, int channel) {
      this.shareManager = manager;
      this.shareChannel = channel;
   }

   public final void onComplete(int channel) {
      EventBusManager.getInstance().postByName("share_complete");
   }

   public final void onException(int channel, ShareException e) {
      // The logged channel is the one fixed at construction, not the channel argument passed to
      // this callback.
      Logger.e("ShareManager", new StringBuilder().append("failed to share to channel: ").append(this.shareChannel).toString(), e);
   }
}
