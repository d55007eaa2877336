/*
 * Runs the two RPC calls behind the comment result screen and hands their outcomes to
 * ICommentResultView. Each request method calls beforeLoading, builds its model on first use and
 * keeps it for later calls, creates a new RpcExecutor with a listener, fills in the parameters and
 * runs it. Every outcome (failure, gateway exception or success) calls afterLoading first and then
 * onDataChanged with the data, or with null when there is none. onDestroy detaches both executors'
 * listeners and drops the models. sendBroadcast posts a local result broadcast.
 */
package com.alipay.android.phone.o2o.comment.publish.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.personal.model.OrderDataModel;
import com.alipay.android.phone.o2o.comment.publish.activity.CommentResultActivity;
import com.alipay.android.phone.o2o.comment.publish.view.ICommentResultView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.request.comment.CommentSuccessRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.MyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.CommentSuccessResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.MyWaitCommentResponse;
import com.alipay.mobilecsa.model.O2OMyLorrezoOrderQueryModel;
import com.alipay.mobilecsa.model.QueryCommentSuccessInfoModel;

public class CommentResultPresenter {
    /**
     * Used both as the executors' context and for the LocalBroadcastManager.
     */
    private CommentResultActivity activity;

    QueryCommentSuccessInfoModel commentSuccessModel;
    ICommentResultView view;

    O2OMyLorrezoOrderQueryModel orderQueryModel;
    private RpcExecutor successRpcExecutor;
    private RpcExecutor orderRpcExecutor;

    public CommentResultPresenter(CommentResultActivity activity, ICommentResultView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Either executor may still be null if its request was never made, hence the checks.
     */
    public void onDestroy() {
        if (successRpcExecutor != null) {
            successRpcExecutor.clearListener();
        }
        if (orderRpcExecutor != null) {
            orderRpcExecutor.clearListener();
        }
        // Dropping the models means a request after onDestroy builds fresh ones instead of reusing
        // old request state.
        if (orderQueryModel != null) {
            orderQueryModel = null;
        }
        if (commentSuccessModel != null) {
            commentSuccessModel = null;
        }

    }

    /**
     * itemId, statusType and page are passed on unchanged to the model's request; the presenter
     * does not check or page them itself.
     */
    public void requestOrderQueryData(String itemId, int statusType, int page) {
        view.beforeLoading();
        // The model and its MyWaitCommentRequest are built only once; later calls reuse them and
        // overwrite the parameters.
        if (orderQueryModel == null) {
            MyWaitCommentRequest request = new MyWaitCommentRequest();
            orderQueryModel = new O2OMyLorrezoOrderQueryModel(request);
        }

        // A new executor is made on each call and replaces the field, so onDestroy clears only the
        // listener of the latest one.
        orderRpcExecutor = new RpcExecutor(orderQueryModel, activity);
        orderRpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
            @Override
            public void onFailed(RpcExecutor caller, String exceptionName, String message, boolean taskCanceld) {
                view.afterLoading();
                view.onDataChanged(null);
            }

            @Override
            public void onGwException(RpcExecutor caller, int exceptionCode, String errorCode) {
                view.afterLoading();
                view.onDataChanged(null);
            }

            @Override
            public void onSuccess(RpcExecutor caller, Object response, boolean fromCache) {
                // The response is read from the model rather than from the callback argument, and
                // is wrapped in an OrderDataModel, passing true as its second argument.
                MyWaitCommentResponse info = (MyWaitCommentResponse) orderQueryModel.getResponse();
                view.afterLoading();
                if (info != null) {
                    OrderDataModel orderModel = new OrderDataModel(info, true);
                    view.onDataChanged(orderModel);
                } else {
                    view.onDataChanged(null);
                }
            }
        });

        // The parameters are set after the listener and before run, so the request that is sent
        // carries this call's values.
        orderQueryModel.setRequestParameter(itemId, statusType, page);
        orderRpcExecutor.run();

    }


    /**
     * The caller's ids and coordinates are forwarded to the model as they are; the presenter does
     * nothing with them besides that.
     */
    public void requestQueryCommentSuccessInfoData(String userId, String signId, String appId, double latitude, double longitude) {
        view.beforeLoading();
        if (commentSuccessModel == null) {
            CommentSuccessRequest request = new CommentSuccessRequest();
            commentSuccessModel = new QueryCommentSuccessInfoModel(request);
        }


        // As with the order query, a new executor is created per call while the model is reused.
        successRpcExecutor = new RpcExecutor(commentSuccessModel, activity);
        successRpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
            @Override
            public void onFailed(RpcExecutor caller, String exceptionName, String message, boolean taskCanceld) {
                view.afterLoading();
                view.onDataChanged(null);
            }

            @Override
            public void onGwException(RpcExecutor caller, int exceptionCode, String errorCode) {
                view.afterLoading();
                view.onDataChanged(null);
            }

            @Override
            public void onSuccess(RpcExecutor caller, Object response, boolean fromCache) {
                // The CommentSuccessResponse goes to the view directly, without wrapping; when it
                // is null, the view gets null, just as on failure.
                CommentSuccessResponse info = (CommentSuccessResponse) commentSuccessModel.getResponse();
                view.afterLoading();
                if (info != null) {
                    view.onDataChanged(info);
                } else {
                    view.onDataChanged(null);
                }
            }
        });

        // The parameters must be set before run so the reused request is sent with the current
        // values.
        commentSuccessModel.setRequestParameter(userId, signId, appId, latitude, longitude);
        successRpcExecutor.run();
    }


    /**
     * Sends through LocalBroadcastManager, so only receivers registered in this app's process get
     * the intent.
     */
    public void sendBroadcast(String bizSource) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        Intent intent = new Intent("KAY_EVALUATE_RESULT");
        // result is always true here; the presenter has no path that broadcasts a false result.
        intent.putExtra("result", true);
        // bizSource is added only when it is non-empty, so receivers must handle it being absent.
        if (!TextUtils.isEmpty(bizSource)) {
            intent.putExtra("bizSource", bizSource);
        }
        localBroadcastManager.sendBroadcast(intent);

    }

}
