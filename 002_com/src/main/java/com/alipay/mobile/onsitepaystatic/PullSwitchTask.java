package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

// seed init after login, moved off the main thread
final class PullSwitchTask implements Runnable {
	final LoginPipelineTask owner;

	PullSwitchTask(LoginPipelineTask loginpipelinetask) {
		owner = loginpipelinetask;
	}

	/**
	 * Queues the receiver's seed init (SeedInitTask) on the background executor. owner is kept only
	 * to reach that receiver.
	 */
	public final void run() {
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				" async start pull switch and pay channel in rpc");
		LoginAndPayBroadCastReceiver.runSeedInitTask(owner.receiver);
	}
}
