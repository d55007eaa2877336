/*
 * Handles the comment-detail query RPC: on success it checks the response held by the presenter's
 * queryModel and either hands it to the view or shows an error, and each path calls afterLoading.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 查询点评结果监听器
 */
class QueryResultListener implements OnRpcRunnerListener {

    final DynamicMyCommentDetailsPresenter presenter;

    QueryResultListener(DynamicMyCommentDetailsPresenter dynamicMyCommentDetailsPresenter) {
        presenter = dynamicMyCommentDetailsPresenter;
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object rpcResp, boolean fromCache) {
        // rpcResp and fromCache are ignored; the typed response is read from the presenter's
        // queryModel instead.
        DynamicResponse baseRpcResponse = (DynamicResponse) this.presenter.queryModel.getResponse();
        // A null response, a null block list or an empty block list all count as no data and show
        // error 17; a response with at least one block goes to onDataChanged.
        if (baseRpcResponse == null || baseRpcResponse.blockList == null || baseRpcResponse.blockList.isEmpty()) {
            this.presenter.view.showError(17);
            O2OLog.getInstance().debug("MyCommentDetailsPresenter", "onSuccess, commentDetail is null");
        } else {
            this.presenter.view.onDataChanged(baseRpcResponse);
        }
        this.presenter.view.afterLoading();
    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String bizCode, String describe,
                         boolean fromCache) {
        // Here afterLoading runs before the error is shown, the reverse of onSuccess; a business
        // failure shows error 18.
        this.presenter.view.afterLoading();
        this.presenter.view.showError(18);
        O2OLog.getInstance().debug("MyCommentDetailsPresenter", "onFailed, bizCode: " + bizCode + " describe: " + describe);
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwCode, String describe) {
        // A gateway exception only ends loading and logs; no showError call is made.
        this.presenter.view.afterLoading();
        O2OLog.getInstance().debug("MyCommentDetailsPresenter", "onFailed, gwCode: " + gwCode + " describe: " + describe);
    }
}
