/*
 * Handles long-link sync pushes for onsite pay: each message is acknowledged, its JSON payload is
 * parsed into OspSwitches and stored through ConfigUtilBiz. Commands are only logged.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class OspSyncCallback implements ISyncCallback {

	private final LongLinkSyncService service;

	OspSyncCallback(LongLinkSyncService service) {
		this.service = service;
	}

	@Override
	public void onReceiveCommand(SyncCommand cmd) {
		LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag,
				"get onsitepay sync command.");
	}

	@Override
	public void onReceiveMessage(SyncMessage message) {
		if (message == null) {
			return;
		}
		// Receipt is reported before parsing, so even a message that cannot be parsed counts as
		// delivered.
		service.reportMsgReceived(message.userId, message.biz, message.id);

		LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag,
				"get onsitepay sync message " + message.msgData);
		MonitorHelper.logGetSyncMessage();

		JSONObject messageJson = null;
		JSONArray features = null;
		try {
			// Only the first array element is used. An element that is not a JSON object throws
			// ClassCastException, which the catch below turns into an early return.
			features = JSON.parseArray(message.msgData);
			if (features != null && features.size() > 0) {
				messageJson = (JSONObject) features.get(0);
				// the switches may be wrapped as a JSON string under "pl"
				String plString = messageJson.getString("pl");
				// Without "pl", the first element itself is read as the switches object.
				if (plString != null) {
					messageJson = JSON.parseObject(plString);
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag,
					String.format("parse json failed %s\nexception %s",
							message.msgData, e.toString()));
			return;
		}

		// Nothing is written after a parse failure or when no payload was found, so the previous
		// switches are kept.
		if (messageJson == null) {
			return;
		}
		// fromJson reads the stored switches before this write replaces them, so an empty
		// busQrCodeSwitch in the push keeps the old value.
		OspSwitches switches = OspSwitches.fromJson(messageJson);
		ConfigUtilBiz.writeOspSwitches(switches);
		LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.logTag,
				"process switches sync finish");
	}
}
