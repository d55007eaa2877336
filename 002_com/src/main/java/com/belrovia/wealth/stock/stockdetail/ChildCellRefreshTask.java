/*
 * Runnable that calls the given cell's executeRpc when run, so the cell's request can be scheduled
 * like any other task.
 */
package com.belrovia.wealth.stock.stockdetail;

/**
 * 刷新子Cell数据的Runnable
 */
final class ChildCellRefreshTask implements Runnable {
    final AsyncRpcBaseChildCell cell;

    ChildCellRefreshTask(AsyncRpcBaseChildCell cell) {
        this.cell = cell;
    }

    @Override
    public final void run() {
        cell.executeRpc();
    }
}
