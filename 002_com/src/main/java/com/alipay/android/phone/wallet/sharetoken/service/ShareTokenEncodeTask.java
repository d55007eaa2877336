/*
 * Runs one share-token encode round trip. It fills gaps in ShareTokenData from bizInfo, builds the
 * RPC request with an MD5 of the content as bizLinkedId, and calls the encode RPC on the current
 * thread. When the call returns or throws, DismissProgressTask reads this task's activity field
 * and hides its progress dialog on the UI thread. On success, the token is wrapped in guide text
 * or caller-supplied surrounding content, copied to the clipboard, and SendShareTokenActivity is
 * started. The callback gets onSuccess(2000, memo) or onFailed(2001, memo).
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.ui.SendShareTokenActivity;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilecodec.service.shakecode.ShareCodeRpcService;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeDataPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbRequestPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbResultPB;

final class ShareTokenEncodeTask implements Runnable {
    final ShareCodeRpcService rpcService;
    final ShareTokenService.ShareTokenCallback callback;
    final ShareTokenServiceImpl serviceImpl;
    final ShareTokenData data;
    final Activity activity;

    ShareTokenEncodeTask(ShareTokenServiceImpl serviceImpl, ShareTokenData shareTokenData, Activity activity, ShareCodeRpcService shareCodeRpcService, ShareTokenService.ShareTokenCallback shareTokenCallback) {
        this.serviceImpl = serviceImpl;
        this.data = shareTokenData;
        this.activity = activity;
        this.rpcService = shareCodeRpcService;
        this.callback = shareTokenCallback;
    }

    public final void run() {
        // The status passed to onFailed on every failure path; success reports 2000.
        int resultStatus = 2001;
        ShareCodeEncodePbRequestPB encodePbRequestPB = new ShareCodeEncodePbRequestPB();
        encodePbRequestPB.needCRC = true;
        // Empty desc, title and icon are filled from the bizInfo keys desc, title and iconURL.
        // This writes into the caller's data object, and it runs before the MD5 so the hash covers
        // the filled values.
        if (this.data.bizInfo != null) {
            if (TextUtils.isEmpty(this.data.desc)) {
                this.data.desc = (String) this.data.bizInfo.get("desc");
            }
            if (TextUtils.isEmpty(this.data.title)) {
                this.data.title = (String) this.data.bizInfo.get("title");
            }
            if (TextUtils.isEmpty(this.data.icon)) {
                this.data.icon = (String) this.data.bizInfo.get("iconURL");
            }
        }
        ShareCodeDataPB shareCodeDataPB = new ShareCodeDataPB();
        // Plain string concatenation, so a null field enters the hash as "null"; the hash uses the
        // raw desc and title, not the emoji-converted ones.
        String md5 = this.serviceImpl.getMd5(this.data.bizType + this.data.btn1 + this.data.btn1A + this.data.btn2 + this.data.btn2A + this.data.desc + this.data.icon + this.data.title);
        shareCodeDataPB.btn1 = this.data.btn1;
        shareCodeDataPB.btn1A = this.data.btn1A;
        shareCodeDataPB.btn2 = this.data.btn2;
        shareCodeDataPB.btn2A = this.data.btn2A;
        shareCodeDataPB.desc = EmojiUtil.utf2ubb(this.activity, this.data.desc);
        shareCodeDataPB.icon = this.data.icon;
        shareCodeDataPB.title = EmojiUtil.utf2ubb(this.activity, this.data.title);
        encodePbRequestPB.shareChannel = this.data.shareTokenChannel.shareChannel;
        // For the Both channel, a channelId in bizInfo replaces the request channel and the data's
        // channel; getNumByChannel later reads the replaced channel.
        if (this.data.shareTokenChannel == ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth && this.data.bizInfo != null && this.data.bizInfo.containsKey("channelId")) {
            encodePbRequestPB.shareChannel = String.valueOf(this.data.bizInfo.get("channelId"));
            this.data.shareTokenChannel = ShareTokenService.ShareTokenChannel.getShareTokenChannelByName(encodePbRequestPB.shareChannel);
        }
        // Missing biz type defaults to COMMON_SHARE.
        encodePbRequestPB.bizType = TextUtils.isEmpty(this.data.bizType) ? "COMMON_SHARE" : this.data.bizType;
        encodePbRequestPB.bizLinkedId = md5;
        encodePbRequestPB.shareCodeData = shareCodeDataPB;
        ShareCodeEncodePbResultPB encodePbResultPB;
        String memo;
        try {
            // The RPC blocks the current thread; on a throw, the dialog is dismissed and the
            // callback told with an empty memo before the throwable is rethrown.
            encodePbResultPB = this.rpcService.encode(encodePbRequestPB);
        } catch (Throwable th) {
            if (this.activity != null && (this.activity instanceof ActivityResponsable)) {
                this.activity.runOnUiThread(new DismissProgressTask(this));
            }
            if (this.callback != null) {
                this.callback.onFailed(resultStatus, "");
            }
            throw th;
        }
        // Dismissal runs only for ActivityResponsable activities because DismissProgressTask casts
        // to that type.
        if (this.activity != null && (this.activity instanceof ActivityResponsable)) {
            this.activity.runOnUiThread(new DismissProgressTask(this));
        }
        // A null result reports an empty memo; an unsuccessful result reports its own memo.
        if (encodePbResultPB == null || !encodePbResultPB.success) {
            if (this.callback != null) {
                ShareTokenService.ShareTokenCallback shareTokenCallback = this.callback;
                if (encodePbResultPB == null) {
                    memo = "";
                } else {
                    memo = encodePbResultPB.memo;
                }
                shareTokenCallback.onFailed(resultStatus, memo);
            }
        } else {
            // memo is reused here as the accumulator for the optional prefix.
            memo = "";
            String token = encodePbResultPB.token;
            String sb;
            // Without preContent or endContent, the text is guideStr1 + token + guideStr2;
            // otherwise it is preContent + token + endContent, with a missing part left out.
            // Example: preContent "Open " and token "ab12CD34xY" with no endContent give "Open
            // ab12CD34xY".
            if (this.data.bizInfo == null || !(this.data.bizInfo.containsKey("preContent") || this.data.bizInfo.containsKey("endContent"))) {
                String guideStr1 = encodePbResultPB.guideStr1;
                sb = guideStr1 + token;
                sb += encodePbResultPB.guideStr2;
            } else {
                if (this.data.bizInfo.containsKey("preContent")) {
                    memo = memo + String.valueOf(this.data.bizInfo.get("preContent"));
                }
                sb = memo + token;
                if (this.data.bizInfo.containsKey("endContent")) {
                    sb += String.valueOf(this.data.bizInfo.get("endContent"));
                }
            }
            this.serviceImpl.getCheckConfig();
            // Text over the length limit is neither copied nor shown, and a failed clipboard write
            // only logs; in both cases onSuccess is still called below.
            if (!this.serviceImpl.beyondMaxLength(sb)) {
                if (!ClipBoardHelper.setClipboardText(sb)) {
                    ShareTokenLog.debug5("ShareTokenServiceImpl", "writeToClip return false");
                } else {
                    // The share screen gets the full text and the raw token separately, plus the
                    // title, biz type and the channel as a number.
                    Intent intent = new Intent();
                    intent.putExtra("extra_share_title", this.data.shareTitle);
                    intent.putExtra("extra_share_content", sb);
                    intent.putExtra("extra_share_token", encodePbResultPB.token);
                    intent.putExtra("extra_share_biztype", this.data.bizType);
                    intent.putExtra("channel", this.serviceImpl.getNumByChannel(this.data.shareTokenChannel));
                    ShareTokenUtil.startActivity(SendShareTokenActivity.class, intent);
                }
            }
            // Runs for every successful RPC result, whether or not the share screen was opened.
            if (this.callback != null) {
                this.callback.onSuccess(2000, encodePbResultPB.memo);
            }
        }
    }
}
