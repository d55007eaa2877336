/*
 * Requests pass preview info from ThirdEvoucherCreateManager and wraps it in
 * PassInfoResultCopyAlt. Its resultCode and resultView back the code and description accessors,
 * which fall back to empty strings until a response exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.ThirdEvoucherCreateManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.alipay.mobile.alipassapp.biz.request.PassPreviewRequestCopy;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultCopyAlt;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassPreviewModel extends BaseRpcModel<ThirdEvoucherCreateManager,
        PassInfoResultCopyAlt, PassPreviewRequestCopy> {

    public PassPreviewModel(PassPreviewRequestCopy request) {
        super(ThirdEvoucherCreateManager.class, request);
    }

    @Override
    protected PassInfoResultCopyAlt requestData(ThirdEvoucherCreateManager evoucherCreateManager) {
        // The stored PassPreviewRequestCopy is cast to PassPreviewReq for the call, so it must be
        // assignable to that type or a ClassCastException is thrown.
        return new PassInfoResultCopyAlt(evoucherCreateManager
                .queryPassPreviewInfo((PassPreviewReq) mRequest));
    }

    @Override
    public String getResultCode() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    @Override
    public String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // Uses title-bar loading with the empty-result flow tip fixed on, whereas the other models
        // here either turn the tip off or let the caller decide.
        config.loadingMode = LoadingMode.TITLEBAR_LOADING;
        config.showFlowTipOnEmpty = true;
        return config;
    }
}
