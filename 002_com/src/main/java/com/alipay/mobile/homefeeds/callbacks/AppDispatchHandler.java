/*
 * Holds work back while the controller's loadInProgress flag is set. postWhenReady first blocks
 * the calling thread, polling that flag once a second up to a limit, and then posts the runnable
 * to this handler's looper. Whether the wait ends early or times out, pageTag and the flag are
 * cleared.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 首页卡片列表小程序消息
 *
 */
public final class AppDispatchHandler extends Handler {
    final HomeCardListController controller;

    public AppDispatchHandler(HomeCardListController _this, Looper looper) {
        super(looper);
        controller = _this;
    }
    
    /**
     * 等待小程序执行
     */
    final void waitForAppDispatching() {
        if (controller.loadInProgress.get()) {
            // Sleeping here would stall the main looper, so on the main thread nothing waits.
            if (Looper.myLooper() == Looper.getMainLooper()) {// UI线程中调用无效
                SocialLogger.info("hf", "waitForAppDispatching: UI线程中调用无效");
            } else {
                // Concurrent callers wait one after another, and a later caller usually finds the
                // flag already cleared.
                synchronized (this) {
                    SocialLogger.info("hf", "waitForAppDispatching:start");
                    // The limit counts one-second steps. For that page tag the config supplies it,
                    // and a value of zero or less skips the loop.
                    int timeout_t = 5;
                    if (TextUtils.equals("10000007", controller.pageTag)) {
                        // 超时时间取在线参数
                        timeout_t = controller.configHelper.getWaitForAppTime();
                    }

                    // Example: with a limit of 5 and the flag clearing 2.5 s in, the checks run at
                    // 1 s (t=4), 2 s (t=3) and 3 s (t=2), then the loop exits with t=2. If the
                    // flag never clears, t reaches 0.
                    while (controller.loadInProgress.get() && timeout_t > 0) {
                        try {
                            Thread.sleep(1000l);
                        } catch (InterruptedException e) {
                        	// An interrupt is only logged and the count still drops, so the wait
                        	// stays bounded.
                        	SocialLogger.warn("hf", e);
                        }
                        timeout_t--;
                    }
                    // A positive count means the flag cleared in time, and only then is the wait
                    // logged.
                    if (timeout_t > 0) {
                        HomeBehaviorLogger.logWaitForApp(controller.pageTag, controller.configHelper.getWaitForAppTime(), timeout_t);
                    }
                    SocialLogger.info("hf", "waitForAppDispatching:end t=" + timeout_t + "  app=" + controller.loadInProgress.get());
                    // Cleared even after a timeout, so later callers do not wait again for the
                    // same start.
                    controller.pageTag = "";
                    controller.loadInProgress.set(false);
                }
            }
        }
    }
    
    /**
     * 标记就绪：清除小程序启动标志，正在 waitForAppDispatching 中等待的任务随即放行
     */
    final void markReady() {
        // This sets no notify: a waiting thread sees the change at its next one-second check.
        controller.pageTag = "";
        controller.loadInProgress.set(false);
    }

    /**
     * 等待小程序消息
     * @param runnable
     */
    public final void postWhenReady(Runnable runnable) {
        // May block the caller for seconds before posting. On the main thread it posts at once.
        waitForAppDispatching();
        post(runnable);
    }
}
