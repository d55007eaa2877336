/*
 * Applies a discount through DiscountService: the request goes to applyDiscount with version and
 * channel headers, and the result code and description are read from the response with
 * empty-string fallbacks. Retries are disabled, and the call runs without an empty-result flow
 * tip.
 */
package telvilix.voucher.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountApplyRequest;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;
import com.alipay.mobilecsa.common.service.rpc.service.DiscountService;

public final class DiscountApplyRpcModel extends BaseRpcModel<DiscountService, DiscountApplyResponse, DiscountApplyRequest> {

    public DiscountApplyRpcModel(DiscountApplyRequest discountApplyRequest) {
        super(DiscountService.class, discountApplyRequest);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final DiscountApplyResponse requestData(DiscountService discountService) {
        return discountService.applyDiscount(super.mRequest);
    }

    @Override
    public final String getResultCode() {
        // Empty string when there is no response; a null resultCode inside a response is returned
        // as null.
        return super.getResponse() == null ? "" : super.getResponse().resultCode;
    }

    @Override
    public final String getResultDesc() {
        // The description comes from the response's desc field; with no response an empty string
        // is returned.
        return super.getResponse() == null ? "" : super.getResponse().desc;
    }

    @Override
    public final boolean allowRetry() {
        return false;
    }

    private boolean useUnawareLoading = false;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // The flag picks the loading mode: false, its initial value, gives SILENT, and true gives
        // UNAWARE.
        config.loadingMode = useUnawareLoading ? LoadingMode.UNAWARE : LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
