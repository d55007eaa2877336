/*
 * Builds a share-code encode request from a ShareTokenData, sends it through the RPC service on
 * whatever thread runs this task, and turns the returned token into share text. After the RPC call
 * returns or throws, a DismissDialogTask is posted to the activity's UI thread to hide the
 * progress dialog. On success the text is length-checked, copied to the clipboard and shown in
 * SendShareTokenActivity, and the callback gets code 2000. On failure it gets code 2001. The
 * activity and the callback may each be null, and each is then skipped.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.ui.SendShareTokenActivity;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobilecodec.service.shakecode.ShareCodeRpcService;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeDataPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbRequestPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbResultPB;

final class ShareTokenTask implements Runnable {
    final Activity activity;
    final ShareTokenService.ShareTokenCallback callback;
    final ShareCodeRpcService rpcService;
    final ShareTokenServiceImpl serviceImpl;
    final ShareTokenData shareData;

    ShareTokenTask(ShareTokenServiceImpl shareTokenServiceImpl, ShareTokenData shareTokenData, ShareCodeRpcService shareCodeRpcService, Activity activity, ShareTokenService.ShareTokenCallback shareTokenCallback) {
        this.serviceImpl = shareTokenServiceImpl;
        this.shareData = shareTokenData;
        this.rpcService = shareCodeRpcService;
        this.activity = activity;
        this.callback = shareTokenCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        String preToken;
        String endToken;
        String str2;
        ShareCodeEncodePbRequestPB shareCodeEncodePbRequest = new ShareCodeEncodePbRequestPB();
        ShareCodeDataPB shareCodeData = new ShareCodeDataPB();
        // The link id is the getMd5 digest of the eight content fields, joined in this fixed order
        // with no separator, so reordering the fields changes the id. A null field is joined as
        // the text null.
        String strMd5 = this.serviceImpl.getMd5(this.shareData.bizType + this.shareData.btn1 + this.shareData.btn1A + this.shareData.btn2 + this.shareData.btn2A + this.shareData.desc + this.shareData.icon + this.shareData.title);
        shareCodeData.btn1 = this.shareData.btn1;
        shareCodeData.btn1A = this.shareData.btn1A;
        shareCodeData.btn2 = this.shareData.btn2;
        shareCodeData.btn2A = this.shareData.btn2A;
        shareCodeData.desc = this.shareData.desc;
        shareCodeData.icon = this.shareData.icon;
        shareCodeData.title = this.shareData.title;
        // An empty or null bizType becomes COMMON_SHARE in the request only; the digest above
        // still uses the raw value.
        if (TextUtils.isEmpty(this.shareData.bizType)) {
            str = "COMMON_SHARE";
        } else {
            str = this.shareData.bizType;
        }
        shareCodeEncodePbRequest.bizType = str;
        shareCodeEncodePbRequest.bizLinkedId = strMd5;
        shareCodeEncodePbRequest.shareCodeData = shareCodeData;
        ShareCodeEncodePbResultPB shareCodeEncodePbResultEncode = null;
        try {
            shareCodeEncodePbResultEncode = this.rpcService.encode(shareCodeEncodePbRequest);
        } catch (Throwable e1) {
            if (this.activity != null) {
                this.activity.runOnUiThread(new DismissDialogTask(this));
            }
            if (this.callback != null) {
                this.callback.onFailed(2001, "");
            }
            throw e1;
        }
        if (this.activity != null) {
            this.activity.runOnUiThread(new DismissDialogTask(this));
        }
        // A null result and a result with success false both report 2001; only a non-null result
        // supplies its memo as the message.
        if (shareCodeEncodePbResultEncode == null || !shareCodeEncodePbResultEncode.success) {
            if (this.callback != null) {
                ShareTokenService.ShareTokenCallback shareTokenCallback = this.callback;
                if (shareCodeEncodePbResultEncode == null) {
                    str2 = "";
                } else {
                    str2 = shareCodeEncodePbResultEncode.memo;
                }
                shareTokenCallback.onFailed(2001, str2);
            }
        } else {
            String token = shareCodeEncodePbResultEncode.token;
            // Custom wrapping is used only when bizInfo holds both preContent and endContent;
            // otherwise the server's guideStr1 and guideStr2 surround the token. For example,
            // guideStr1 A, token T and guideStr2 B give A + getVerifiedToken(T) + B.
            if (this.shareData.bizInfo == null || !this.shareData.bizInfo.containsKey("preContent") || !this.shareData.bizInfo.containsKey("endContent")) {
                str = shareCodeEncodePbResultEncode.guideStr1;
                preToken = str + this.serviceImpl.getVerifiedToken(token);
                endToken = preToken + shareCodeEncodePbResultEncode.guideStr2;
            } else {
                // String.valueOf turns a key mapped to null into the text null.
                preToken = String.valueOf(this.shareData.bizInfo.get("preContent"));
                endToken = preToken + this.serviceImpl.getVerifiedToken(token) + String.valueOf(this.shareData.bizInfo.get("endContent"));
            }
            this.serviceImpl.getCheckConfig();
            // Text over the length limit is neither copied nor shown, yet the callback below still
            // reports success.
            if (!this.serviceImpl.beyondMaxLength(endToken)) {
                // The send screen opens only after the clipboard copy succeeds; a failed copy is
                // only logged.
                if (!ClipboardHelper.copyToClipboard(endToken)) {
                    TraceLogger2.logDebug("ShareTokenServiceImpl", "writeToClip return false");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("extra_share_title", this.shareData.shareTitle);
                    intent.putExtra("extra_share_content", endToken);
                    // The screen gets the full wrapped text for display and the raw server token
                    // for storage.
                    intent.putExtra("extra_share_token", token);
                    ShareTokenUtil.startActivity(SendShareTokenActivity.class, intent);
                }
            }
            if (this.callback != null) {
                this.callback.onSuccess(2000, shareCodeEncodePbResultEncode.memo);
            }
        }
    }
}
