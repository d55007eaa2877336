/*
 * Fetches voucher purchase data via ItemService.voucherPurchase, tags the request with version and
 * channel headers, and uses title-bar loading.
 */
package telvilix.voucher.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseResponse;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseRequest;
import com.alipay.mobilecsa.common.service.rpc.service.ItemService;

/**
 * 获取订单信息
 */
public final class VoucherPurchaseRpcModel extends BaseRpcModel<ItemService, O2OPurchaseResponse, O2OPurchaseRequest> {

    public VoucherPurchaseRpcModel(O2OPurchaseRequest purchaseRequest) {
        super(ItemService.class, purchaseRequest);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final O2OPurchaseResponse requestData(ItemService o2oVoucherAtomService) {
        return o2oVoucherAtomService.voucherPurchase(mRequest);
    }

    private RpcRunConfig runConfig;
    public boolean suppressFlowTip = false;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        // Created once: the first call takes the base config and sets title-bar loading. Later
        // calls reuse that object, so changes made to it persist.
        if (null == runConfig) {
            runConfig = super.getRpcRunConfig();
            runConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
        }
        // Set on every call from suppressFlowTip, so a change to the flag after the first call is
        // still honored; false, the default, shows the tip.
        runConfig.showFlowTipOnEmpty = !suppressFlowTip;
        return runConfig;
    }

}
