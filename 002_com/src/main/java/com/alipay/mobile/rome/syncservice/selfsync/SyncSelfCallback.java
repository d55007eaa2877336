/*
 * Handles sync-self messages by parsing the message data as a JSON array. Each entry whose isB is
 * "1" carries a Base64 payload that is decoded into a SyncSelfPayload. For action 1 with stat
 * info, the version is stored under the stat key, prefixed with the user id for the U and UM biz
 * names. That is where SyncSelfBiz reads it when reporting.
 */
package com.alipay.mobile.rome.syncservice.selfsync;

import android.util.Base64;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.syncself.SyncSelfPayload;
import com.alipay.mobilesync.core.model.syncself.SyncSelfStatInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SyncSelfCallback implements ISyncCallback {
	final SyncSelfBiz owner;
	private final String source;

	public SyncSelfCallback(SyncSelfBiz syncSelfBiz, String str) {
		this.owner = syncSelfBiz;
		this.source = str;
	}

	public final void onReceiveCommand(SyncCommand syncCommand) {
	}

	public final void onReceiveMessage(SyncMessage syncMessage) {
		if (syncMessage == null) {
			LogUtils.d("SyncSelfBiz", new StringBuilder("onReceiveMessage syncMessage is null: ").append(this.source).toString());
			return;
		}
		try {
			byte[] decode;
			JSONArray jSONArray = new JSONArray(syncMessage.msgData);
			for (int i = 0; i < jSONArray.length(); i++) {
				// A bad entry is logged and skipped, so the rest of the array is still processed
				// and the receipt is still reported.
				try {
					JSONObject jSONObject = jSONArray.getJSONObject(i);
					if ("1".equals(jSONObject.optString("isB"))) {
						decode = Base64.decode(jSONObject.getString("pl"), 0);
						SyncSelfPayload syncSelfPayload = PayloadCodec.decode(decode, SyncSelfPayload.class);
						if (syncSelfPayload != null && syncSelfPayload.action.intValue() == 1) {
							String str = syncMessage.userId;
							String str2 = syncMessage.biz;
							SyncSelfStatInfo syncSelfStatInfo = syncSelfPayload.stat_info;
							if (syncSelfStatInfo != null) {
								if ("SYNC-SELF-U".equals(str2) || "SYNC-SELF-UM".equals(str2)) {
									SyncCommonStorage.putString(str + "_" + syncSelfStatInfo.key, syncSelfStatInfo.version);
								} else {
									SyncCommonStorage.putString(syncSelfStatInfo.key, syncSelfStatInfo.version);
								}
							}
						}
					}
				} catch (Throwable th) {
					LogUtils.e("SyncSelfBiz", new StringBuilder("onReceiveMessage e: ").append(th).toString());
				}
			}
			// Receipt is reported only after the whole array has been walked. If msgData is not a
			// JSON array, the outer catch logs the error and this report is skipped.
			this.owner.getSyncService().reportMsgReceived(syncMessage);
		} catch (Throwable th2) {
			LogUtils.e("SyncSelfBiz", new StringBuilder("onReceiveMessage jsonArray e: ").append(th2).toString());
		}
	}
}
