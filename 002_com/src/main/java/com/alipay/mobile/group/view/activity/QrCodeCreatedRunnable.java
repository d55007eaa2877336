/*
 * Carries a CommunityCreateQrCodeResp to the QR code activity as a deferred task.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

final class QrCodeCreatedRunnable implements Runnable {
    final GroupQrCodeActivity_ activity;
    final CommunityCreateQrCodeResp resp;

    QrCodeCreatedRunnable(final GroupQrCodeActivity_ groupQrCodeActivity_,
            final CommunityCreateQrCodeResp communityCreateQrCodeResp) {
        this.activity = groupQrCodeActivity_;
        this.resp = communityCreateQrCodeResp;
    }

    public final void run() {
        // If the activity is finishing by run time the response is dropped; otherwise it is handed
        // unchanged to callSuperOnQrCodeCreated.
        if (!activity.isFinishing()) {
            GroupQrCodeActivity_.callSuperOnQrCodeCreated(activity, resp);
        }
    }
}
