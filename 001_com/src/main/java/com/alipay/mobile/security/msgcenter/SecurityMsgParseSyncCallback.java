package com.alipay.mobile.security.msgcenter;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;

/**
 * 安全类sync消息解析
 *
 */
public class SecurityMsgParseSyncCallback extends SecurityMsgParseBaseSyncCallback {
	static SecurityMsgParseSyncCallback mInstance;
	LongLinkSyncService mService;
	private static final String TAG = "SecurityMsgParseSyncCallback";
	/**
	 * Commands are ignored; only messages are handled.
	 */
	public void onReceiveCommand(SyncCommand syncCommand) {
	}

	/**
	 * Each sub-message is forwarded on its own under the outer biz.
	 */
	public void onReceiveMessage(SyncMessage syncMessage) {
		LoggerFactory.getTraceLogger().info(TAG, syncMessage.toString());
		List<Bundle> bundleList = parseMessage(syncMessage.msgData);
		if (bundleList != null && bundleList.size() > 0) {
			LoggerFactory.getTraceLogger().info(TAG, "Sync消息(biz:" +syncMessage.biz + ",id:" + syncMessage.id + ")包含[" + bundleList.size() + "]条子消息");
			for (Bundle bundle : bundleList) {
				onParamsParsed(syncMessage.biz, bundle);
			}
		}
		// Receipt is reported even when parsing produced nothing. Without the service, no report
		// is sent and the message comes again.
		if (mService != null) {
			LoggerFactory.getTraceLogger().info(TAG, "报告sync消息已收到[userId:" + syncMessage.userId + ",biz:"+syncMessage.biz+",id:"+syncMessage.id);
			mService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
		} else {
			LoggerFactory.getTraceLogger().info(TAG, "报告sync消息收到出现异常！会导致旧消息重发！[userId:" + syncMessage.userId + ",biz:"+syncMessage.biz+",id:"+syncMessage.id);
		}
	}

	@Override
	public void onParamsParsed(String biz, Bundle bundle) {
		// biz is used as the message center key, so listeners must register under the sync biz
		// name.
		SecurityMsgCenter.getInstance().sendSyncMsg(biz, bundle);
		LoggerFactory.getTraceLogger().info(TAG, "经消息中心发Sync消息。biz:"+biz+"，消息内容：" + bundle.toString());
	}

	public static SecurityMsgParseSyncCallback getInstance() {
		if (mInstance == null) {
			mInstance = new SecurityMsgParseSyncCallback();
		}
		return mInstance;
	}

	/**
	 * The service is looked up only here. If it is null, this instance never reports receipts.
	 */
	public SecurityMsgParseSyncCallback() {
		LongLinkSyncService syncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
		if (syncService == null) {
			LoggerFactory.getTraceLogger().info(TAG, "syncService is null! SecurityMsgCenter build failed");
			return;
		}
		mService = syncService;
	}
}
