/*
 * Wraps one PassManagerV95 querySimplePassList call: requestData sends the base model's mRequest
 * through the proxy, the getters read the stored response with an empty-string fallback, and
 * getRpcRunConfig applies the loading mode and the empty flow tip flag given to the constructor.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * The rpc of getting passList
 */
public final class SimplePassListRpcModel extends BaseRpcModel<PassManagerV95, SimplePassListResult, SimplePassListReq> {
    private LoadingMode loadingMode;
    /**
     * Overwrites the base config's flag in getRpcRunConfig, whatever value the base set.
     */
    private boolean showFlowTipOnEmpty;

    /**
     * 构造方法
     */
    public SimplePassListRpcModel(SimplePassListReq req, LoadingMode lm, boolean showFlowTipOnEmpty) {
        super(PassManagerV95.class, req);
        loadingMode = lm;
        this.showFlowTipOnEmpty = showFlowTipOnEmpty;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final SimplePassListResult requestData(PassManagerV95 proxy) {
        return proxy.querySimplePassList(mRequest);
    }

    /**
     * 操作结果码
     */
    public final String getResultCode() {
        // Empty string when getResponse() returns null; otherwise the response's resultCode as is,
        // possibly null.
        if (getResponse() == null)
            return "";
        return getResponse().resultCode;
    }

    /**
     * 操作描述
     */
    public final String getResultDesc() {
        // Returns resultView from the response, falling back to an empty string like
        // getResultCode.
        if (getResponse() == null)
            return "";
        return getResponse().resultView;
    }

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        rpcRunConfig.loadingMode = loadingMode;
        rpcRunConfig.showFlowTipOnEmpty = showFlowTipOnEmpty;
        return rpcRunConfig;
    }
}
