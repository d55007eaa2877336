package com.alipay.mobile.pubsvc.app;

import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

/**
 * Passes an account result and display name to PPChatApp.handleAddThirdResult when
 * run. It adds no logic of its own.
 */
final class ThirdAccountNotifyTask implements Runnable {
	final ApplyThirdAccountRes result;
	final String publicName;
	final PPChatApp app;

	 ThirdAccountNotifyTask(PPChatApp app, ApplyThirdAccountRes result, String publicName) {
		this.app = app;
		this.result = result;
		this.publicName = publicName;
	}
	 
	@Override
	public void run() {
		PPChatApp.handleAddThirdResult(app, result, publicName);
	}
}
