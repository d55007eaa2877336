/*
 * Receives long-link sync pushes for the "KYLIN-SYNC" business and forwards each payload to
 * H5Service as a service worker push message. One process-wide instance comes from getInstance().
 * registerSync() registers the business name and installs that instance as its callback, after
 * which ISyncCallback delivers commands and messages. onReceiveMessage unpacks a JSON array, sends
 * one push per usable entry, then acknowledges the whole sync message. onReceiveCommand only
 * acknowledges. Every path reaches LongLinkSyncService through obtainLongLinkSyncService(), which
 * caches the service once it is found.
 */
package com.alipay.mobile.nebulabiz.serviceworker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 接收service worker push的消息
 */
public class H5ServiceWorkerUsers implements ISyncCallback {

	private static final String TAG = "H5ServiceWorkerUsers";

	/**
	 * Lazily created single instance, guarded by the class lock in getInstance().
	 */
	private static H5ServiceWorkerUsers h5ServiceWorkerUser;

	/**
	 * Cached by obtainLongLinkSyncService(); stays null until a lookup succeeds.
	 */
	private LongLinkSyncService longLinkSyncService;

	private H5ServiceWorkerUsers() {
	}

	public final static H5ServiceWorkerUsers getInstance() {
		// Locking on the class makes the null check and the creation one step, so concurrent
		// callers share one instance.
		synchronized (H5ServiceWorkerUsers.class) {
			if (h5ServiceWorkerUser == null) {
				h5ServiceWorkerUser = new H5ServiceWorkerUsers();
			}
			return h5ServiceWorkerUser;
		}
	}

	private LongLinkSyncService obtainLongLinkSyncService() {
		// A null lookup result is not cached, so later calls look the service up again.
		if (longLinkSyncService == null) {
			longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext()
					.findServiceByInterface(LongLinkSyncService.class.getName());
		}
		return longLinkSyncService;
	}

	@Override
	public void onReceiveCommand(SyncCommand syncCommand) {
		H5Log.d(TAG, "onReceiveCommand " + syncCommand);
		if (syncCommand == null) {
			H5Log.e(TAG, "syncCommand == null");
			return;
		}
		// Acknowledges the command by user, business and id; nothing else is done with it.
		obtainLongLinkSyncService().reportCmdReceived(syncCommand.userId,
				syncCommand.biz, syncCommand.id);
	}

	@Override
	public void onReceiveMessage(SyncMessage syncMessage) {
		H5Log.d(TAG, "onReceiveMessage " + syncMessage);
		if (syncMessage == null) {
			H5Log.e(TAG, "syncMessage == null");
			return;
		}

		// Each array element is read as an object whose "pl" string holds a nested JSON payload.
		JSONArray msgData = H5Utils.parseArray(syncMessage.msgData);
		for(int i=0; i< msgData.size();i++){
			JSONObject data = (JSONObject)msgData.get(i);
			String pl = H5Utils.getString(data, "pl");
			if( TextUtils.isEmpty(pl)){
				continue;
			}
			JSONObject payload = H5Utils.parseObject(pl);
			// Entries with an empty "pl" or a null or empty payload are skipped without stopping
			// the loop.
			if( payload == null || payload.isEmpty()){
				continue;
			}
			String workerId = H5Utils.getString(payload, "workerId");
			JSONObject dataJson = H5Utils.getJSONObject(payload, "data", null);
			// Only the data object is forwarded, serialised back to a JSON string; without it the
			// message value is null.
			String data1 = dataJson == null? null : dataJson.toJSONString();

			Map<String, String> paramsMap = new HashMap<String, String>();
			// The payload's workerId is sent as appId.
			paramsMap.put("appId", workerId);
			paramsMap.put("message", data1);
			// messageId is the current time in milliseconds, as a decimal string.
			paramsMap.put("messageId", System.currentTimeMillis()+"");
			H5Service h5Service = (H5Service)H5Utils.findServiceByInterface(H5Service.class
					.getName());
			// If H5Service is not found the entry is dropped, but the message is still
			// acknowledged below.
			if( h5Service != null){
				h5Service.sendServiceWorkerPushMessage(paramsMap);
			}
		}

		// Acknowledged once, after all entries, skipped ones included.
		obtainLongLinkSyncService().reportMsgReceived(syncMessage.userId,
				syncMessage.biz, syncMessage.id);
	}

	public void registerSync() {
		H5Log.d(TAG, "registerSync");
		// Without the service nothing is registered and no callbacks arrive.
		if (obtainLongLinkSyncService() != null) {
			obtainLongLinkSyncService().registerBiz("KYLIN-SYNC");
			obtainLongLinkSyncService().registerBizCallback("KYLIN-SYNC", this);
		}
	}
}
