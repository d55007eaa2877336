/*
 * Second-stage startup task that calls FeedbackLauncher.getInstance().init() to set up screenshot
 * feedback, logging before and after, and holds no state.
 */
package com.alipay.mobile.security.msgcenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.feedback.FeedbackLauncher;

public class ScreenShotFeedbackSecondaryStarter implements Runnable {

    private static final String TAG = "ScreenShotFeedbackSecondaryStarter";
    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info(TAG,"截屏反馈pipeline初始化，pipeline（second时机）");

        FeedbackLauncher.getInstance().init();

        LoggerFactory.getTraceLogger().info(TAG,"截屏反馈pipeline初始化完成，pipeline（second时机）");
    }
}
