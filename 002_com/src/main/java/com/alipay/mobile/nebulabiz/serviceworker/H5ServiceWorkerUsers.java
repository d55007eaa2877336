/*
 * Singleton sync callback that subscribes to two long-link biz channels and forwards pushed
 * payloads to the H5 service as service-worker push messages. registerSync binds this same object
 * to both "KYLIN-SYNC" and "KYLIN-SYNC-USER", so messages from either channel take the same path.
 * onReceiveMessage parses the message data as a JSON array and, for each entry with a non-empty
 * "pl", sends one push built from its workerId and data, then acknowledges the whole message.
 * Commands are only acknowledged. The LongLinkSyncService is looked up lazily and cached in a
 * field.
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

public class H5ServiceWorkerUsers implements ISyncCallback {
	private static final String TAG = "H5ServiceWorkerUsers";
	private LongLinkSyncService longLinkSyncService;
	
	private static  H5ServiceWorkerUsers h5ServiceWorkerUser;
	private H5ServiceWorkerUsers(){
		
	}
	/**
	 * Takes the class lock on every call, not just the first; the instance is created at most
	 * once.
	 */
	public static final H5ServiceWorkerUsers getInstance(){
		synchronized (H5ServiceWorkerUsers.class) {
			if(h5ServiceWorkerUser == null){
				h5ServiceWorkerUser = new H5ServiceWorkerUsers();
			}
		}
		return h5ServiceWorkerUser;
	}
	
	  private LongLinkSyncService obtainLongLinkSyncService() {
	        // A null lookup result is not cached, so the next call tries the lookup again.
	        if (longLinkSyncService == null) {
	        	longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
	        			LongLinkSyncService.class.getName());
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
        
   
        // Acknowledges the command with its user, biz and id and does nothing else with it.
        obtainLongLinkSyncService().reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
	}

	@Override
	public void onReceiveMessage(SyncMessage syncMessage) {
		H5Log.d(TAG, "onReceiveMessage " + syncMessage);
        
        if (syncMessage == null) {
        	H5Log.e(TAG, "syncMessage == null");
            return;
        }

        JSONArray syncMsgDataArray = H5Utils.parseArray(syncMessage.msgData);

        for (int f = 0; f < syncMsgDataArray.size(); f++) {
        	JSONObject obj = (JSONObject) syncMsgDataArray.get(f);
            String plString = H5Utils.getString(obj, "pl");
            if (!TextUtils.isEmpty(plString)) {
            	JSONObject pl = H5Utils.parseObject(plString);
                // Entries whose "pl" parses to null or an empty object are skipped without being
                // forwarded.
                if (pl == null || pl.isEmpty())
                    continue;
                String appID = H5Utils.getString(pl, "workerId");
                // When "data" is missing, the message value sent is null while appId is still set.
                JSONObject data = H5Utils.getJSONObject(pl, "data", null);
                String dataString = null;
                if (data != null)
                	dataString = data.toJSONString();
                Map params = new HashMap();
                params.put("appId", appID);
                params.put("message", dataString);
                // The id is the current time in milliseconds as a string, so entries handled in
                // the same millisecond share an id.
                params.put("messageId", System.currentTimeMillis() + "");
                H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                	h5Service.sendServiceWorkerPushMessage(params, new PushMessageCallback(this));
                }
            }
        }
        H5Log.d(TAG, "onReceiveMessage reportMsgReceived");
        
       
        // Sent after the loop whatever the outcome, even when no entry was forwarded or the H5
        // service was not found.
        obtainLongLinkSyncService().reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
	}

	public void registerSync() {
		H5Log.d(TAG, "registerSync");
        // When the sync service cannot be found, neither channel is registered and no message will
        // arrive.
        if (this.obtainLongLinkSyncService() != null) {
        	obtainLongLinkSyncService().registerBiz("KYLIN-SYNC");
            obtainLongLinkSyncService().registerBizCallback("KYLIN-SYNC", this);
            
            obtainLongLinkSyncService().registerBiz("KYLIN-SYNC-USER");
            obtainLongLinkSyncService().registerBizCallback("KYLIN-SYNC-USER", this);
        }
	}

}
