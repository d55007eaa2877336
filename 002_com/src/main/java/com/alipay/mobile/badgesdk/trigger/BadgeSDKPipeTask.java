/*
 * Runnable that logs and then registers the badge H5 plugin configuration with the H5 service.
 */
package com.alipay.mobile.badgesdk.trigger;

import com.alipay.mobile.badgesdk.util.BadgeLogger;

/**
 * 注册H5Plugin PipeLine
 */
public class BadgeSDKPipeTask implements Runnable {

	@Override
	public void run() {
		BadgeLogger.info("BadgeSDKPipeTask run");
		BadgeSDKH5Plugin.registerH5lugin();
	}

}
