/*
 * Runnable whose only work is registering the badge sync processor for its biz types.
 */
package com.alipay.android.launcher.badge;

public class BadgeBizValve implements Runnable {
	@Override
	public void run() {
		BadgeBizCallbackProcessor.getInstance().register();
	}
}
