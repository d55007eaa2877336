/*
 * Post-login work, run as a Runnable holding the broadcast receiver. It queues a PullSwitchTask on
 * the receiver's mainHandler, starts a background config fetch, then registers for OSP switch
 * sync, logging each result.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoginPipelineTask implements Runnable {
	final LoginAndPayBroadCastReceiver receiver;

	LoginPipelineTask(LoginAndPayBroadCastReceiver loginandpaybroadcastreceiver) {
		receiver = loginandpaybroadcastreceiver;
	}

	public final void run() {
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				"get login PIPE Line!");
		// A zero delay still queues PullSwitchTask rather than running it inline; flag is false if
		// the handler could not enqueue it.
		boolean flag = receiver.mainHandler.postDelayed(
				new PullSwitchTask(this), 0L);
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				(new StringBuilder("is success:")).append(flag).toString());
		// Passing null means no completion callback is supplied.
		ConfigUtilBiz.ftechConfigAtBackground(null);
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				"register get osp switches sync receiver");
		MonitorHelper.logRegistCallback();
		boolean flag1 = ConfigUtilBiz.registGetOspSwitches();
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver",
				(new StringBuilder("register result ")).append(flag1)
				.toString());
	}
}
