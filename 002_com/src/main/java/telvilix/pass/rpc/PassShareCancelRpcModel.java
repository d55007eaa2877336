/*
 * Cancels a pass share through PresentManagerV96. The caller picks the loading mode and text at
 * construction, and these are applied whenever the run config is requested, with the empty-result
 * flow tip always off.
 */
package telvilix.pass.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassShareCancelRpcModel extends BaseRpcModel<PresentManagerV96, PassShareCancelResult, PassShareCancelReq> {

    public PassShareCancelRpcModel(PassShareCancelReq request, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, request);

        // Kept for getRpcRunConfig; a null mode or text is copied into the config as given.
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final PassShareCancelResult requestData(PresentManagerV96 offerActivityService) {
        // The parameter is the PresentManagerV96 instance whose cancelShare receives the request
        // held by the base class.
        return offerActivityService.cancelShare(mRequest);
    }

    private LoadingMode loadingMode;
    private String loadingText;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
