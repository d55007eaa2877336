/*
 * Forwards comment text typed in the social comment widget to the web page. The plugin attaches it
 * to the widget, and it keeps the bridge context it was given there, so each send goes back
 * through that same bridge.
 */
package com.alipay.mobile.pubsvc.life.view.webview;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.AUCommentWidgets.SendCommentCallback;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * 用户在社交评论输入框发送评论后的回调
 */
final class CommentSendCallback implements SendCommentCallback {
	final H5LifeCommentPlugin plugin;
	final H5BridgeContext context;

	CommentSendCallback(H5LifeCommentPlugin socialPublishPlugin,
		H5BridgeContext context) {
		this.plugin = socialPublishPlugin;
		this.context = context;
	}

	public final void onSendClick(String textContent) {
		LogCatUtil.debug("PP_H5LifeCommentPlugin", "onSentClick, text content is: " + textContent);
		JSONObject text = new JSONObject();
		text.put("text", textContent);
		JSONObject param = new JSONObject();
		param.put("data", text);
		// The page gets a "socialCommentSend" event whose payload nests the text, e.g. "hi"
		// becomes {"data":{"text":"hi"}}.
		context.sendToWeb("socialCommentSend", param, null);
	}
}
