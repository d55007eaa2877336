/*
 * Receives sync messages for the CDPINIT topics the receiver registers. It acknowledges each
 * message to the sync service, then passes the message's JSON payload to the receiver's command
 * processing. Sync commands are ignored.
 */
package com.alipay.mobile.splash;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

class WelSyncCallbackImpl implements ISyncCallback {
	final WelcomeBroadcastReceiver receiver;

	WelSyncCallbackImpl(WelcomeBroadcastReceiver welcomeBroadcastReceiver) {
		this.receiver = welcomeBroadcastReceiver;
	}

	@Override
	public void onReceiveCommand(SyncCommand command) {

	}


	@Override
	public void onReceiveMessage(SyncMessage syncMessage) {
		LogCatLog.d("welcome", "onReceiveMessage " + syncMessage.msgData);
		
		// The receipt is reported before processCMD runs, so it is acknowledged however the
		// payload turns out to parse.
		receiver.syncService
		.reportMsgReceived(syncMessage.userId,syncMessage.biz,
				syncMessage.id);
		receiver.processCMD(syncMessage.msgData);

	}

}
