/*
 * Asks the pass manager whether a discount can be used, with version and channel headers attached.
 * The call runs with silent loading and no flow tip on empty results.
 */
package telvilix.pass.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 检查是否买单向券的rpc查询
 */
public final class PassDiscountCanUseRpcModel extends BaseRpcModel<PassManagerV95, DiscountCanUseResult, DiscountCanUseReq> {

    public PassDiscountCanUseRpcModel(DiscountCanUseReq request) {
        super(PassManagerV95.class, request);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final DiscountCanUseResult requestData(PassManagerV95 passManagerV95) {
        return passManagerV95.checkDiscountCanUse(mRequest);
    }

    @Override
    public final String getResultCode() {
        // Yields an empty string when no response exists yet; a response whose resultCode is null
        // still yields null.
        return super.getResponse() == null ? "" : super.getResponse().resultCode;
    }

    @Override
    public final String getResultDesc() {
        // Same null handling as getResultCode, but reads resultDesc from the response.
        return super.getResponse() == null ? "" : super.getResponse().resultDesc;
    }

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        // The base config is changed on each call rather than cached, so these overrides are
        // applied every time.
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
