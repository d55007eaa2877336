/*
 * Fetches a dynamic QR code through PassManagerV95's queryDqrcode, wrapped as an RPC model built
 * from a DqrCodeReq. Its configuration is fixed: silent loading, and no flow tip when the result
 * is empty. The result code and description are read from the stored DqrCodeResult and fall back
 * to empty strings while no response exists.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 查询动态二维码
 */
public final class DqrCodeQueryModel extends BaseRpcModel<PassManagerV95, DqrCodeResult, DqrCodeReq> {

    public DqrCodeQueryModel(DqrCodeReq dqrCodeReq) {
        super(PassManagerV95.class, dqrCodeReq);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return 结果码
     */
    public final String getResultCode() {
        // A missing response gives "" rather than a null pointer failure.
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    /**
     * @return 结果描述
     */
    public final String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    /**
     * @return RPC 运行配置
     */
    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // SILENT together with the disabled empty tip means this request shows no loading or
        // empty-state tip of its own.
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    protected final DqrCodeResult requestData(PassManagerV95 manager) {
        return manager.queryDqrcode(mRequest);
    }
}
