/*
 * When run, logs a debug line that it fired and then calls fetchData with the argument 2 on the
 * shared FortuneDataProcessor instance.
 */
package com.alipay.android.widget.fortune.view;

import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;

/**
 * FortuneIntroView延迟触发的index rpc请求
 */
class IntroViewDelayedFetchTask implements Runnable{
    final BaseIntroView introView;
    IntroViewDelayedFetchTask(BaseIntroView introView) {
        this.introView = introView;
    }
    @Override
    public void run() {
        FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink", "Delayed index rpc fired!");
        FortuneDataProcessor.getInstance().fetchData(2);
    }
}
