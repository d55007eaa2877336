/*
 * Base for child cells that load data with one request at a time. executeRpc cancels any pending
 * CellRequest, builds a new one through the subclass's createRequest and sends it with this cell
 * as the callback. The callbacks record the outcome in requestState, which select, refresh and
 * resume use to decide whether to run the inherited rpcTask again.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.content.Context;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.util.Map;

/**
 * 支持异步网络请求的Cell扩展
 */
public abstract class StockDetailBaseChildCell extends AsyncRpcBaseChildCell implements ResponseCallBack {
    private CellRequest cellRequest;
    /**
     * -1 means not finished, 0 success, 1 exception and 2 failure; isRequestFinished counts any
     * value of 0 or above as finished.
     */
    public int requestState = -1;

    /**
     * Clears and drops the current request. It takes the same lock as executeRpc, which Java
     * allows re-entrantly when called from there.
     */
    void cancelRequest() {
        synchronized (this) {
            if (null != cellRequest) {
                cellRequest.clear();
                cellRequest = null;
            }
        }
    }

    @Override
    protected final void executeRpc() {
        synchronized (this) {
            cancelRequest();
            cellRequest = createRequest();
            // createRequest may return null; then nothing is sent and requestState keeps its
            // previous value.
            if (null != cellRequest) {
                cellRequest.setResultCallBack(StockDetailBaseChildCell.this);
                cellRequest.send();
            }
        }
    }

    @Override
    public void onException(Exception e, RpcTask rpcTask) {
        requestState = 1;
    }

    @Override
    public void onSuccess(Object responseObj) {
        requestState = 0;
    }

    @Override
    public void onFail(Object responseObj) {
        requestState = 2;
    }

    public final boolean isRequestSucceeded() {
        return requestState == 0;
    }
    
    public final boolean isRequestFinished() {
        return requestState >= 0;
    }

    public abstract CellRequest createRequest();

    @Override
    public void isSelect(boolean isSelect) {
        super.isSelect(isSelect);
        Logger.logDebug("StockDetailBaseChildCell", "[stock]",
                mClientResourceId + " isSelectCallback, select: " + isSelect+", requestState: "+requestState);
        // Selecting the cell reruns the task unless the last request succeeded, so a failed or
        // unfinished load is retried on selection.
        if (isSelect && requestState!=0) {
            rpcTask.run();
        }
    }

    @Override
    public void onCreate(Context cellContext, CellBasicInfo cellInfo, Map attributes) {
        super.onCreate(cellContext, cellInfo, attributes);
    }

    @Override
    public void onDestroy() {
        // Teardown work is handed to a background thread through ThreadHelper rather than run
        // here.
        ThreadHelper.getInstance().execute(new CellRunnable(StockDetailBaseChildCell.this));
    }

    @Override
    public void onRefresh() {
        // Reset to unfinished first so that checks made during the reload do not see the old
        // result.
        requestState = -1;
        rpcTask.run();
    }

    @Override
    public void onResume() {
        super.onResume();
        StockDetailRpcLazyLoader.getInstance().runIfNeeded(rpcTask, mParentType, isSelected, mClientResourceId);
    }
}
