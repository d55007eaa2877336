/*
 * Turns share callbacks into one bridge result for the calling H5 page. A cancel forwards the code
 * and description from the bundle; a success sends the fixed code 100 with a fixed description.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.service.SocialSdkShareService.ShareResultHandler;

final class ChatShareResultHandler implements ShareResultHandler {

    final H5BridgeContext context;

    ChatShareResultHandler(final SocialH5ChatPlugin plugin, final H5BridgeContext context) {
        this.context = context;
    }

    @Override
    public void onShareCanceled(final Bundle bundle) {
        final JSONObject result = new JSONObject();
        // getInt yields 0 when the bundle has no resultCode.
        result.put("resultCode", bundle.getInt("resultCode"));
        result.put("resultDesc", bundle.getString("resultDesc"));
        this.context.sendBridgeResult(result);
    }

    @Override
    public void onShareSucceed(final Bundle b) {
        final JSONObject result = new JSONObject();
        result.put("resultCode", 100);
        result.put("resultDesc", "发送成功");
        this.context.sendBridgeResult(result);
    }

	/**
	 * Always returns false and does nothing with the chosen target.
	 */
	@Override
	public boolean onTargetSelected(Activity activity, Bundle params) {
		return false;
	}

}
