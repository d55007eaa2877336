/*
 * Callback for timed main-thread tasks that posts each result to the timer thread, so recording
 * happens there rather than on the caller's thread.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * 主线程消息耗时收集器回调
 *
 */
final class MainThreadDispatcher implements ResultCallback2 {
    final MainThreadSensitiveWatcher watcher;

    MainThreadDispatcher(MainThreadSensitiveWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onResult(TimestampedRunnable task) {
        MainThreadSensitiveWatcher.getTimerHandler().post(new HungryRecordTask(this, task));
    }
}
