/*
 * Listener for the query pass info RPC with the same flow as the market variant: a PassInfoResult
 * with a non-empty voucher string triggers a loader callback followed by an asynchronous disk
 * write; every other successful result ends without notifying the loader.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.rpc.model.QueryPassInfoRpcModel;
import com.alipay.mobile.alipassapp.logging.TagLogger;

final class PassInfoResultListener implements OnRpcRunnerListener {
    final QueryPassInfoRpcModel request;
    final PassDetailLoader presenter;
    
    PassInfoResultListener(PassDetailLoader pdl, QueryPassInfoRpcModel queryrpcmodel) {
        this.presenter = pdl;
        this.request = queryrpcmodel;
    }

    public final void onSuccess(RpcExecutor executor, Object result, boolean z) {
        if (result instanceof PassInfoResult) {
            PassInfoResult info = (PassInfoResult) result;
            // When voucherInfoNew is empty the method returns silently, and the loader keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(info.voucherInfoNew)) {
                // The voucher is read from the request model, not taken from the result object, so
                // it depends on the model having filled voucherInfo.
                VoucherInfoNew voucher = this.request.voucherInfo;
                this.presenter.onVoucherInfoResult(info.resultCode, voucher);
                // The background cache write uses the loader's log tag; a later cache read returns
                // this voucher through CacheReturnTask.
                DiskCacheHelper.asyncWriteToDisk(voucher, this.presenter.buildLogTag());
                return;
            }
            return;
        }
        TagLogger tagLogger = this.presenter.logger;
        // Only a warning is logged for an unexpected result type; the loader receives no success
        // or failure call.
        tagLogger.warn("Should not be here.");
    }

    public final void onFailed(RpcExecutor executor, String code, String msg, boolean z) {
        // Business failures are handed on with their string code and message.
        this.presenter.onPassInfoFailed(code, msg);
    }

    public final void onGwException(RpcExecutor executor, int code, String msg) {
        // Gateway exceptions are only logged through the loader.
        this.presenter.logRpcException(code, msg);
    }
}
