/*
 * Reports share results for one dialog session, keyed by the bizName and share URL captured when
 * callShareService registered it. On success, shareFrom TMLIFE_HOME gets a home-share report, and
 * every other source gets a channel report plus a success report. On failure it logs the error and
 * sends only the channel report. Channel names come from getShareChannelName and are empty for
 * unknown types.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.common.share.CommonShareActionListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

   final class ShareActionCallback implements CommonShareActionListener {
       final String shareFrom;
       final String shareUrl;

       ShareActionCallback(String shareFrom, String shareUrl) {
           this.shareFrom = shareFrom;
           this.shareUrl = shareUrl;
       }

       @Override
       public final void onComplete(int shareType) {
            LoggerFactory.getTraceLogger().debug(OfficialAccountShare.TAG, "share success, shareType = " + shareType);
            String category = OfficialAccountShare.getShareChannelName(shareType);
            if (TextUtils.equals("TMLIFE_HOME", this.shareFrom)) {
                // The home report uses the raw type number, not the channel name.
                ChannelTracker.reportHomeShare(String.valueOf(shareType), this.shareUrl);
            } else {
                ChannelTracker.reportShareChannel(this.shareUrl, category);
                ChannelTracker.reportShareSuccess(this.shareUrl, category);
            }
       }

       @Override
       public final void onException(int shareType, ShareException shareException) {
            LoggerFactory.getTraceLogger().error(OfficialAccountShare.TAG, "share failure, shareType = " + shareType + "   Exception  " + shareException.getMessage());
            String category = OfficialAccountShare.getShareChannelName(shareType);
            ChannelTracker.reportShareChannel(this.shareUrl, category);
       }
   }
