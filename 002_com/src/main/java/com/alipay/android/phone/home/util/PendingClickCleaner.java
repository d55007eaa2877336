/*
 * Runs once each time the main looper goes idle. While the view is still pressed it only schedules
 * pendingTask again after 500 ms. Otherwise it removes the view's click handling, takes the view
 * out of its container if it was attached, and stops the owner's worker thread.
 */
package com.alipay.android.phone.home.util;

import android.os.Build;
import android.os.MessageQueue.IdleHandler;

/**
 * 待点击事件清理器。
 */
final class PendingClickCleaner implements IdleHandler {
    /**
     * 外部类。
     */
    final IdleCleanupScheduler owner;
    /**
     * 视图仍被按下时延迟重新执行的任务。
     */
    final Runnable pendingTask;

    /**
     * 创建一个待点击事件清理器。
     */
    PendingClickCleaner(final IdleCleanupScheduler owner, final Runnable pendingTask) {
        this.owner = owner;
        this.pendingTask = pendingTask;
    }

    @Override
    public final boolean queueIdle() {
        // 需要等到松手
        if (this.owner.asyncClick.view.isPressed()) {
            final long interval = 500;
            this.owner.handler.postDelayed(this.pendingTask, interval);
        } else {
            this.owner.asyncClick.view.setOnClickListener(null);
            this.owner.asyncClick.view.setClickable(false);
            if (this.owner.asyncClick.attached) {
                this.owner.asyncClick.attached = false;
                if (this.owner.asyncClick.container != null) {
                    this.owner.asyncClick.container.removeView(this.owner.asyncClick.view);
                }
            }
            // 结束工作线程
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely, available from API 18, lets messages already due finish first; older
                // releases only offer quit.
                this.owner.thread.quitSafely();
            } else {
                this.owner.thread.quit();
            }
        }

        // Returning false removes this idle handler after one run, so any later check relies on
        // pendingTask being posted again.
        return false;
    }

}
