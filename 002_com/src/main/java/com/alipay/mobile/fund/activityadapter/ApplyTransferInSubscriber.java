/*
 * Receives the outcome of the transfer-in application RPC and routes it back to the transfer-in
 * activity. An exception re-enables the confirm button, and a failed result is handed to the
 * activity. Success starts trade creation with the returned trade number. Each handler calls the
 * base class first.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;

/**
 * Description   转入申请的订阅器
 * 处理应答的操作
 */
final class ApplyTransferInSubscriber extends RpcSubscriber<FundApplyTransferInResult> {

    /**
     * 外关联的activityAdapter
     */
    final FundTransferAndProfitNormalActivityAdapter adapter;

    /**
     * 外关联的activity
     */
    final FundTransferInActivity activity;

    /**
     * 执行类的初始化
     */
    ApplyTransferInSubscriber(FundTransferAndProfitNormalActivityAdapter adapter,
                              ActivityResponsable obj, FundTransferInActivity activity) {
        super(obj);

        this.adapter = adapter;
        this.activity = activity;
    }

    // 处理异常，当异常发生时，调用本方法
    @Override
    protected final void onException(Exception exception, RpcTask task) {
        super.onException(exception, task);

        // 激活提交数据按钮
        this.activity.enableConfirm();
    }

    // 在rpc调用失败的时候被执行
    @Override
    protected final void onFail(FundApplyTransferInResult result) {
        super.onFail(result);
        // The failed result goes to the activity's transfer result handler, so the activity
        // decides what the user sees.
        activity.onTransferResult(result);
    }

    // 在rpc调用成功的时候被执行
    @Override
    protected final void onSuccess(FundApplyTransferInResult result) {
        super.onSuccess(result);
        // The trade number is the only field of a successful result that is read.
        activity.createTrade(result.tradeNo);
    }

}
