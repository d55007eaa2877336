/*
 * Checks through DiscountService whether a discount can be used, sending the request with version
 * and channel headers. It exposes the response's resultCode and desc as the result code and
 * description.
 */
package telvilix.voucher.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseResponse;
import com.alipay.mobilecsa.common.service.rpc.service.DiscountService;

/**
 * 检查是否买单向券的rpc查询
 */
public final class DiscountCanUseRpcModel extends BaseRpcModel<DiscountService, DiscountCanUseResponse, DiscountCanUseRequest> {

    public DiscountCanUseRpcModel(DiscountCanUseRequest discountCanUseRequest) {
        super(DiscountService.class, discountCanUseRequest);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final DiscountCanUseResponse requestData(DiscountService discountService) {
        return discountService.checkDiscountCanUse(mRequest);
    }

    @Override
    public final String getResultCode() {
        // Returns an empty string only when no response exists; otherwise the response's
        // resultCode is passed through, null included.
        return super.getResponse() == null ? "" : super.getResponse().resultCode;
    }

    @Override
    public final String getResultDesc() {
        // Reads desc, not a resultDesc field, with the same empty-string fallback.
        return super.getResponse() == null ? "" : super.getResponse().desc;
    }

    private boolean useUnawareLoading = false;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // With the flag at its initial false this resolves to SILENT; true would select UNAWARE.
        config.loadingMode = useUnawareLoading ? LoadingMode.UNAWARE : LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

}
