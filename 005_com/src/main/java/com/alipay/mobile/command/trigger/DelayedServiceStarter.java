/*
 * Runnable that sleeps one minute on whichever thread runs it and then starts the service
 * described by the held intent; if the sleep is interrupted or fails, the service is started at
 * once.
 */
package com.alipay.mobile.command.trigger;

import android.content.Context;
import android.content.Intent;

/**
 * 延迟启动service。
 */
final class DelayedServiceStarter implements Runnable {

	/**
	 * 触发器
	 */
	final LoginTrigger loginTrigger;
	
	private final Context context;
	private final Intent intent;

	DelayedServiceStarter(LoginTrigger loginTrigger, Context context, Intent intent) {
        this.loginTrigger = loginTrigger;
	    this.context = context;
		this.intent = intent;
	}

	@Override
	public final void run() {
		try {
			// 在1分钟之后再启动service
			Thread.sleep(60000L);
		} catch (Exception e) {
			// ok, proceed
		}
		context.startService(intent);
	}

}
