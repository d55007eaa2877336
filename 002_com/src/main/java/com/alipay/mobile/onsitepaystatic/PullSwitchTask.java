package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

// rpc for fetch switch and pay channel
final class PullSwitchTask implements Runnable {
	final LoginPipelineTask owner;

	PullSwitchTask(LoginPipelineTask loginpipelinetask) {
		owner = loginpipelinetask;
	}

	/**
	 * Runs the receiver's RPC for switches and pay channels. owner is kept only to reach that
	 * receiver.
	 */
	public final void run() {
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				" async start pull switch and pay channel in rpc");
		LoginAndPayBroadCastReceiver.access$7800(owner.receiver);
	}
}
