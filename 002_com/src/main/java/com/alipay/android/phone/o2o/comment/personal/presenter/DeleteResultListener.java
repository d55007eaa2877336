/*
 * Receives delete-comment RPC callbacks and reports a boolean to the presenter's view: true on
 * success, false on business failure or gateway exception.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 删除点评监听器
 */
class DeleteResultListener implements OnRpcRunnerListener {

    final DynamicMyCommentDetailsPresenter presenter;

    DeleteResultListener(DynamicMyCommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object rpcResp, boolean fromCache) {
        // The response is read from the presenter's deleteModel, not rpcResp, and only for
        // logging; success is reported even when it is null.
        BaseRpcResponse baseRpcResponse = (BaseRpcResponse) this.presenter.deleteModel.getResponse();
        if (baseRpcResponse != null) {
            O2OLog.getInstance().debug("MyCommentDetailsPresenter", "delete onSuccess, response:" + baseRpcResponse.toString());
        } else {
            O2OLog.getInstance().debug("MyCommentDetailsPresenter", "delete onSuccess, response is null");
        }
        this.presenter.view.deleteResult(true);

    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String bizCode, String describe, boolean fromCache) {
        // Failure paths tell the view first and log afterwards; fromCache is ignored in both
        // callbacks that receive it.
        this.presenter.view.deleteResult(false);
        O2OLog.getInstance().debug("MyCommentDetailsPresenter", "delete onFailed, bizCode: " + bizCode + " describe: " + describe);
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwCode, String describe) {
        // A gateway error reports the same false as a business failure, so the view cannot tell
        // them apart from the flag alone.
        this.presenter.view.deleteResult(false);
        O2OLog.getInstance().debug("MyCommentDetailsPresenter", "delete onFailed, gwCode: " + gwCode + " describe: " + describe);
    }
}
