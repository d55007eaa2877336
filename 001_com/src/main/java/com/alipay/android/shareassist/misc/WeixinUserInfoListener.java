/*
 * Handles the user-info reply in the Weixin flow by reading headimgurl from the JSON and passing
 * it to the request's listener on success; any error or empty value reports failure through
 * notifyFailure.
 */
package com.alipay.android.shareassist.misc;

import android.text.TextUtils;

import com.alipay.android.shareassist.api.WeiboApi.RequestListener;
import com.tencent.mm.sdk.platformtools.Log;

import org.json.JSONObject;

/**
 * the listener to get user pictures and info.
 */
final class WeixinUserInfoListener implements RequestListener {
    final WeixinApiRequest request;

    WeixinUserInfoListener(WeixinApiRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(Exception e) {
        this.request.notifyFailure();
    }

    @Override
    public final void onComplete(String res) {
        try {
            Log.b("WeixinApiRequest", "Response: ");
            JSONObject jsonResp = new JSONObject(res);
            // getString throws JSONException when the key is missing, as the JSONObject
            // constructor does for malformed text; the catch below then reaches notifyFailure.
            String picUrl = jsonResp.getString("headimgurl");
            if (!TextUtils.isEmpty(picUrl)) {
                Log.b("WeixinApiRequest", "Success! " + picUrl);
            } else {
                Log.b("WeixinApiRequest", "Failed to receive access token");
                this.request.notifyFailure();
                return;
            }

            if (this.request.listener != null) {
                request.listener.onSuccess(picUrl);
            }

            // Returning here keeps a successful reply from also reporting failure.
            return;
        } catch (Exception e) {
        }

        this.request.notifyFailure();
    }
}
