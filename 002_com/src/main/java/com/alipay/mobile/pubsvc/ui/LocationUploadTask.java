/*
 * Requests the user's location for the current public account, then reposts itself on mainHandler
 * every 300000 ms, which is every five minutes.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class LocationUploadTask implements Runnable {
    final PPChatActivity activity;

    LocationUploadTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        // Every check must pass, including uploadGis on the account layout and location
        // permission. Once any check fails, nothing is reposted and the cycle stops.
        if (this.activity.mApp != null && !TextUtils.isEmpty(this.activity.publicParams.publicId)
                && this.activity.publicAccount != null && this.activity.publicAccount.mAccountLayoutInfo != null
                && this.activity.locationRequester != null && this.activity.publicAccount.mAccountLayoutInfo.uploadGis
                && LBSCommonUtil.hasLocationPermission()) {
            this.activity.locationRequester.requestLocation(PpChatUtils.getCurrentUserId(), this.activity.publicParams.publicId);
            this.activity.mainHandler.postDelayed(this, 300000);
        }
    }
}
