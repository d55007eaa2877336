/*
 * Reports a pass use to ItemService.usePass with an IdRequest and version and channel headers, and
 * returns the plain BaseRpcResponse.
 */
package telvilix.voucher.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.share.IdRequest;
import com.alipay.mobilecsa.common.service.rpc.service.ItemService;

/**
 * 核销后调用的rpc
 */
public final class UsePassRpcModel extends BaseRpcModel<ItemService, BaseRpcResponse, IdRequest> {

    public UsePassRpcModel(IdRequest idRequest) {
        super(ItemService.class, idRequest);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final BaseRpcResponse requestData(ItemService itemService) {
        // The response has no payload type beyond BaseRpcResponse and is returned unchanged.
        return itemService.usePass(mRequest);
    }

    @Override
    public final boolean allowRetry() {
        // Returns false, so the base class is told not to retry this call.
        return false;
    }

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig runConfig = super.getRpcRunConfig();
        // Network errors are shown while warnings are suppressed, and loading uses UNAWARE mode.
        runConfig.showNetError = true;
        runConfig.showWarn = false;
        runConfig.loadingMode = LoadingMode.UNAWARE;
        return runConfig;
    }
}
