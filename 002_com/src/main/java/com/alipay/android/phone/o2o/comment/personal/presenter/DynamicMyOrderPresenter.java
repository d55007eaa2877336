/*
 * Runs two independent RPC flows for an order list page, each with a model and executor created on
 * first use and kept across calls. requestData queries a page of orders and reports to
 * IDynamicOrderView between beforeLoading and afterLoading, with error 18 on failure. deleteOrder
 * removes one order and reports the outcome with the remembered list position. A non-null delete
 * response also posts an OrderDelNumMessage through RouteManager. onDestroy detaches both
 * listeners and drops both models.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.MyOrderRpcModelListener;
import com.alipay.android.phone.o2o.comment.message.OrderDelNumMessage;
import com.alipay.android.phone.o2o.comment.personal.view.IDynamicOrderView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobilecsa.common.service.facade.model.DynamicBlockInstance;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DeleteMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DeleteMyWaitCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;
import com.alipay.mobilecsa.model.DynamicO2OMyLorrezoOrderQueryModel;
import com.alipay.mobilecsa.model.O2OMyLorrezoOrderDeleteModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 动态化的presenter
 */
public class DynamicMyOrderPresenter implements MyOrderRpcModelListener {
    private Activity activity;

    IDynamicOrderView orderView;

    DynamicO2OMyLorrezoOrderQueryModel orderQueryModel;
    private RpcExecutor queryExecutor;

    O2OMyLorrezoOrderDeleteModel orderDeleteModel;
    private RpcExecutor deleteExecutor;
    /**
     * Callbacks read this when they fire, so they report the position from the most recent
     * deleteOrder call; -1 until the first delete.
     */
    int deletePosition = -1;

    public DynamicMyOrderPresenter(Activity activity, IDynamicOrderView orderView) {
        this.activity = activity;
        this.orderView = orderView;
    }

