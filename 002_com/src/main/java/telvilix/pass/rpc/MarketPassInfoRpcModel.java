/*
 * Queries market pass info through PassManagerV95, tags each request with the app's version name
 * and channel id, allows retries, and shows title-bar loading.
 */
package telvilix.pass.rpc;

import telvilix.helper.AppInfo2;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 获取券的信息
 */
public final class MarketPassInfoRpcModel extends BaseRpcModel<PassManagerV95, MarketPassInfoResult, MarketPassInfoReq> {

    public MarketPassInfoRpcModel(MarketPassInfoReq request) {
        super(PassManagerV95.class, request);
        putBundleInfoHeader(AppInfo2.getVersionName(), AppInfo2.getChannelId());
    }

    @Override
    protected final MarketPassInfoResult requestData(PassManagerV95 passManagerV95) {
        return passManagerV95.queryMarketPassInfo(mRequest);
    }

    @Override
    public final boolean allowRetry() {
        return true;
    }

    private RpcRunConfig runConfig;
    public boolean suppressFlowTip = false;

    @Override
    public final RpcRunConfig getRpcRunConfig() {
        // Built once and reused: the first call takes the base config and sets title-bar loading,
        // and later calls return that same object.
        if (null == runConfig) {
            runConfig = super.getRpcRunConfig();
            runConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
        }
        // Recomputed on every call, so setting suppressFlowTip after the first call still takes
        // effect; for example, true yields showFlowTipOnEmpty false.
        runConfig.showFlowTipOnEmpty = !suppressFlowTip;
        return runConfig;
    }
}
