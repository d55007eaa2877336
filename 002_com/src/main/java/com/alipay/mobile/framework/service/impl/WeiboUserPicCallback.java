/*
 * Parses the Weibo user JSON fetched by getWeiboUserPic and reports one picture URL. Type 1 picks
 * profile_image_url, 2 avatar_large, 3 avatar_hd, and any other value avatar_large. A request
 * error, unparsable JSON, a missing key or an empty value each end in onFail.
 */
package com.alipay.mobile.framework.service.impl;

import android.text.TextUtils;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;

import org.json.JSONObject;

final class WeiboUserPicCallback implements WeiboApi.RequestListener {
    final int picType;
    final GetWeiboUserPicListener listener;
    final ShareServiceImpl shareService;

    WeiboUserPicCallback(ShareServiceImpl shareService, int picType, GetWeiboUserPicListener listener) {
        this.shareService = shareService;
        this.picType = picType;
        this.listener = listener;
    }

    public final void onError(Exception e) {
        this.listener.onFail();
    }

    public final void onComplete(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Read first as the default; getString throws on an absent key, so a response without
            // avatar_large fails even for types 1 and 3.
            String userPic = object.getString("avatar_large");
            switch (this.picType) {
                case 1:
                    userPic = object.getString("profile_image_url");
                    break;
                case 2:
                    userPic = object.getString("avatar_large");
                    break;
                case 3:
                    userPic = object.getString("avatar_hd");
                    break;
            }
            if (!TextUtils.isEmpty(userPic)) {
                this.listener.onSuccess(userPic);
            } else {
                this.listener.onFail();
            }
        } catch (Exception e) {
            this.listener.onFail();
        }
    }
}
