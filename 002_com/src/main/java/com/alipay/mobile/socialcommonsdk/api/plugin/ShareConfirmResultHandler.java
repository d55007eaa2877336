/*
 * Reports the outcome of a share confirmation to the H5 page as the action cancel or confirm,
 * adding the text the user typed when there is any.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.service.SocialSdkShareService.ShareResultHandler;

final class ShareConfirmResultHandler implements ShareResultHandler {

    final H5BridgeContext context;

    ShareConfirmResultHandler(final SocialH5ChatPlugin plugin, final H5BridgeContext context) {
        this.context = context;
    }

    @Override
    public void onShareCanceled(final Bundle bundle) {
        final JSONObject result = new JSONObject();
        result.put("action", "cancel");
        this.context.sendBridgeResult(result);
    }

    @Override
    public void onShareSucceed(final Bundle b) {
        final JSONObject result = new JSONObject();
        result.put("action", "confirm");
        // userInput comes from the bundle's extra key and is added only when non-empty, so a
        // confirm with no typed text sends just the action.
        if (!TextUtils.isEmpty(b.getString("extra"))) {
            result.put("userInput", b.getString("extra"));
        }
        this.context.sendBridgeResult(result);
    }

	@Override
	public boolean onTargetSelected(Activity activity, Bundle params) {
		return false;
	}

}
