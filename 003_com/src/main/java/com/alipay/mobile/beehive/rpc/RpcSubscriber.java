package com.alipay.mobile.beehive.rpc;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.action.ActionProcessor;
import com.alipay.mobile.beehive.rpc.action.DefaultActionProcessor;

/**
 * Receives the outcome of an RpcRunner's run on the main thread. The page it is given (an
 * activity, a fragment or an ActivityResponsable) shows the loading, the network errors and the
 * warnings that the run config asks for.
 */
public class RpcSubscriber<ResultType> {
    private RpcUiProcessor rpcUiProcessor;
    private volatile RpcTask<ResultType> task;
    private volatile ResultType rpcResult;
    private ActionProcessor actionProcessor;

    public RpcSubscriber() {
    }

    public RpcSubscriber(Object page) {
        if (page != null) {
            this.rpcUiProcessor = new RpcUiProcessor(page);
        }
    }

    public RpcUiProcessor getRpcUiProcessor() {
        return rpcUiProcessor;
    }

    /**
     * Handles the follow action that a result asks for; a DefaultActionProcessor unless one was set.
     */
    public ActionProcessor getActionProcessor() {
        if (actionProcessor == null) {
            actionProcessor = new DefaultActionProcessor(this);
        }
        return actionProcessor;
    }

    public void setActionProcessor(ActionProcessor actionProcessor) {
        this.actionProcessor = actionProcessor;
    }

    /**
     * The run this subscriber handles now.
     */
    public RpcTask<ResultType> getRpcTask() {
        return task;
    }

    /**
     * The result of the run, once it has come (success or failure alike).
     */
    public ResultType getRpcResult() {
        return rpcResult;
    }

    void setRpcResult(ResultType result) {
        this.rpcResult = result;
    }

    /**
     * The sequence id of the run this subscriber handles now.
     */
    public String getSequenceId() {
        RpcTask<ResultType> current = task;
        return current == null ? null : current.sequenceId;
    }

    /**
     * Cancels the run going on; onCancel follows and its outcome is dropped.
     */
    public void cancelRpc() {
        RpcTask<ResultType> current = task;
        if (current != null) {
            current.cancel();
        }
    }

    void attach(RpcTask<ResultType> task) {
        this.task = task;
        this.rpcResult = null;
        if (rpcUiProcessor != null) {
            rpcUiProcessor.hideFlowTip();
        }
    }

    void showEmpty() {
        if (rpcUiProcessor != null) {
            rpcUiProcessor.showEmpty();
        }
    }

    void showLoading() {
        final RpcTask<ResultType> current = task;
        if (rpcUiProcessor == null || current == null) {
            return;
        }
        final RpcRunConfig config = current.getRunConfig();
        rpcUiProcessor.showLoading(config, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                current.cancel();
                if (config.loadingMode == LoadingMode.CANCELABLE_EXIT_LOADING && rpcUiProcessor.getActivity() != null) {
                    rpcUiProcessor.getActivity().finish();
                }
            }
        });
    }

    void hideLoading() {
        if (rpcUiProcessor != null) {
            rpcUiProcessor.hideLoading();
        }
    }

    void showWarn(String text) {
        if (rpcUiProcessor != null) {
            rpcUiProcessor.showWarn(TextUtils.isEmpty(text) ? rpcUiProcessor.getWarnText() : text, "", null);
        }
    }

    protected void onStart() {
    }

    protected void onFinishStart() {
    }

    protected void onFinishEnd() {
    }

    protected void onCancel() {
    }

    /**
     * The result, in the background thread, before onSuccess.
     */
    protected void onDataSuccessAtBg(ResultType result) {
    }

    protected void onSuccess(ResultType result) {
        onDataSuccess(result, true);
    }

    protected void onFail(ResultType result) {
    }

    protected void onCacheSuccess(ResultType result) {
        onDataSuccess(result, false);
    }

    /**
     * A result on the main thread, whether the rpc's own reply (fromRemote true) or the cached one.
     */
    protected void onDataSuccess(ResultType result, boolean fromRemote) {
    }

    protected void onCacheFail() {
    }

    /**
     * Splits the exception into a network one and another one.
     */
    protected void onException(Exception exception, RpcTask rpcTask) {
        if (RpcUtil.isNetworkException(exception)) {
            onNetworkException(exception, rpcTask);
        } else {
            onNotNetworkException(exception, rpcTask);
        }
    }

    /**
     * Shows the network error when the run config asks for it: as a flow tip when the config shows
     * flow tips, else in an alert.
     */
    protected void onNetworkException(Exception exception, RpcTask rpcTask) {
        RpcRunConfig config = rpcTask == null ? null : rpcTask.getRunConfig();
        if (rpcUiProcessor != null && config != null && config.showNetError && config.loadingMode != LoadingMode.UNAWARE) {
            String text = RpcUtil.isNetworkSlow(exception) ? rpcUiProcessor.getNetErrorSlowText() : rpcUiProcessor.getNetErrorText();
            if (config.showFlowTipOnEmpty) {
                rpcUiProcessor.showFlowTip(config.flowTipHolderViewId, text);
            } else {
                rpcUiProcessor.showNetworkError(null, text, null);
            }
        }
    }

    protected void onNotNetworkException(Exception exception, RpcTask rpcTask) {
        RpcRunConfig config = rpcTask == null ? null : rpcTask.getRunConfig();
        if (rpcUiProcessor != null && config != null && config.showWarn && config.loadingMode != LoadingMode.UNAWARE) {
            rpcUiProcessor.showWarn(rpcUiProcessor.getWarnText(), "", null);
        }
    }
}
