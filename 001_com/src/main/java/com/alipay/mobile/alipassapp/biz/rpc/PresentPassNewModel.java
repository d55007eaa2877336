/*
 * Presents a pass through PresentManagerV96, clears local caches based on the outcome, and returns
 * the raw PresentPassResult unchanged. Unlike PresentPassModel, a success does not rewrite a
 * cached detail; the pass goes through both deleteListPass and removePassInfo. On result code
 * "1528", only deleteListPass is called.
 */
package com.alipay.mobile.alipassapp.biz.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public final class PresentPassNewModel extends BaseRpcModel<PresentManagerV96, PresentPassResult, PresentPassInfoReq> {

    private LoadingMode loadingMode;
    private String loadingText;

    public PresentPassNewModel(PresentPassInfoReq request, LoadingMode loadingMode, String loadingText) {
        super(PresentManagerV96.class, request);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected PresentPassResult requestData(PresentManagerV96 passPresentManager) {
        return presentPass(passPresentManager);
    }

    @Override
    public String getResultCode() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultCode;
    }

    @Override
    public String getResultDesc() {
        if (getResponse() == null) {
            return "";
        }
        return getResponse().resultView;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    private PresentPassResult presentPass(PresentManagerV96 passPresentManager) {
        // The call sits outside the try, so its exceptions reach the caller. A null result skips
        // all cache work and is returned as null.
        PresentPassResult presentPassResult = passPresentManager.presentPass(mRequest);

        try {
            // A success without a pass id changes no cache.
            if ((presentPassResult != null && presentPassResult.success && mRequest.passId != null)) {
                PassCacheManager.getInstance().deleteListPass(mRequest.passId);
                PassCacheManager.getInstance().removePassInfo(mRequest.passId);
            } else if ((presentPassResult != null && !presentPassResult.success && StringUtils.equals(presentPassResult.resultCode, "1528"))) {
                // The failure branch deletes only the list entry and leaves any cached detail in
                // place.
                PassCacheManager.getInstance().deleteListPass(mRequest.passId);
            }
        } catch (IllegalStateException e) {
            // Only an IllegalStateException from the cache calls is caught and logged here.
            LoggerFactory.getTraceLogger().error("PresentPassNewModel", e);
        }

        return presentPassResult;
    }
}
