package com.alipay.mobile.security.msgcenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.feedback.FeedbackLauncher;

/**
 * 安全消息Sync消息中心二级启动器
 */
public class SecurityMsgParseSyncSecondaryStarter implements Runnable {
    private final static String TAG = "SecurityMsgParseSyncSecondaryStarter";

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info(TAG, "[安全消息中心]初始化开始");
        SecurityMsgCenter.getInstance().initVerifyIdentity();
        // The device lock is set up by the first-level starter, so each key is registered once
        // across both starters.
        FeedbackLauncher.getInstance().init();
        LoggerFactory.getTraceLogger().info(TAG, "[安全消息中心]初始化完成");
    }
}
