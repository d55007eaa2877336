/*
 * Turns the RPC runner's callbacks into calls on the shared processor. A success with a non-null
 * result goes to onRpcSuccess, which ends by calling onRpcFinish itself. Failures and exceptions
 * call onRpcFinish directly and then fall through to the base class handling, so the processor's
 * running state is reset before the default handling runs.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class AssetRpcSubscriber extends RpcSubscriber{
    final AssetDynamicDataProcessor processor;

    AssetRpcSubscriber(AssetDynamicDataProcessor dataProcessor, Object o) {
        super(o);
        processor = dataProcessor;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onException" + exception);
        processor.onRpcFinish();
        super.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object o) {
        // The cast assumes the runner delivers a WealthHomeDynamicV99ResultPB, or null.
        WealthHomeDynamicV99ResultPB result = (WealthHomeDynamicV99ResultPB)o;
        AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onFail" + result);
        processor.onRpcFinish();
        super.onFail(result);
    }

    @Override
    protected final void onSuccess(Object o) {
        WealthHomeDynamicV99ResultPB result = (WealthHomeDynamicV99ResultPB)o;
        AssetLogger.logDebug("AssetDynamicDataProcessor", "RpcRunner onSuccess");
        if (result != null) {
            processor.onRpcSuccess(result);
        }
    }
}
