/*
 * Reports a share outcome to a ShareActionListener under code 1024. onShareCanceled sends
 * onException with a ShareException built from 1001, and onShareSucceed sends onComplete. Both
 * callbacks do nothing when the listener is null, and onTargetSelected always returns false.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkShareService.ShareResultHandler;

final class PassShareResultCallback implements ShareResultHandler {
    final SocialSdkChatServiceImpl chatService;
    final ShareActionListener listener;

    PassShareResultCallback(SocialSdkChatServiceImpl socialSdkChatServiceImpl, ShareActionListener shareActionListener) {
        this.chatService = socialSdkChatServiceImpl;
        this.listener = shareActionListener;
    }

    /**
     * The activity and bundle are ignored; no target selection is ever consumed here.
     */
    public final boolean onTargetSelected(Activity activity, Bundle bundle) {
        return false;
    }

    public final void onShareCanceled(Bundle bundle) {
        // A null listener skips the log as well as the report.
        if (this.listener != null) {
            SocialLogger.info("SocialSdk_Sdk", "mPassShare callback cancel");
            // Same as FeedShareResultCallback, but under code 1024.
            this.listener.onException(1024, new ShareException(1001));
        }
    }

    public final void onShareSucceed(Bundle bundle) {
        // The result bundle is not read; only the fixed code reaches the listener.
        if (this.listener != null) {
            SocialLogger.info("SocialSdk_Sdk", "mPassShare callback succeed");
            this.listener.onComplete(1024);
        }
    }
}
