/*
 * Abstract child cell that builds two runnables around itself, one to refresh the UI and one for
 * the RPC, and leaves executeRpc to subclasses. Its own overrides report zero items, return no
 * view and do nothing on refresh or destroy.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;

import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;

/**
 * 异步多线程RPC获取数据的模板抽象类
 *
 */

public abstract class AsyncRpcBaseChildCell extends BaseChildCell {

    //刷新UI
    Runnable refreshTask = new ChildCellRefreshTask(this);

    //rpc请求
    protected final Runnable rpcTask = new ThreadPostTask(this);

    protected abstract void executeRpc();
    @Override
    public int getChildCellItemCount() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onDisplay(View convertView, int position) {
        return null;
    }

    @Override
    public void onDestroy() {

    }

}
