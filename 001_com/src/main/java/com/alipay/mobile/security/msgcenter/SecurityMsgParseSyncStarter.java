package com.alipay.mobile.security.msgcenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 安全消息Sync消息中心一级启动器
 *
 */
public class SecurityMsgParseSyncStarter implements Runnable {
	
	private final static String TAG = "SecurityMsgParseSyncStarter";
	
	@Override
	public void run() {
		LoggerFactory.getTraceLogger().info(TAG, "[安全消息中心]初始化开始");
		// Only the device lock is registered here; verify identity is registered by the
		// second-level starter.
		SecurityMsgCenter.getInstance().initDeviceLock();
		LoggerFactory.getTraceLogger().info(TAG, "[安全消息中心]初始化完成");
	}
}
