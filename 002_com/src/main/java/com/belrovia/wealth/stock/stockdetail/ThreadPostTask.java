/*
 * Reads the cell's refreshTask only when run, so it submits whatever task the cell holds at that
 * moment to ThreadHelper's executor.
 */
package com.belrovia.wealth.stock.stockdetail;

import com.belrovia.wealth.stock.common.Utils.ThreadHelper;

/**
 * 将cell的刷新任务交给线程池执行
 */
final class ThreadPostTask implements Runnable {
    final AsyncRpcBaseChildCell cell;

    ThreadPostTask(AsyncRpcBaseChildCell cell) {
        this.cell = cell;
    }

    @Override
    public final void run() {
        ThreadHelper.getInstance().execute(cell.refreshTask);
    }

}
