/*
 * Shares a pass through PresentManagerV96 and attaches version and channel headers. The loading
 * mode and text chosen by the caller are stored and copied into the run config on each request,
 * and the empty-result flow tip is turned off.
 */
package telvilix.pass.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassShareRpcModel extends BaseRpcModel<PresentManagerV96, PassShareResult, PassShareReq> {

    public PassShareRpcModel(PassShareReq request, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, request);

        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final PassShareResult requestData(PresentManagerV96 passManagerV95) {
        // The PresentManagerV96 parameter's passShare receives the request given to the
        // constructor, and its result is returned as is.
        return passManagerV95.passShare(mRequest);
    }

    private LoadingMode loadingMode;
    private String loadingText;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        // Overrides whatever loading settings the base config holds with the constructor values.
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
