/*
 * Long-link sync callback for on-site pay switches. Each non-null message is acknowledged to the
 * held LongLinkSyncService, its payload is parsed, and the result is merged with the stored
 * switches by OspSwitches.fromJson and written back through ConfigUtilBiz.writeOspSwitches.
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

@SuppressWarnings("unchecked")
final class SwitchSyncCallback implements ISyncCallback {
	/**
	 * Service used only to acknowledge received messages.
	 */
	final LongLinkSyncService service;

	SwitchSyncCallback(LongLinkSyncService longlinksyncservice) {
		service = longlinksyncservice;
	}

	public final void onReceiveCommand(SyncCommand synccommand) {
		LoggerFactory.getTraceLogger().debug(
				ConfigUtilBiz.TAG, "get onsitepay sync command.");
	}

	public final void onReceiveMessage(SyncMessage syncmessageVO) {
		// A null message is neither acknowledged nor logged.
		if (syncmessageVO == null)
			return;
		// Acknowledgement comes before parsing, so messages that fail to parse are still reported
		// as received.
		service.reportMsgReceived(syncmessageVO.userId, syncmessageVO.biz,
				syncmessageVO.id);
		LoggerFactory
				.getTraceLogger()
				.debug(ConfigUtilBiz.TAG,
						(new StringBuilder("get onsitepay sync message ")).append(
								syncmessageVO.msgData).toString());
		MonitorHelper.logGetSyncMessage();
		JSONObject pl = null;
		try {
			// Example: msgData [{"pl":"{\"busQrCodeSwitch\":\"true\"}"}] yields the inner object,
			// so busQrCodeSwitch becomes true.
			JSONArray json = JSON.parseArray(syncmessageVO.msgData);
			if (json != null && json.size() > 0) {
				// falls back to the array element itself when it has no "pl" payload
				pl = (JSONObject) json.get(0);
				String strPl = pl.getString("pl");
				if (strPl != null) {
					pl = JSON.parseObject(strPl);
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(
					ConfigUtilBiz.TAG,
					String.format("parse json failed %s\nexception %s",
							new Object[] { syncmessageVO.msgData,
									e.toString() }));
			// Also reached when the first element is not a JSON object, since the cast throws
			// inside the try.
			return;
		}
		// Nothing is written after a parse failure or when no payload was found, so the stored
		// switches are kept.
		if (pl == null)
			return;
		// Keys missing from the payload fall back as fromJson defines, not to their stored values,
		// except busQrCodeSwitch and the three fields fromJson copies over.
		ConfigUtilBiz.writeOspSwitches(OspSwitches.fromJson(pl));
		LoggerFactory.getTraceLogger().debug(
				ConfigUtilBiz.TAG, "process switches sync finish");
	}
}
