/*
 * Listener for the market pass info RPC. A result of the expected type with a non-empty voucher
 * payload is reported to the loader and then written to the disk cache; other successful results
 * end with no callback. Failures and gateway exceptions go to separate loader methods.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.mobile.alipassapp.biz.rpc.model.MarketPassInfoRpcModel;
import com.alipay.mobile.alipassapp.logging.TagLogger;

final class MarketPassResultListener implements OnRpcRunnerListener {
    final MarketPassInfoRpcModel request;
    final PassDetailLoader presenter;
    
    MarketPassResultListener(PassDetailLoader pdl, MarketPassInfoRpcModel mpirmVar) {
        this.presenter = pdl;
        this.request = mpirmVar;
    }

    public final void onSuccess(RpcExecutor executor, Object result, boolean z) {
        if (result instanceof MarketPassInfoResult) {
            MarketPassInfoResult info = (MarketPassInfoResult) result;
            // An empty voucherInfoNew string returns without calling the loader, so nothing on the
            // screen changes in that case.
            if (!TextUtils.isEmpty(info.voucherInfoNew)) {
                // The voucher object comes from the request model's voucherInfo field rather than
                // from the result, so the model must already hold the parsed voucher when this
                // runs.
                VoucherInfoNew voucher = this.request.voucherInfo;
                this.presenter.onVoucherInfoResult(info.resultCode, voucher);
                // The loader is notified first and the disk write happens afterwards in the
                // background, so the screen does not wait for the cache write.
                DiskCacheHelper.asyncWriteToDisk(voucher, this.presenter.buildLogTag());
                return;
            }
            return;
        }
        TagLogger tagLogger = this.presenter.logger;
        // Reached only when the result has another type; just a warning is logged and the loader
        // gets no callback.
        tagLogger.warn("Should not be here.");
    }

    public final void onFailed(RpcExecutor executor, String code, String msg, boolean z) {
        // Business failures carry string codes and go to onPassInfoFailed.
        this.presenter.onPassInfoFailed(code, msg);
    }

    public final void onGwException(RpcExecutor executor, int code, String msg) {
        // Gateway exceptions carry an int code and are only logged through the loader.
        this.presenter.logRpcException(code, msg);
    }
}
