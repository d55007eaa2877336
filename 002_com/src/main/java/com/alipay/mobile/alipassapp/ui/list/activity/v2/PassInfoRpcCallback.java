/*
 * Handles the result of the entry activity's pass-info RPC. A successful result of the expected
 * type is rendered first and then written asynchronously to the disk cache under the entry key. A
 * business failure is passed to the activity's failure handler, and a gateway exception is only
 * logged.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.CacheKeys;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PassInfoRpcCallback extends BaseRpcListener {
    /** 外部类的this*/
    final OffersEntryActivity activity;
    /**
     * Set once at construction and passed to onBizFailed, where it tells the activity whether to
     * finish on a business failure.
     */
    final boolean finishOnFailure;
    PassInfoRpcCallback(OffersEntryActivity offersEntryActivity, boolean finishWhenFail) {
        activity = offersEntryActivity;
        finishOnFailure = finishWhenFail;
    }

    @Override
    public final void onRpcSucceeded(Object pbResult) {
        // A result of any other type is ignored, so it is neither rendered nor cached.
        if (pbResult instanceof GroupPassInfoResult) {
            activity.renderContent((GroupPassInfoResult) pbResult);
            // The cache write follows rendering, so a slow write does not delay the screen.
            DiskCacheHelper.asyncWritePbToDisk((GroupPassInfoResult) pbResult, CacheKeys.getEntryCacheKey());
        }
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String resultCode, String memo) {
        activity.mLogger.logDebug("onBizFailed:###");
        // Only the result code and the finish flag reach the activity, and the memo text is
        // dropped.
        activity.onBizFailed(rpcExecutor, resultCode, finishOnFailure);
    }

    @Override
    public final void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
        // Apart from this log line, nothing is done here, so the screen keeps whatever it last
        // showed.
        activity.mLogger.logDebug("onGwException:###");
    }
}
