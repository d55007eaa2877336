/*
 * Eager singleton wrapping the long-link sync service, which is fetched once in the constructor,
 * and fixing the two business channels this module uses. register and registerSyncCallback cover
 * "UCHAT-CRN" and "UCHAT-EMOTION" alike with one shared callback, and unRegisterSyncCallback
 * removes both; the report, send and update methods pass their arguments straight through.
 */
package com.alipay.mobile.emotion.manager;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class SyncServiceHelper {
	private static SyncServiceHelper instance = new SyncServiceHelper();
	private LongLinkSyncService longLinkSyncService = null;
	
	private SyncServiceHelper() {
		// Every method dereferences this field directly, so the service must be available when the
		// class is first initialized.
		longLinkSyncService = (LongLinkSyncService) MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class);
	}
	
	public static SyncServiceHelper getInstance() {
		return instance;
	}

	
	public void register() {
		longLinkSyncService.registerBiz("UCHAT-CRN");
		longLinkSyncService.registerBiz("UCHAT-EMOTION");            //自定义表情业务
	}

	public boolean registerSyncCallback(ISyncCallback callback) {
		longLinkSyncService.registerBizCallback("UCHAT-CRN",callback);
		longLinkSyncService.registerBizCallback("UCHAT-EMOTION",callback);
		// Always returns true; nothing from the service feeds the result.
		return true;
	}
	
	
	/**
	 * SyncCallbackImpl calls reportCmdReceived, updateBizSyncKey and then this for each command.
	 */
	public void reportCmdHandled(String userId, String biz, String cmdId) {
		longLinkSyncService.reportCommandHandled(userId, biz, cmdId);
	}
	
	public void reportCmdReceived(String userId, String biz, String cmdId) {
		longLinkSyncService.reportCmdReceived(userId, biz, cmdId);
	}

	public void reportMsgReceived(String userId, String biz, String msgId) {
		longLinkSyncService.reportMsgReceived(userId, biz, msgId);
	}

	public void sendMsg(String biz, String msgContent)  {
		longLinkSyncService.sendSyncMsg(biz, msgContent);
	}

	public boolean unRegisterSyncCallback() {
		longLinkSyncService.unregisterBizCallback("UCHAT-CRN");
		longLinkSyncService.unregisterBizCallback("UCHAT-EMOTION");
		return true;
	}
	
	public void updateBizSyncKey(String userId, String biz, String syncKey) {
		longLinkSyncService.updateBizSyncKey(userId, biz, syncKey);
	}
	
}
