/*
 * Sends the result of a contact selection step back to the H5 page. handleNextOperation answers a
 * go-back with an empty object. Otherwise it reports the selected type, the chosen persons or
 * group id, and the stranger-related options from the next action.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * 回调结果，H5走接受回调
 */
final class ContactNextOperationCallback implements NextOpWithActionCallback {

	final H5BridgeContext context;

	ContactNextOperationCallback(final SocialH5ContactPlugin plugin,
			final H5BridgeContext context) {
		this.context = context;
	}

	@Override
	public boolean handleNextOperation(
			NextOpWithActionCallback.UserOperation lastOp, Activity curAct,
			NextOpWithActionCallback.SendNextAction nextAct) {
		if (lastOp == NextOpWithActionCallback.UserOperation.GO_BACK) {
			// 回退，返回空结果
			final JSONObject result = new JSONObject();
			this.context.sendBridgeResult(result);
		} else {
			// 响应结果{选择类型，人id，陌生人使用的参数}
			final JSONObject result = new JSONObject();
			// PERSON maps to selectItemType 1 with the accounts converted by the contact plugin,
			// and GROUP maps to 2 with the group id. Any other type sends neither key but still
			// sends strangerParamDic.
			switch (nextAct.selectItemType) {
			case PERSON:
				result.put("selectItemType", 1);
				result.put("contactsDicArray", SocialH5ContactPlugin.toContactJsonArray(nextAct.accounts, false));
				break;
			case GROUP:
				// 选中的类型是群,直接返回群ID给H5
				result.put("selectItemType", 2);
				result.put("groupId", nextAct.groupId);
				break;
			default:
				break;
			}

			// 添加一些信息
			final JSONObject strangerParam = new JSONObject();

			strangerParam.put("showAddFriendOption", Boolean.valueOf(nextAct.showRequestCheck));

			strangerParam.put("defaultAddFriendValue", Boolean.valueOf(nextAct.isRequestChecked));
			strangerParam.put("addFriendText", nextAct.requestCheckText);
			strangerParam.put("isStrangerCallback", Boolean.valueOf(nextAct.hasStranger));

			result.put("strangerParamDic", strangerParam);

			this.context.sendBridgeResult(result);
		}
		// Both branches return false after sending their result.
		return false;
	}

}
