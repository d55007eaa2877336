/*
 * Runs as a pipeline task that starts the screenshot feedback module by initializing its H5 JS API
 * first and then its IPC, both through the FeedbackLauncher singleton, and logs before and after.
 */
package com.alipay.mobile.security.feedback.pipeline;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.feedback.FeedbackLauncher;

/**
 * 初始化截屏反馈模块(H5 JSApi与IPC)
 */
public class FeedbackH5Starter implements Runnable {
	private static final String TAG = "FeedbackH5Starter";

	@Override
	public void run() {
		LoggerFactory.getTraceLogger().info(TAG, "截屏反馈FeedbackH5Starter pipeline初始化，pipeline（second时机）");
		FeedbackLauncher.getInstance().initH5JSApi();
		FeedbackLauncher.getInstance().initIpc();
		LoggerFactory.getTraceLogger().info(TAG, "截屏反馈FeedbackH5Starter pipeline初始化完成，pipeline（second时机）");
	}
}
