/*
 * Body of the single write thread: prepares a looper, gives DbWriteQueue its handler and then
 * processes messages for as long as the looper runs.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 用于执行数据存储任务的线程
 */
final class DbWriteThread implements Runnable {
    final DbWriteQueue queue;

    DbWriteThread(DbWriteQueue queue) {
        this.queue = queue;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        LogCatLog.i("searcher-db", "start db write thread");
        queue.handler = new DbWriteHandler(this);
        // This first drain message runs any tasks that were queued before the handler existed.
        queue.handler.sendEmptyMessage(1);
        Looper.loop();
    }
}
