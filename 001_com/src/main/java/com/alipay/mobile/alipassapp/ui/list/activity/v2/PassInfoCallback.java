/*
 * Receives the group pass info RPC result for OffersEntryActivity. A GroupPassInfoResult is
 * rendered on the activity and then written asynchronously to the disk cache under
 * CacheKey.entryKey(); any other result object is ignored. A business failure goes to the
 * activity's onBizFailed with the showErrorTip flag fixed at construction, while a gateway
 * exception is only logged.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.CacheKey;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class PassInfoCallback extends RpcResultListener {
    final OffersEntryActivity activity;
    /**
     * Set once per request and passed unchanged to onBizFailed on failure.
     */
    final boolean showErrorTip;

    PassInfoCallback(OffersEntryActivity offersEntryActivity, boolean z) {
        this.activity = offersEntryActivity;
        this.showErrorTip = z;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int i, String str) {
        this.activity.mLogger.logDebug("onGwException:###");
    }

    @Override
    public final void onRpcSuccess(Object obj) {
        if (obj instanceof GroupPassInfoResult) {
            GroupPassInfoResult groupPassInfoResult = (GroupPassInfoResult) obj;
            // Rendering runs before the cache write is queued, and the write is asynchronous, so
            // the screen does not wait on disk.
            this.activity.renderContent(groupPassInfoResult);
            DiskCacheHelper.asyncWritePbToDisk(groupPassInfoResult, CacheKey.entryKey());
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String str, String str2) {
        this.activity.mLogger.logDebug("onBizFailed:###");
        this.activity.onBizFailed(rpcExecutor, str, this.showErrorTip);
    }
}