    /**
     * 删除订单
     *
     * @param buyerId
     * @param orderId
     * @param orderNo
     * @param position
     * @param rpcType
     */
    public void deleteOrder(String buyerId, long orderId, String orderNo, int position,
                            final String rpcType) {
        // Stored before running so the delete callbacks can pass it back to the view.
        this.deletePosition = position;

        if (orderDeleteModel == null) {
            DeleteMyWaitCommentRequest param = new DeleteMyWaitCommentRequest();
            orderDeleteModel = new O2OMyLorrezoOrderDeleteModel(param);
        }

        // The listener is made once, so the OrderDelNumMessage always uses the rpcType captured
        // from the call that created the executor; later calls with another rpcType reuse it.
        if (deleteExecutor == null) {
            deleteExecutor = new RpcExecutor(orderDeleteModel, activity);
            deleteExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                @Override
                public void onSuccess(RpcExecutor runner, Object msg, boolean isCache) {
                    DeleteMyWaitCommentResponse response = (DeleteMyWaitCommentResponse) orderDeleteModel.getResponse();
                    // With a null response neither deleteResult nor the notification happens, so
                    // the view gets no answer for this delete.
                    if (response != null) {
                        O2OLog.getInstance().debug("MyOrderPresenter", "delete onSuccess, response:" + response.toString());
                        // The server's success flag is passed through, and the notification below
                        // is posted even when that flag is false.
                        orderView.deleteResult(response.success, deletePosition);
                        //发送通知
                        OrderDelNumMessage orderDelNumMessage = new OrderDelNumMessage(rpcType);
                        RouteManager.getInstance().post(orderDelNumMessage);
                    } else {
                        O2OLog.getInstance().debug("MyOrderPresenter", "delete onSuccess, response is null");
                    }
                }

                @Override
                public void onFailed(RpcExecutor runner, String errorCode, String errorMsg, boolean isBizError) {
                    // Business failures and gateway exceptions both report false for the stored
                    // position.
                    orderView.deleteResult(false, deletePosition);
                    O2OLog.getInstance().debug("MyOrderPresenter", "delete onFailed, bizCode: " + errorCode + " describe: " + errorMsg);
                }

                @Override
                public void onGwException(RpcExecutor runner, int code, String msg) {
                    orderView.deleteResult(false, deletePosition);
                    O2OLog.getInstance().debug("MyOrderPresenter", "delete onFailed, gwCode: " + code + " describe: " + msg);
                }
            });
        }

        // Set on every call because the model is reused across deletes.
        orderDeleteModel.setRequestParameter(buyerId, orderId, orderNo);
        deleteExecutor.run();
    }

    /**
     * 将请求结果交给视图做动态化处理
     *
     * @param result 请求结果
     */
    public void doAfterRequestAtWork(DynamicMyWaitCommentResponse result) {
        // Forwards the raw response unchanged to the view's work-thread processing.
        orderView.doDynamicProcessInWork(result);
    }

    public void onDestroy() {
        // Executors are kept with listeners detached, while both models are set to null.
        if (queryExecutor != null) {
            queryExecutor.clearListener();
        }
        if (orderQueryModel != null) {
            orderQueryModel = null;
        }

        if (deleteExecutor != null) {
            deleteExecutor.clearListener();
        }
        if (orderDeleteModel != null) {
            orderDeleteModel = null;
        }
    }

    /**
     * 请求订单列表数据，下拉刷新和加载更多
     *
     * @param buyerId
     * @param pageIndex
     * @param pageSize
     * @param extLog
     */
    public void requestData(String buyerId, final int pageIndex, int pageSize, String extLog) {
        orderView.beforeLoading();

        // Built once and given this presenter as its MyOrderRpcModelListener; reused for every
        // page.
        if (orderQueryModel == null) {
            DynamicMyWaitCommentRequest param = new DynamicMyWaitCommentRequest();
            orderQueryModel = new DynamicO2OMyLorrezoOrderQueryModel(param);
            orderQueryModel.setMyOrderRpcModelListener(this);
        }

        // The listener is bound once and reads orderQueryModel only when a callback fires.
        if (queryExecutor == null) {
            queryExecutor = new RpcExecutor(orderQueryModel, activity);
            queryExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                @Override
                public void onSuccess(RpcExecutor runner, Object msg, boolean isCache) {
                    DynamicMyWaitCommentResponse response = (DynamicMyWaitCommentResponse) orderQueryModel.getResponse();
                    // Data counts only when blockList has at least two entries and the entry at
                    // index 1 has non-null data. That data must also hold a non-null
                    // "myLorrezoOrderDetail" array. Anything else reaches the view as null.
                    if (response != null && response.blockList != null && response.blockList.size() > 1
                            && response.blockList.get(1) != null
                            && ((DynamicBlockInstance) response.blockList.get(1)).data != null) {
                        JSONObject jsonObject = (JSONObject) ((DynamicBlockInstance) response.blockList.get(1)).data;
                        // containsKey alone is not enough, since a key mapped to null passes it,
                        // so the array must also be non-null; for example data
                        // {"myLorrezoOrderDetail": null} sends null to the view.
                        if (jsonObject.containsKey("myLorrezoOrderDetail") && jsonObject.getJSONArray("myLorrezoOrderDetail") != null) {
                            orderView.onDataChanged(response);
                        } else {
                            orderView.onDataChanged(null);
                            O2OLog.getInstance().debug("MyOrderPresenter", "onSuccess, response is null");
                        }

                    } else {
                        orderView.onDataChanged(null);
                        O2OLog.getInstance().debug("MyOrderPresenter", "onSuccess, response is null");
                    }
                    // On success afterLoading follows the data; in both failure paths it runs
                    // before showError(18).
                    orderView.afterLoading();
                }

                @Override
                public void onFailed(RpcExecutor runner, String errorCode, String errorMsg, boolean isBizError) {
                    orderView.afterLoading();
                    orderView.showError(18);
                    O2OLog.getInstance().debug("MyOrderPresenter", "onFailed, bizCode: " + errorCode + " describe: " + errorMsg);
                }

                @Override
                public void onGwException(RpcExecutor runner, int code, String msg) {
                    orderView.afterLoading();
                    orderView.showError(18);
                    O2OLog.getInstance().debug("MyOrderPresenter", "onFailed, gwCode: " + code + " describe: " + msg);
                }
            });
        }

        // Set on every call because the model is reused; paging is driven entirely by the caller's
        // pageIndex and pageSize.
        orderQueryModel.setRequestParams(buyerId, pageIndex, pageSize, extLog);
        queryExecutor.run();
    }
}
