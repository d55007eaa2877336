/*
 * Reports the outcome of an add-friend request back to the H5 page that started it. The
 * constructor stores the expected uid and the bridge context. When addFriendButtonCallBack is
 * called, it compares the reported uid with the stored one and sends a bridge result in either
 * case.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AddFriendResultCallback implements AddFriendVerifyCallBack {

    final H5BridgeContext context;
    final String          uid;

    AddFriendResultCallback(final SocialH5ContactPlugin plugin, final String uid,
                            final H5BridgeContext context) {
        this.uid = uid;
        this.context = context;
    }

    @Override
    public void addFriendButtonCallBack(final String uid, final int resultCode, Bundle bundle) {
        final JSONObject result = new JSONObject();
        // A null bundle is replaced with an empty one, so the errorMessage lookup below yields
        // null instead of throwing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // If the uid differs from the one the request was made for, the reply is isSuccess false
        // with no errorMessage.
        if (uid.equals(this.uid)) {
            boolean success = false;
            // Result codes 5, 4 and 2 count as success; any other code, such as 3, leaves success
            // false.
            switch (resultCode) {
                case 5:
                case 4:
                case 2:
                    success = true;
                    break;
                default:
                    break;

            }

            result.put("isSuccess", success);
            result.put("errorMessage", bundle.getString("errorMessage"));
            this.context.sendBridgeResult(result);
        } else {
            SocialLogger.error("cm", "h5加好友接口,addFriend 前后uid不一致");
            result.put("isSuccess", false);
            this.context.sendBridgeResult(result);
        }
    }

}
